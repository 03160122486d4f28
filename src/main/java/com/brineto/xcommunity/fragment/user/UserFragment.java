/*
 * Personal-center screen: shows the logged-in user's name and phone from the userInfo JSON in
 * shared preferences and routes each menu row to its activity. Clicks arrive through the generated
 * binding into onClick, which switches on the view id; the logout row opens a confirmation dialog
 * that empties the saved user id, resets the push alias and opens the login screen. An EventBus
 * subscription, live from onCreateView to onDestroyView, reloads the shown data when a
 * CommunityChangeEvent of type 0 arrives.
 */
package com.brineto.xcommunity.fragment.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.brineto.xcommunity.activity.AboutActivity;
import com.brineto.xcommunity.activity.address.AddressActivity;
import com.brineto.xcommunity.activity.communityinfo.CommunityInfoActivity;
import com.brineto.xcommunity.activity.housekeeping.HousekeepingActivity;
import com.brineto.xcommunity.activity.login.LoginActivity;
import com.brineto.xcommunity.activity.useradvice.UserAdviceActivity;
import com.brineto.xcommunity.activity.userorder.UserOrderActivity;
import com.brineto.xcommunity.activity.userrepair.UserRepairActivity;
import com.brineto.xcommunity.base.ActivityStack;
import com.brineto.xcommunity.base.BaseFragment;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.GsonUtils;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity.event.CommunityChangeEvent;
import com.brineto.xcommunity0001.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户
 */

public class UserFragment extends BaseFragment {

    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.user_iv)
    ImageView userIv;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_community)
    TextView userCommunity;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_advice)
    TextView userAdvice;
    @BindView(R.id.user_jiazheng)
    TextView userJiazheng;
    @BindView(R.id.user_repair)
    TextView userRepair;
    @BindView(R.id.user_order)
    TextView userOrder;
    @BindView(R.id.user_about)
    TextView userAbout;
    @BindView(R.id.user_logout)
    TextView userLogout;

    /**
     * Parsed user record, rebuilt on every initData call so it matches the latest saved userInfo.
     */
    private Map<String, Object> user;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, null);
        // Binds the view fields and the click handlers of the eight menu rows through
        // UserFragment_ViewBinding.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView. EventBus rejects a second register of the same
        // subscriber, so this must run only once per unregister.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing in this class calls the presenter; it is created only to satisfy the base class.
        return newPresenter();
    }

    @Override
    protected Context provideContext() {
        return getActivity();
    }

    protected UserPresenter newPresenter() {
        return new UserPresenter();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        actionbarTitle.setText("个人中心");

        // Read fresh on each call; onChangeEvent also calls initData, so a rewritten userInfo
        // shows after the next type 0 event.
        String userInfo = SpUtils.getString(getActivity(), "userInfo");
        // The anonymous TypeToken subclass carries the Map<String, Object> type at runtime so Gson
        // knows to build a map of String to Object.
        user = GsonUtils.getGson().fromJson(userInfo, new TypeToken<Map<String, Object>>() {
        }.getType());

        // Concatenation converts the value with String.valueOf, so a missing key shows as null
        // after the label.
        userName.setText("姓名：" + user.get("realname"));
        userPhone.setText("手机：" + user.get("mobile"));

    }

    /**
     * All eight ids route to this one method; the annotation makes the generated binding attach a
     * listener to each row.
     */
    @OnClick({R.id.user_community, R.id.user_address, R.id.user_advice, R.id.user_jiazheng, R.id.user_repair, R.id.user_order, R.id.user_about, R.id.user_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_community://小区信息
                startActivity(new Intent(getActivity(), CommunityInfoActivity.class));
                break;
            case R.id.user_address://收货地址
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;
            case R.id.user_advice://用户意见
                startActivity(new Intent(getActivity(), UserAdviceActivity.class));
                break;
            case R.id.user_jiazheng://物业家政
                startActivity(new Intent(getActivity(), HousekeepingActivity.class));
                break;
            case R.id.user_repair://用户报修
                startActivity(new Intent(getActivity(), UserRepairActivity.class));
                break;
            case R.id.user_order://用户订单
                startActivity(new Intent(getActivity(), UserOrderActivity.class));
                break;
            case R.id.user_about://关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.user_logout://退出登录
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        // Built on the host activity from provideContext with the app's AppCompatAlertDialogStyle
        // theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(provideContext(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage("确认退出登录么？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //退出登录，清空保存用户id
                SpUtils.put(provideContext(),"user_id","");
                // An empty alias clears the device's JPush alias, and null tags leave its tags
                // unchanged.
                JPushInterface.setAliasAndTags(provideContext(), "", null, null);

                startActivity(new Intent(getActivity(), LoginActivity.class));
                // Runs after the login screen has been started; ActivityStack gets LoginActivity's
                // class to decide which activities it finishes.
                ActivityStack.getInstance().finishOthers(LoginActivity.class);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no saved data is touched.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Delivered on the main thread, so initData can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(CommunityChangeEvent event) {
        // Only type 0 reloads; this screen ignores every other event type.
        if (event.getType() == 0)
            initData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super.onDestroyView to match the register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
