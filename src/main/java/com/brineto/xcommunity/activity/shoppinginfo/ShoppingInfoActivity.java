/*
 * Shows one product's details from a map passed in the launching intent, lets the user pick a
 * quantity with minus and plus buttons, and sends add-to-cart and cart-count requests through
 * ShoppingInfoPresenter. The presenter answers through the ShoppingInfoContract.View methods,
 * chiefly showCartCount, which updates the badge on the action bar. The goods map is read once in
 * initViews and later supplies the product id for add-to-cart, so initViews must run before any
 * click reaches onViewClicked.
 */
package com.brineto.xcommunity.activity.shoppinginfo;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.activity.search.SearchActivity;
import com.brineto.xcommunity.activity.shopping.ShoppingActivity;
import com.brineto.xcommunity.base.ActivityStack;
import com.brineto.xcommunity.base.BaseActivity2;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity.event.CartEvent;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShoppingInfoActivity extends BaseActivity2 implements ShoppingInfoContract.View {


    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.actionbar_right)
    ImageView actionbarRight;
    @BindView(R.id.actionbar_number)
    TextView actionbarNumber;
    @BindView(R.id.shopping_info_iv)
    ImageView shoppingInfoIv;
    @BindView(R.id.shopping_info_name)
    TextView shoppingInfoName;
    @BindView(R.id.shopping_info_price)
    TextView shoppingInfoPrice;
    @BindView(R.id.shopping_info_price1)
    TextView shoppingInfoPrice1;
    @BindView(R.id.shopping_info_score)
    TextView shoppingInfoScore;
    @BindView(R.id.shopping_info_limit)
    TextView shoppingInfoLimit;
    @BindView(R.id.shopping_info_info)
    TextView shoppingInfoInfo;
    @BindView(R.id.shopping_info_1)
    ImageView shoppingInfo1;
    @BindView(R.id.shopping_info_number)
    EditText shoppingInfoNumber;
    @BindView(R.id.shopping_info_2)
    ImageView shoppingInfo2;
    @BindView(R.id.shopping_info_add_car)
    TextView shoppingInfoAddCar;
    /**
     * Product fields keyed by name (thumb, title, prices, content, total, gid); values are joined
     * into strings, so a missing key shows the text "null" instead of failing.
     */
    private Map<String, Object> goods;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping_info);
    }

    @Override
    protected void initViews() {

        // The intent must carry a SerializableMap under "info"; without extras or without that
        // entry this line throws and the screen cannot open.
        goods = ((SerializableMap) getIntent().getExtras().getSerializable("info"))
                .getMap();
        // The thumbnail value is a relative path appended to a fixed base address.
        ImageLoader.loadImage(getProvideContext(), "http://cache.shop.example/" + goods.get("thumb"), shoppingInfoIv);
        shoppingInfoName.setText(goods.get("title") + "");
        shoppingInfoPrice.setText("¥" + goods.get("marketprice"));
        // The second price is drawn struck through by the next line, while the first stays plain.
        shoppingInfoPrice1.setText("¥" + goods.get("productprice"));
        // Adds strike-through to the paint's other flags, such as anti-aliasing.
        shoppingInfoPrice1.getPaint().setFlags(shoppingInfoPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The content is rendered as HTML, so markup in the description is formatted rather than
        // shown as raw tags.
        shoppingInfoInfo.setText(Html.fromHtml(goods.get("content") + ""));
        // Shows the stock total; the badge count is then requested with the community and user ids
        // saved in preferences.
        shoppingInfoLimit.setText("库存：" + goods.get("total"));

        ((ShoppingInfoPresenter) presenter).loadCartCount(SpUtils.getString(getProvideContext(), "community_id"),
                SpUtils.getString(getProvideContext(), "user_id"));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected Context getProvideContext() {
        return this;
    }

    /**
     * createPresenter returns this, and the casts to ShoppingInfoPresenter in initViews and
     * onViewClicked rely on it, so an override must still return a ShoppingInfoPresenter.
     */
    protected ShoppingInfoPresenter newPresenter() {
        return new ShoppingInfoPresenter();
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * Counts above 99 show as "99+", e.g. 150 shows "99+" and 42 shows "42"; zero or a negative
     * count hides the badge, though its text is still set. Every call, whatever the count, ends by
     * posting CartEvent(0) on the default EventBus.
     */
    @Override
    public void showCartCount(int count) {
        if (count > 0) {
            actionbarNumber.setVisibility(View.VISIBLE);
            if (count > 99) {
                actionbarNumber.setText("99+");
            } else {
                actionbarNumber.setText(count + "");
            }
        } else {
            actionbarNumber.setVisibility(View.GONE);
            actionbarNumber.setText(count + "");
        }

        EventBus.getDefault().post(new CartEvent(0));
    }

    @OnClick({R.id.actionbar_back, R.id.actionbar_right, R.id.shopping_info_1, R.id.shopping_info_2,
            R.id.shopping_info_add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            // Posts CartEvent(1), then finishes any ShoppingActivity and SearchActivity instances
            // tracked by ActivityStack along with this screen.
            case R.id.actionbar_right:
                EventBus.getDefault().post(new CartEvent(1));
                ActivityStack.getInstance().finishActivities(ShoppingActivity.class);
                ActivityStack.getInstance().finishActivities(SearchActivity.class);
                finish();
                break;
            case R.id.shopping_info_1:
                decreaseCount();
                break;
            case R.id.shopping_info_2:
                increaseCount();
                break;
            // Sends the field's text as typed; only the buttons keep it in range, so a hand-edited
            // value goes to the server unchanged.
            case R.id.shopping_info_add_car:
                ((ShoppingInfoPresenter) presenter).addToCart(SpUtils.getString(getProvideContext(), "community_id"),
                        SpUtils.getString(getProvideContext(), "user_id"), goods.get("gid") + "",
                        shoppingInfoNumber.getText().toString());
                break;
        }
    }

    /**
     * The quantity in the field; an empty or non-numeric field counts as 0.
     */
    private int typedCount() {
        try {
            return Integer.parseInt(shoppingInfoNumber.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The buttons keep the quantity within 1..99.
     */
    private void increaseCount() {
        // Worked example: 98 becomes 99; 99 stays and shows a toast; an empty field reads as 0 and
        // becomes 1.
        int number = typedCount();
        if (number < 99) {
            number += 1;
            shoppingInfoNumber.setText(number + "");
        } else {
            toast("最多一次购买99件");
        }
    }

    /**
     * 5 becomes 4; 1 stays and shows a toast; an empty field reads as 0, so it also shows the
     * toast and leaves the text unchanged.
     */
    private void decreaseCount() {
        int number = typedCount();
        if (number > 1) {
            number -= 1;
            shoppingInfoNumber.setText(number + "");
        } else {
            toast("最少购买一件");
        }
    }
}
