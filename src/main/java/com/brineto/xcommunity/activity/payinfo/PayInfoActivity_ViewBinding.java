/*
 * Connects PayInfoActivity's annotated fields to the views in its layout and routes back-button
 * clicks to the activity's onClick. Each lookup fails when its id is absent from source, so the
 * layout must already contain every one of these views. unbind clears every field and the back
 * button's listener, and can be called only once.
 */
package com.brineto.xcommunity.activity.payinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class PayInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null to detect a repeat call.
   */
  private PayInfoActivity target;

  /**
   * Held only so its listener can be removed in unbind.
   */
  private View actionbarBackView;

  @UiThread
  public PayInfoActivity_ViewBinding(final PayInfoActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // Butter Knife's debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The remaining views need only a typed lookup. A view of another type fails the cast check,
    // which reports the given field description.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.payInfoName = Utils.findRequiredViewAsType(source, R.id.pay_info_name, "field 'payInfoName'", TextView.class);
    target.payInfoAddress = Utils.findRequiredViewAsType(source, R.id.pay_info_address, "field 'payInfoAddress'", TextView.class);
    target.payInfoArea = Utils.findRequiredViewAsType(source, R.id.pay_info_area, "field 'payInfoArea'", TextView.class);
    target.payInfoTime = Utils.findRequiredViewAsType(source, R.id.pay_info_time, "field 'payInfoTime'", TextView.class);
    target.payInfoTotalLl = Utils.findRequiredViewAsType(source, R.id.pay_info_total_ll, "field 'payInfoTotalLl'", LinearLayout.class);
    target.payInfoTotal = Utils.findRequiredViewAsType(source, R.id.pay_info_total, "field 'payInfoTotal'", TextView.class);
    // No listener is attached here. PayInfoActivity sets up this button's click handling itself in
    // initViews.
    target.payInfoSubmit = Utils.findRequiredViewAsType(source, R.id.pay_info_submit, "field 'payInfoSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoActivity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity keeps no view references after unbinding.
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.payInfoName = null;
    target.payInfoAddress = null;
    target.payInfoArea = null;
    target.payInfoTime = null;
    target.payInfoTotalLl = null;
    target.payInfoTotal = null;
    target.payInfoSubmit = null;

    // Detaching the listener stops the back button from holding a reference to the cleared target.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
