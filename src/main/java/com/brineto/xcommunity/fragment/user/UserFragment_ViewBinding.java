/*
 * Wires UserFragment's views: four display views get plain typed lookups, and eight menu rows each
 * get a field, a kept View reference and a DebouncingOnClickListener that forwards to
 * UserFragment.onClick. Every lookup throws if its id is missing or the view has the wrong type.
 * unbind nulls all twelve fields, removes each row's listener and drops the kept references, so
 * the fragment holds no views afterwards; a second unbind throws.
 */
package com.brineto.xcommunity.fragment.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Row views kept only so unbind can detach their listeners, since the fragment's own fields are
   * nulled before that.
   */
  private View communityView;
  private View addressView;
  private View adviceView;
  private View jiazhengView;
  private View repairView;
  private View orderView;
  private View aboutView;
  private View logoutView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.userIv = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    View view;
    // findRequiredView then castView instead of one typed lookup, because the same untyped View is
    // also stored and given the listener below.
    view = Utils.findRequiredView(source, R.id.user_community, "field 'userCommunity' and method 'onClick'");
    target.userCommunity = Utils.castView(view, R.id.user_community, "field 'userCommunity'", TextView.class);
    communityView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a double tap on a
    // row starts its activity once; the raw view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for each remaining row: look up, cast into the field, keep the view, forward
    // clicks to onClick.
    view = Utils.findRequiredView(source, R.id.user_address, "field 'userAddress' and method 'onClick'");
    target.userAddress = Utils.castView(view, R.id.user_address, "field 'userAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice, "field 'userAdvice' and method 'onClick'");
    target.userAdvice = Utils.castView(view, R.id.user_advice, "field 'userAdvice'", TextView.class);
    adviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_jiazheng, "field 'userJiazheng' and method 'onClick'");
    target.userJiazheng = Utils.castView(view, R.id.user_jiazheng, "field 'userJiazheng'", TextView.class);
    jiazhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_repair, "field 'userRepair' and method 'onClick'");
    target.userRepair = Utils.castView(view, R.id.user_repair, "field 'userRepair'", TextView.class);
    repairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order, "field 'userOrder' and method 'onClick'");
    target.userOrder = Utils.castView(view, R.id.user_order, "field 'userOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_about, "field 'userAbout' and method 'onClick'");
    target.userAbout = Utils.castView(view, R.id.user_about, "field 'userAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_logout, "field 'userLogout' and method 'onClick'");
    target.userLogout = Utils.castView(view, R.id.user_logout, "field 'userLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarTitle = null;
    target.userIv = null;
    target.userName = null;
    target.userPhone = null;
    target.userCommunity = null;
    target.userAddress = null;
    target.userAdvice = null;
    target.userJiazheng = null;
    target.userRepair = null;
    target.userOrder = null;
    target.userAbout = null;
    target.userLogout = null;

    // Listeners are removed through the kept views, which are still set even though the matching
    // fragment fields were nulled above.
    communityView.setOnClickListener(null);
    communityView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    adviceView.setOnClickListener(null);
    adviceView = null;
    jiazhengView.setOnClickListener(null);
    jiazhengView = null;
    repairView.setOnClickListener(null);
    repairView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
