/*
 * Connects UserRepairActivity's annotated fields and its click handler to views inside the given
 * source view. Each field is found by id and cast to its declared type. The four clickable views
 * get a DebouncingOnClickListener that forwards to target.onClick with the clicked view, and the
 * activity's switch on view.getId() tells them apart.
 */
package com.brineto.xcommunity.activity.userrepair;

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

public class UserRepairActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose package-private fields are assigned in the constructor and whose onClick
   * receives the clicks.
   */
  private UserRepairActivity target;

  /**
   * Holds references to the views that were given click listeners.
   */
  private View backView;
  private View selectAllView;
  private View selectNoView;
  private View selectOkView;

  @UiThread
  public UserRepairActivity_ViewBinding(UserRepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source. The
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title needs no listener, so it is looked up and cast in one call.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_repair_select_all, "field 'userRepairSelectAll' and method 'onClick'");
    target.userRepairSelectAll = Utils.castView(view, R.id.user_repair_select_all, "field 'userRepairSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_repair_select_no, "field 'userRepairSelectNo' and method 'onClick'");
    target.userRepairSelectNo = Utils.castView(view, R.id.user_repair_select_no, "field 'userRepairSelectNo'", TextView.class);
    selectNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_repair_select_ok, "field 'userRepairSelectOk' and method 'onClick'");
    target.userRepairSelectOk = Utils.castView(view, R.id.user_repair_select_ok, "field 'userRepairSelectOk'", TextView.class);
    selectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The list and the refresh layout are only looked up here; their adapter and listeners are set
    // in initViews.
    target.userRepairRecycler = Utils.findRequiredViewAsType(source, R.id.user_repair_recycler, "field 'userRepairRecycler'", RecyclerView.class);
    target.userRepairRefresh = Utils.findRequiredViewAsType(source, R.id.user_repair_refresh, "field 'userRepairRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
