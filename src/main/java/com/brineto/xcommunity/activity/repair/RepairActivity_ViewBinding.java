/*
 * Connects RepairActivity's view fields to the views in its layout and sends clicks on five of
 * them to RepairActivity.onClick. The constructor looks up each id in source, casts the view to
 * the field's type and stores it on target. For each clickable view it also keeps a reference in a
 * private field so unbind can detach the listener later. unbind clears the activity's fields and
 * every listener, and it can succeed only once.
 */
package com.brineto.xcommunity.activity.repair;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.ui.CircleImageView;
import com.brineto.xcommunity0001.R;

public class RepairActivity_ViewBinding implements Unbinder {
  private RepairActivity target;

  /**
   * These references exist only so unbind can remove the click listeners. The title, the recycler
   * and the refresh layout get no such field because they have no listener.
   */
  private View actionbarBackView;
  private View repairSelectAllView;
  private View repairSelectNoView;
  private View repairSelectOkView;
  private View repairAddView;

  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error. castView likewise fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until it
    // re-enables itself on the next main-thread post. A fast double tap on a filter tab therefore
    // calls onClick, and reloads, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is not clickable, so it is looked up and cast in one step, with no saved
    // reference.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_select_all, "field 'repairSelectAll' and method 'onClick'");
    target.repairSelectAll = Utils.castView(view, R.id.repair_select_all, "field 'repairSelectAll'", TextView.class);
    repairSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_select_no, "field 'repairSelectNo' and method 'onClick'");
    target.repairSelectNo = Utils.castView(view, R.id.repair_select_no, "field 'repairSelectNo'", TextView.class);
    repairSelectNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_select_ok, "field 'repairSelectOk' and method 'onClick'");
    target.repairSelectOk = Utils.castView(view, R.id.repair_select_ok, "field 'repairSelectOk'", TextView.class);
    repairSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The recycler and the refresh layout are only bound here; RepairActivity attaches its own
    // adapter and refresh listener to them.
    target.repairRecycler = Utils.findRequiredViewAsType(source, R.id.repair_recycler, "field 'repairRecycler'", RecyclerView.class);
    target.repairRefresh = Utils.findRequiredViewAsType(source, R.id.repair_refresh, "field 'repairRefresh'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.repair_add, "field 'repairAdd' and method 'onClick'");
    target.repairAdd = Utils.castView(view, R.id.repair_add, "field 'repairAdd'", CircleImageView.class);
    repairAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws. After this, every bound field on the activity is
   * null.
   */
  @Override
  public void unbind() {
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.repairSelectAll = null;
    target.repairSelectNo = null;
    target.repairSelectOk = null;
    target.repairRecycler = null;
    target.repairRefresh = null;
    target.repairAdd = null;

    // Removing the listeners drops the anonymous objects that capture target, so the views no
    // longer hold a reference to the activity.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    repairSelectAllView.setOnClickListener(null);
    repairSelectAllView = null;
    repairSelectNoView.setOnClickListener(null);
    repairSelectNoView = null;
    repairSelectOkView.setOnClickListener(null);
    repairSelectOkView = null;
    repairAddView.setOnClickListener(null);
    repairAddView = null;
  }
}
