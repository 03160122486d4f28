/*
 * Connects ActivityActivity's annotated fields to views found by id under the given root, and
 * routes back-button clicks to its onClick. The constructor looks up each view and casts it to the
 * field's type, and it fails if a view is missing or has the wrong type. unbind clears those
 * fields and the click listener so the views can be released. It may be called only once.
 */
package com.brineto.xcommunity.activity.activity;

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

public class ActivityActivity_ViewBinding implements Unbinder {
  private ActivityActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  private View actionbarBackView;

  @UiThread
  public ActivityActivity_ViewBinding(final ActivityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so the screen is
    // not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    target.activityRefresh = Utils.findRequiredViewAsType(source, R.id.activity_refresh, "field 'activityRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.activityRecycler = null;
    target.activityRefresh = null;

    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
