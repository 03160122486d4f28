/*
 * Shows one activity's details from the map passed in by the list screen, and lets the user pick a
 * head count and register. initData unpacks the map, initViews fills the text and image views from
 * it, and the join button sends the user id, activity id and chosen count to the presenter. On
 * success the screen hides the join button, posts an ActivityChangeEvent on the default EventBus
 * and closes.
 */
package com.brineto.xcommunity.activity.activityinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.base.ImageLoader;
import com.brineto.xcommunity.event.ActivityChangeEvent;
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.ui.WheelDialogFragment;
import com.brineto.xcommunity0001.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityInfoActivity extends BaseActivity implements ActivityInfoContract.ActivityInfoView {

    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;

    /**
     * Set in initData and read by initViews and the click handlers, so initViews relies on
     * initData having run first.
     */
    private Map<String, Object> info;
    @BindView(R.id.activity_info_take)
    TextView activityInfoTake;
    @BindView(R.id.activity_info_iv)
    ImageView activityInfoIv;
    @BindView(R.id.activity_info_title)
    TextView activityInfoTitle;
    @BindView(R.id.activity_info_create_time)
    TextView activityInfoCreateTime;
    @BindView(R.id.activity_info_take_time)
    TextView activityInfoTakeTime;
    @BindView(R.id.activity_info_price)
    TextView activityInfoPrice;
    @BindView(R.id.activity_info_intro)
    TextView activityInfoIntro;
    @BindView(R.id.activity_info_has_number_tv)
    TextView activityInfoHasNumberTv;
    @BindView(R.id.activity_info_take_number)
    TextView activityInfoTakeNumber;

    private WheelDialogFragment takeDialog;

    /**
     * Parsed from the JSON string stored in preferences under "userInfo" into a string-to-object
     * map.
     */
    private Map<String, Object> userInfo;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activity_info);
        // Throws if the intent has no "info" bundle or if that bundle holds something other than a
        // SerializableMap.
        info = ((SerializableMap) getIntent().getBundleExtra("info").getSerializable("info")).getMap();
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("活动详情");
        // Each toString call throws a NullPointerException if its key is absent, so the map must
        // carry title, picurl, content and isJoin.
        activityInfoTitle.setText(info.get("title").toString());
        ImageLoader.loadImage(provideContext(), "http://cache.images.example/" + info.get("picurl").toString(), activityInfoIv);
        // Appending "000" to the stored value multiplies it by 1000 before parsing, so
        // "1500000000" becomes 1500000000000. A non-numeric value throws NumberFormatException.
        activityInfoCreateTime.setText("创建时间:" + DateUtils.format((Long.parseLong(info.get("createtime") + "000"))
                , "yyyy-MM-dd HH:mm"));
        activityInfoTakeTime.setText("开始时间:" + DateUtils.format((Long.parseLong(info.get("starttime") + "000")), "yyyy年MM月dd日") +
                "至" + DateUtils.format((Long.parseLong(info.get("endtime") + "000")), "yyyy年MM月dd日"));
        // price and join are concatenated rather than converted with toString, so a missing key
        // shows as "null" instead of throwing.
        activityInfoPrice.setText("预付价:" + info.get("price"));
        // content is parsed as HTML, so its markup is shown as formatted text.
        activityInfoIntro.setText(Html.fromHtml(info.get("content").toString()));
        activityInfoHasNumberTv.setText(info.get("join") + "人报名");
        userInfo = GsonUtils.getGson().fromJson(SpUtils.getString(provideContext()
                , "userInfo"), new TypeToken<Map<String, Object>>() {
        }.getType());
        // The join button is shown only when isJoin is "0"; any other value hides it.
        if (info.get("isJoin").toString().equals("0")) {
            activityInfoTake.setVisibility(View.VISIBLE);
        } else {
            activityInfoTake.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }

    protected ActivityInfoPresenter newPresenter() {
        return new ActivityInfoPresenter();
    }

    @OnClick({R.id.actionbar_back, R.id.activity_info_take, R.id.activity_info_take_number})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                finish();
                break;
            case R.id.activity_info_take:
               submitJoin();
                break;
            case R.id.activity_info_take_number:
                List<String> numbers = new ArrayList<>();
                // An absent or empty number means no counts can be offered, so a toast is shown
                // instead of the picker.
                if (info.get("number") == null || info.get("number").toString().equals("")) {
                    showToast("不可报名了");
                } else {
                    // Builds the choices 1 through number; for example, number 3 gives "1", "2"
                    // and "3". A non-integer value throws NumberFormatException.
                    for (int i = 0; i < Integer.parseInt("" + info.get("number")); i++) {
                        numbers.add(i + 1 + "");
                    }
                    showTakeNumberDialog(numbers);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends whatever text the count view currently holds, so if no count has been picked, the
     * view's initial text is sent.
     */
    private void submitJoin() {
        ((ActivityInfoPresenter) presenter).submitRegistration(SpUtils.getString(provideContext(), "user_id"), info.get("id") + "", activityInfoTakeNumber.getText() + "");
    }

    public void showTakeNumberDialog(final List<String> numbers) {
        // Choosing an item writes that string into the count view, which submitJoin later reads.
        takeDialog = new WheelDialogFragment.Builder().setTitle("报名人数").setItems(numbers).build();
        takeDialog.setOnItemSelectedListener(new WheelDialogFragment.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                activityInfoTakeNumber.setText(numbers.get(position));
            }
        });
        takeDialog.show(getFragmentManager(), "take");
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

    /**
     * The presenter calls this only for an "ok" reply. The event tells subscribers that activity
     * data changed, and finish then returns the user to the previous screen.
     */
    @Override
    public void onJoinSuccess() {
        activityInfoTake.setVisibility(View.GONE);
        EventBus.getDefault().post(new ActivityChangeEvent(0));
        finish();
    }
}
