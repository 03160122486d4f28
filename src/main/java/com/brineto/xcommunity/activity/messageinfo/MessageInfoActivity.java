/*
 * Shows one announcement. initData reads a map from a SerializableMap stored under "info" inside
 * the intent's "info" bundle extra. initViews then fills the title, the HTML body from "reason"
 * and a formatted creation time. A missing bundle or key throws a NullPointerException. The back
 * icon finishes the activity.
 */
package com.brineto.xcommunity.activity.messageinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.base.BasePresenter;
import com.brineto.xcommunity.fragment.message.MessagePresenter;
import com.brineto.xcommunity.util.DateUtils;
import com.brineto.xcommunity.util.SerializableMap;
import com.brineto.xcommunity0001.R;

import java.util.Map;

public class MessageInfoActivity extends BaseActivity {
    @BindView(R.id.actionbar_back)
    ImageView actionbarBack;
    @BindView(R.id.actionbar_title)
    TextView actionbarTitle;
    @BindView(R.id.message_info_title)
    TextView messageInfoTitle;
    @BindView(R.id.message_info_time)
    TextView messageInfoTime;
    @BindView(R.id.message_info_content)
    TextView messageInfoContent;

    /**
     * Set in initData and read in initViews, so the views depend on initData having run first.
     */
    private Map<String, Object> info;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_info);

        // getBundleExtra returns null when the extra is missing, and the next line would then
        // throw.
        Bundle bundle = getIntent().getBundleExtra("info");
        SerializableMap serializableMap = (SerializableMap) bundle.getSerializable("info");
        info = serializableMap.getMap();

    }

    @Override
    protected void initViews() {
        // Fixed header text ("announcement details").
        actionbarTitle.setText("公告详情");

        messageInfoTitle.setText(info.get("title").toString());
        // Html.fromHtml renders markup in the "reason" value as styled text rather than raw tags.
        messageInfoContent.setText(Html.fromHtml(info.get("reason").toString()));
        // createtime is in seconds; appending "000" turns it into milliseconds
        messageInfoTime.setText("创建时间:" + DateUtils.format(
                Long.parseLong(info.get("createtime").toString() + "000"), "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected Context provideContext() {
        return this;
    }


    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }


    @OnClick(R.id.actionbar_back)
    public void onClick() {
        finish();
    }
}
