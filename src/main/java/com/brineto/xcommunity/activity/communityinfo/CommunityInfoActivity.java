/*
 * Shows the community whose id is stored under "community_id". Its name, address and dial button
 * come from one request, and its description and title come from another, both issued through
 * InfoPresenter. The same pair of loads runs on start and again whenever a CommunityChangeEvent of
 * type 0 arrives. Registration with the default EventBus in initData is paired with unregistration
 * in onDestroy.
 */
package com.brineto.xcommunity.activity.communityinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brineto.xcommunity.activity.choose.ChooseActivity;
import com.brineto.xcommunity.base.BaseActivity;
import com.brineto.xcommunity.event.CommunityChangeEvent;
import com.brineto.xcommunity.util.SpUtils;
import com.brineto.xcommunity0001.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityInfoActivity extends BaseActivity<InfoPresenter>
    implements InfoContract.InfoView {

  @BindView(R.id.actionbar_back)
  ImageView actionbarBack;
  @BindView(R.id.actionbar_title)
  TextView actionbarTitle;
  @BindView(R.id.community_info_name)
  TextView communityInfoName;
  @BindView(R.id.community_info_choose)
  TextView communityInfoChoose;
  @BindView(R.id.community_info_address)
  TextView communityInfoAddress;
  @BindView(R.id.community_info_intro)
  TextView communityInfoIntro;
  @BindView(R.id.community_info_community_name)
  TextView communityInfoCommunityName;
  @BindView(R.id.community_info_call)
  TextView communityInfoCall;

  @Override
  protected InfoPresenter createPresenter() {
    return new InfoPresenter();
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    setContentView(R.layout.activity_community_info);
    // Must happen before any event can be delivered here. EventBus throws if the same object
    // registers twice, so this must stay paired with the unregister in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initViews() {
    actionbarTitle.setText("小区介绍");
    // Both loads read the id afresh from SpUtils. The two requests are independent, so either
    // section may fill first.
    presenter.loadCommunityInfo(SpUtils.getString(provideContext(), "community_id"));
    presenter.loadPropertyInfo(SpUtils.getString(provideContext(), "community_id"));
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected Context provideContext() {
    return this;
  }

  @Override
  public void showError(String error) {
    toast(error);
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
  public void showCommunityInfo(final Map<String, Object> info) {
    communityInfoName.setText("当前小区：" + info.get("title"));
    communityInfoAddress.setText(info.get("address") + "");
    // A fresh listener replaces the previous one each time info arrives, so the button always
    // dials the latest "linkway". ACTION_DIAL only opens the dialer with the number filled in.
    communityInfoCall.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Uri uri = Uri.parse("tel:" + info.get("linkway"));
        Intent call = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(call);
      }
    });
  }

  @Override
  public void showCommunityDetail(Map<String, Object> detail) {
    // The content field is rendered as HTML; prefixing "" first turns any value type into a
    // string.
    communityInfoIntro.setText(Html.fromHtml("" + detail.get("content")));
    communityInfoCommunityName.setText("" + detail.get("title"));
  }

  // Reload both sections when the selected community changes
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeEvent(CommunityChangeEvent event) {
    // Only type 0 reloads; other event types are ignored here.
    if (event.getType() == 0) {
      presenter.loadCommunityInfo(SpUtils.getString(provideContext(), "community_id"));
      presenter.loadPropertyInfo(SpUtils.getString(provideContext(), "community_id"));
    }
  }

  @OnClick({R.id.actionbar_back, R.id.community_info_choose})
  public void onClick(View view) {
    // Shared handler for both bound views. The binding class passes the clicked view, and its id
    // picks the branch.
    switch (view.getId()) {
      case R.id.actionbar_back:
        finish();
        break;
      case R.id.community_info_choose:
        openActivity(ChooseActivity.class);
        break;
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
}
