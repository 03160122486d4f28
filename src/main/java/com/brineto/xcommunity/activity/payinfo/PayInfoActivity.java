/*
 * Shows one payment row passed in from the list screen and lets the user pay it. initViews reads
 * the row into payInfo and fills the text views. It leaves the submit button payable unless the
 * status marks the row as settled. Submitting posts the row's id, uniacid and regionid, then
 * passes the returned string to AlipayManager.pay. A reported success marks the button as paid.
 * Tapping the total row opens PayInfoPriceActivity with the same id.
 */
package com.brineto.xcommunity.activity.payinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.activity.payinfoprice.PayInfoPriceActivity;
import com.brineto.xcommunity.base.ApiService;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity.net.ResultSubscriber;
import com.brineto.xcommunity.net.RetrofitClient;
import com.brineto.xcommunity.net.RxSchedulers;
import com.brineto.xcommunity.pay.AlipayManager;
import com.brineto.xcommunity0001.R;

import java.util.HashMap;
import java.util.Map;

public class PayInfoActivity extends BaseActivity {


    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.pay_info_name)
    TextView payInfoName;
    @BindView(R.id.pay_info_address)
    TextView payInfoAddress;
    @BindView(R.id.pay_info_area)
    TextView payInfoArea;
    @BindView(R.id.pay_info_time)
    TextView payInfoTime;
    @BindView(R.id.pay_info_total_ll)
    LinearLayout payInfoTotalLl;
    @BindView(R.id.pay_info_total)
    TextView payInfoTotal;
    @BindView(R.id.pay_info_submit)
    TextView payInfoSubmit;
    /**
     * The row map from the list screen. It is set in initViews and read by every click handler
     * here.
     */
    private Map<String, Object> payInfo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_info);
    }

    @Override
    protected void initViews() {
        actionbarTitle.setText("我的账单");
        // Requires the "info" extra that PayActivity puts in. Without extras or without that key,
        // this line throws.
        payInfo = ((SerializableMap) getIntent().getExtras().getSerializable("info")).getMap();
        // Concatenating with "" turns any value into text, so a missing key displays as the word
        // null rather than failing.
        payInfoName.setText(payInfo.get("username") + "");
        payInfoAddress.setText(payInfo.get("homenumber") + "");
        // The area and total each get a fixed suffix appended after the value.
        payInfoArea.setText(payInfo.get("area") + "" + "平");
        payInfoTime.setText(payInfo.get("costtime") + "");
        payInfoTotal.setText(payInfo.get("total") + "" + "元");
        payInfoSubmit.setVisibility(View.VISIBLE);
        payInfoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPay(payInfo.get("id") + "", payInfo.get("uniacid") + "", payInfo.get("regionid") + "");
            }
        });

        // A null status leaves the button payable. Otherwise the status is compared by its text
        // form against two accepted settled values.
        if(payInfo.get("status")!=null){
            if (payInfo.get("status").toString().equals("1") || payInfo.get("status").toString().equals("是")) {
                payInfoSubmit.setText("已交费");
                // This has to follow setOnClickListener above, because setting a listener makes a
                // view clickable again.
                payInfoSubmit.setClickable(false);
            }
        }

    }

    @Override
    protected void initListeners() {

        payInfoTotalLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payInfo is read when the row is tapped. The id travels as a String extra.
                Intent intent = new Intent(PayInfoActivity.this, PayInfoPriceActivity.class);
                intent.putExtra("id", payInfo.get("id") + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, because this screen calls the API directly in submitPay.
        return null;
    }

    @Override
    protected Context provideContext() {
        return this;
    }

    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }

    public void submitPay(String costId, String uniacid, String regionid) {
        // Progress is hidden on both the success and the failure path below.
        showProgress();
        Map<String, String> maps = new HashMap<>();
        maps.put("action", "#costAlipay");
        maps.put("costId", costId);
        maps.put("uniacid", uniacid);
        maps.put("regionid", regionid);
        RetrofitClient.createService(ApiService.class)
                .postData(maps)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(new ResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideProgress();
                        // An empty response starts no payment and leaves the button unchanged. Any
                        // other text is passed as-is to AlipayManager.pay.
                        if (result.length() > 0) {
                            AlipayManager alipayManager = new AlipayManager(PayInfoActivity.this);
                            alipayManager.pay(result, new AlipayManager.PayCallback() {
                                @Override
                                public void onSuccess(String resultInfo) {

                                    // Uses the same text and non-clickable state that initViews
                                    // shows for a settled status, so the button cannot start a
                                    // second payment.
                                    payInfoSubmit.setText("已交费");
                                    payInfoSubmit.setClickable(false);

                                }

                                @Override
                                public void onFailure(String errorCode) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only network or parsing failures reach here. The progress indicator is
                        // dismissed before the toast is shown.
                        hideProgress();
                        toast("网络错误请稍后重试～～");
                    }
                });
    }
}
