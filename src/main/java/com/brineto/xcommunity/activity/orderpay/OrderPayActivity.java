/*
 * Confirms an order for the cart items passed in as JSON, shows their total, lets the user choose
 * a delivery address and submits the order. initViews parses the "shop" extra, asks
 * OrderPayPresenter for the default address and sums the prices. The address arrives through
 * showAddress, either from the presenter or from AddressActivity through onActivityResult.
 * Submitting needs that address id. Once the server returns an order id, onOrderCreated posts a
 * CartEvent and offers cash on delivery or Alipay. Cash on delivery, a successful Alipay payment
 * and cancelling the choice all end in jumpToOrders.
 */
package com.brineto.xcommunity.activity.orderpay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.userorder.UserOrderActivity;
import com.brineto.xcommunity.adapter.OrderShopAdapter;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.event.CartEvent;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.util.SpaceItemDecoration;
import com.brineto.xcommunity0001.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单支付
 */

public class OrderPayActivity extends BaseActivity implements OrderPayContract.OrderPayView{


    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.order_pay_address)
    TextView orderPayAddress;
    @BindView(R.id.order_pay_shop_recycler)
    RecyclerView orderPayShopRecycler;
    @BindView(R.id.order_pay_price)
    TextView orderPayPrice;
    @BindView(R.id.order_pay_price1)
    TextView orderPayPrice1;
    @BindView(R.id.order_pay_score)
    TextView orderPayScore;
    @BindView(R.id.order_pay_total_price)
    TextView orderPayTotalPrice;
    @BindView(R.id.order_pay_submit)
    TextView orderPaySubmit;

    private OrderShopAdapter shopAdapter;
    /**
     * Cart items parsed from the "shop" extra; each map needs "marketprice" and "total" for the
     * sum and "id" for the submitted id list.
     */
    private List<Map<String,Object>> shopList;

    /**
     * Signed-in user's profile, parsed from the "userInfo" string saved through SpUtils.
     */
    private Map<String,Object> userInfo;

    /**
     * Chosen address id; it is null until showAddress runs, and submit will not proceed while it
     * is null or empty.
     */
    private String addressId;
    /**
     * Running sum of price times quantity over shopList, accumulated in initViews.
     */
    private double totalPrice = 0;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle bundle) {
        setContentView(R.layout.activity_order_pay);
    }

    @Override
    protected void initViews() {
        // The "shop" extra must hold a JSON array of objects; the TypeToken makes Gson return a
        // list of maps.
        shopList =
                GsonUtils.getGson()
                        .fromJson(
                                getIntent().getStringExtra("shop"), new TypeToken<List<Map<String, Object>>>() {}.getType());

        actionbarTitle.setText("确认订单");
        userInfo = GsonUtils.getGson()
                .fromJson(
                       SpUtils.getString(provideContext(),"userInfo"),
                        new TypeToken<Map<String, Object>>() {
                        }.getType());
        ((OrderPayPresenter) presenter).loadDefaultAddress(SpUtils.getString(provideContext(),"user_id"),SpUtils.getString(provideContext(),"community_id"));
        // The default-address request just above passes the saved community_id as the region id;
        // its reply arrives through showAddress.
        shopAdapter = new OrderShopAdapter();
        orderPayShopRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderPayShopRecycler.setAdapter(shopAdapter);
        // Adds an 8 dp gap between item rows, converted to pixels.
        orderPayShopRecycler.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(this,8.0F)));
        shopAdapter.replaceItems(shopList);
        // Each item adds marketprice times total, both read through their string form; for
        // example, "12.5" and "2" add 25.0. An entry that does not parse throws
        // NumberFormatException.
        for(int i=0;i<shopList.size();i++){
            totalPrice +=  Double.parseDouble(""+shopList.get(i).get("marketprice"))*Integer.parseInt(""+shopList.get(i).get("total"));
        }
        // "#.##" keeps at most two decimals and drops trailing zeros, so 25.0 shows as "¥25" and
        // 3.456 as "¥3.46".
        DecimalFormat df = new DecimalFormat("#.##");
        // The item price and the total payable show the same sum.
        orderPayPrice.setText("¥"+df.format((totalPrice)));
        orderPayTotalPrice.setText("¥"+df.format((totalPrice)));

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    /**
     * Kept separate so that a subclass can return another OrderPayPresenter.
     */
    protected OrderPayPresenter newPresenter() {
        return new OrderPayPresenter();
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
    public void showMessage(String s) {
        toast(s);
    }

    @Override
    public void onOrderCreated(String orderId) {
        // Shows the payment choice for the new order, then posts a CartEvent built with 0 on the
        // default EventBus.
        showPayChoice(orderId);
        EventBus.getDefault().post(new CartEvent(0));
    }

    @Override
    public void jumpToOrders() {
        // Opens the user's order list and closes this screen, so going back from there does not
        // return to this order.
        openActivity(UserOrderActivity.class);
        finish();
    }

    @Override
    public void showAddress(String address_id, String address) {
        // Stores the id that submit needs and shows the readable address text.
        this.addressId = address_id;
        orderPayAddress.setText(address);
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter hand an Activity to AlipayManager.
        return this;
    }

    private void showPayChoice(String orderId){
        AlertDialog.Builder builder = new AlertDialog.Builder(
                OrderPayActivity.this);
        // Item 0 is cash on delivery and item 1 is Alipay; the switch below depends on this order.
        builder.setItems(new String[]{"货到付款","支付宝"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Picking an item dismisses the dialog without firing the cancel listener, so only
                // a real cancel takes the jumpToOrders path below.
                switch (item){
                    case 0:
                        ((OrderPayPresenter) presenter).updateOrderStatus(orderId);
                        break;
                    case 1:
                        ((OrderPayPresenter) presenter).payByAlipay(orderId);
                        break;
                }
            }

        });
        // Backing out of the payment choice also leads to the order list.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                jumpToOrders();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick({R.id.actionbar_back, R.id.order_pay_address, R.id.order_pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.order_pay_address:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect",true);
                // Request code 0 is the one matched in onActivityResult.
                openActivityForResult(AddressActivity.class,bundle,0);
                break;
            case R.id.order_pay_submit:
                // Without an address id the order is not sent, and the user is prompted to choose
                // an address.
                if(addressId!=null&&!addressId.equals("")){
                    // The item ids are joined with commas; items whose ids print as 7 and 9 give
                    // "7,9". This list is sent with the saved community and user ids.
                    String[] idList = new String[shopList.size()];
                    for(int i=0;i<shopList.size();i++){
                        idList[i] = shopList.get(i).get("id")+"";
                    }
                    ((OrderPayPresenter) presenter).submitCart(SpUtils.getString(provideContext(),"community_id"),SpUtils.getString(provideContext(),"user_id"),TextUtils.join(",",idList),addressId);
                }else{
                    toast("请选择地址");
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed selection leaves the current address unchanged.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case 0:
                    // The address screen returns its map wrapped in a SerializableMap under
                    // "data".
                    Map<String, Object> resultMap = ((SerializableMap) data.getExtras()
                            .getSerializable("data")).getMap();
                    // Builds the label from area, building, unit and room; area A, build 3, unit 2
                    // and room 101 give "A区3栋2单元101室".
                    showAddress(resultMap.get("id")+"",resultMap.get("area")+"区"+resultMap.get("build")+"栋"+resultMap.get("unit")+"单元"+resultMap.get("room")+"室");
                    break;
            }
        }
        // Results with other request codes still reach the superclass.
        super.onActivityResult(requestCode,resultCode,data);
    }
}
