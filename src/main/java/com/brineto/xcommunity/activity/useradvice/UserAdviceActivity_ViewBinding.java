/*
 * Binds UserAdviceActivity's view fields from a root view and wires four clickable views to its
 * onClick, using Butter Knife's Unbinder contract. The constructor looks up each ID with Utils,
 * which throws if a required view is missing or has the wrong type. It also keeps its own
 * references to the clickable views so unbind can detach their listeners. unbind clears the
 * activity's fields and those listeners together, and it may run only once.
 */
package com.brineto.xcommunity.activity.useradvice;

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

public class UserAdviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a second unbind call detects this.
   */
  private UserAdviceActivity target;

  /**
   * Kept apart from the activity's fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View viewActionbarBack;

  private View viewSelectAll;

  private View viewSelectNo;

  private View viewSelectOk;

  @UiThread
  public UserAdviceActivity_ViewBinding(final UserAdviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    viewActionbarBack = view;
    // DebouncingOnClickListener drops clicks that come too quickly after the last one and forwards
    // the rest to the shared onClick, which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title has no click handler, so only its field is set and no view reference is kept.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_advice_select_all, "field 'userAdviceSelectAll' and method 'onClick'");
    target.userAdviceSelectAll = Utils.castView(view, R.id.user_advice_select_all, "field 'userAdviceSelectAll'", TextView.class);
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice_select_no, "field 'userAdviceSelectNo' and method 'onClick'");
    target.userAdviceSelectNo = Utils.castView(view, R.id.user_advice_select_no, "field 'userAdviceSelectNo'", TextView.class);
    viewSelectNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_advice_select_ok, "field 'userAdviceSelectOk' and method 'onClick'");
    target.userAdviceSelectOk = Utils.castView(view, R.id.user_advice_select_ok, "field 'userAdviceSelectOk'", TextView.class);
    viewSelectOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userAdviceRecycler = Utils.findRequiredViewAsType(source, R.id.user_advice_recycler, "field 'userAdviceRecycler'", RecyclerView.class);
    target.userAdviceRefresh = Utils.findRequiredViewAsType(source, R.id.user_advice_refresh, "field 'userAdviceRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAdviceActivity target = this.target;
    // A second call throws IllegalStateException instead of working on views that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.userAdviceSelectAll = null;
    target.userAdviceSelectNo = null;
    target.userAdviceSelectOk = null;
    target.userAdviceRecycler = null;
    target.userAdviceRefresh = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    viewActionbarBack.setOnClickListener(null);
    viewActionbarBack = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewSelectNo.setOnClickListener(null);
    viewSelectNo = null;
    viewSelectOk.setOnClickListener(null);
    viewSelectOk = null;
  }
}
