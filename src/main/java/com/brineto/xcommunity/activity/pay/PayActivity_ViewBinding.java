/*
 * Connects PayActivity's annotated fields to the views in its layout and routes back-button clicks
 * to the activity's onClick. The constructor looks up each view by id and fails if one is missing
 * from source. unbind reverses the wiring and may run only once.
 */
package com.brineto.xcommunity.activity.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity0001.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses it to detect a repeat call.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View actionbarBackView;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // This one view backs both the actionbarBack field and the click handler, so it is looked up
    // once and reused.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.pay_recycler, "field 'payRecycler'", RecyclerView.class);
    target.payRefresh = Utils.findRequiredViewAsType(source, R.id.pay_refresh, "field 'payRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.payRecycler = null;
    target.payRefresh = null;

    // Removing the listener stops the view from keeping a reference back to the target activity.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
