/*
 * Binds UserOrderActivity's view fields from a root view with Butter Knife's Utils and sends
 * clicks on four views to onViewClicked. The lookups throw if a required view is missing or has
 * the wrong type. The clickable views are also held here so unbind can detach their listeners
 * after clearing the activity's fields. unbind is single-use; a repeat call throws.
 */
package com.brineto.xcommunity.activity.userorder;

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

public class UserOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private UserOrderActivity target;

  /**
   * Kept apart from the activity's fields so its listener can be removed in unbind.
   */
  private View viewActionbarBack;

  private View viewOrder1;

  private View viewOrder2;

  private View viewOrder3;

  @UiThread
  public UserOrderActivity_ViewBinding(final UserOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    viewActionbarBack = view;
    // Repeat clicks that come too quickly are dropped; the rest go to onViewClicked, which
    // branches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is not clickable, so no view reference is kept for it.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_order_1, "field 'userOrder1' and method 'onViewClicked'");
    target.userOrder1 = Utils.castView(view, R.id.user_order_1, "field 'userOrder1'", TextView.class);
    viewOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_2, "field 'userOrder2' and method 'onViewClicked'");
    target.userOrder2 = Utils.castView(view, R.id.user_order_2, "field 'userOrder2'", TextView.class);
    viewOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order_3, "field 'userOrder3' and method 'onViewClicked'");
    target.userOrder3 = Utils.castView(view, R.id.user_order_3, "field 'userOrder3'", TextView.class);
    viewOrder3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userOrderRecycler = Utils.findRequiredViewAsType(source, R.id.user_order_recycler, "field 'userOrderRecycler'", RecyclerView.class);
    target.userOrderRefresh = Utils.findRequiredViewAsType(source, R.id.user_order_refresh, "field 'userOrderRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrderActivity target = this.target;
    // Throws IllegalStateException on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.userOrder1 = null;
    target.userOrder2 = null;
    target.userOrder3 = null;
    target.userOrderRecycler = null;
    target.userOrderRefresh = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    viewActionbarBack.setOnClickListener(null);
    viewActionbarBack = null;
    viewOrder1.setOnClickListener(null);
    viewOrder1 = null;
    viewOrder2.setOnClickListener(null);
    viewOrder2 = null;
    viewOrder3.setOnClickListener(null);
    viewOrder3 = null;
  }
}
