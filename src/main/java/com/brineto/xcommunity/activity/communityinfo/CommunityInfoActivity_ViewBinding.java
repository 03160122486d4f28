/*
 * Binds CommunityInfoActivity's eight views from a root view into the activity's fields. Clicks on
 * the back arrow and the choose button go to the activity's onClick(View), with the clicked view
 * passed so the activity can branch on its id. Every view is required: a missing id or a view of
 * the wrong type fails during construction with a message naming the field. unbind clears the
 * target first, nulls each field and detaches both listeners, so a second call throws.
 */
package com.brineto.xcommunity.activity.communityinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class CommunityInfoActivity_ViewBinding implements Unbinder {
  private CommunityInfoActivity target;

  /**
   * Views that carry click listeners are kept here, apart from the target's fields, so unbind can
   * detach their listeners after those fields are nulled.
   */
  private View actionbarBackView;

  private View chooseView;

  @UiThread
  public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.communityInfoName = Utils.findRequiredViewAsType(source, R.id.community_info_name, "field 'communityInfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_info_choose, "field 'communityInfoChoose' and method 'onClick'");
    target.communityInfoChoose = Utils.castView(view, R.id.community_info_choose, "field 'communityInfoChoose'", TextView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.communityInfoAddress = Utils.findRequiredViewAsType(source, R.id.community_info_address, "field 'communityInfoAddress'", TextView.class);
    target.communityInfoIntro = Utils.findRequiredViewAsType(source, R.id.community_info_intro, "field 'communityInfoIntro'", TextView.class);
    target.communityInfoCommunityName = Utils.findRequiredViewAsType(source, R.id.community_info_community_name, "field 'communityInfoCommunityName'", TextView.class);
    // communityInfoCall gets no listener here; the activity sets its own when community info
    // arrives.
    target.communityInfoCall = Utils.findRequiredViewAsType(source, R.id.community_info_call, "field 'communityInfoCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInfoActivity target = this.target;
    // The null check means unbind can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.communityInfoName = null;
    target.communityInfoChoose = null;
    target.communityInfoAddress = null;
    target.communityInfoIntro = null;
    target.communityInfoCommunityName = null;
    target.communityInfoCall = null;

    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
