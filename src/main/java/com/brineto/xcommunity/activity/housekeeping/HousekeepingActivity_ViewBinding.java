/*
 * Connects HousekeepingActivity's four view fields to the views under a given root, and sends
 * back-button clicks to target.onClick. Every lookup is required, so the constructor throws if a
 * view is missing or has the wrong type. unbind clears the fields and the click listener, and
 * throws if it is called a second time.
 */
package com.brineto.xcommunity.activity.housekeeping;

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

public class HousekeepingActivity_ViewBinding implements Unbinder {
  private HousekeepingActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View actionbarBackView;

  @UiThread
  public HousekeepingActivity_ViewBinding(final HousekeepingActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up untyped first, because the same view is both cast into the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.housekeepingRecycler = Utils.findRequiredViewAsType(source, R.id.housekeeping_recycler, "field 'housekeepingRecycler'", RecyclerView.class);
    target.housekeepingRefresh = Utils.findRequiredViewAsType(source, R.id.housekeeping_refresh, "field 'housekeepingRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeepingActivity target = this.target;
    // A null target means unbind already ran; the second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.housekeepingRecycler = null;
    target.housekeepingRefresh = null;

    // Removing the listener drops its reference to the old target.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
