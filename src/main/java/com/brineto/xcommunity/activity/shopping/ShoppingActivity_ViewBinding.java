/*
 * Assigns ShoppingActivity's six view fields from a root view, failing if any id is missing or has
 * the wrong type. It also sends clicks on the back and right action-bar icons to onViewClicked.
 * unbind reverses this once: it nulls the fields, removes both listeners and forbids a second
 * call.
 */
package com.brineto.xcommunity.activity.shopping;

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

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  private View actionbarBackView;

  /**
   * Saved only so unbind can detach its listener.
   */
  private View actionbarRightView;

  @UiThread
  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, and castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // A debounced listener that forwards to the activity's shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are looked up and type-checked in one step.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = Utils.castView(view, R.id.actionbar_right, "field 'actionbarRight'", ImageView.class);
    actionbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shoppingClassify = Utils.findRequiredViewAsType(source, R.id.shopping_classify, "field 'shoppingClassify'", RecyclerView.class);
    target.shoppingContent = Utils.findRequiredViewAsType(source, R.id.shopping_content, "field 'shoppingContent'", RecyclerView.class);
    // The refresh callbacks for this layout are attached later, in the activity's initViews.
    target.shoppingRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_refresh, "field 'shoppingRefresh'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingActivity target = this.target;
    // target acts as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.shoppingClassify = null;
    target.shoppingContent = null;
    target.shoppingRefresh = null;

    // Detaching the listeners drops their hold on the activity.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    actionbarRightView.setOnClickListener(null);
    actionbarRightView = null;
  }
}
