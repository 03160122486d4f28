/*
 * Connects SearchActivity's four view fields to views found under a given root view. It also
 * routes clicks on the back icon and the submit button to onViewClicked. The constructor fills the
 * fields, and unbind clears them and both click listeners; unbind may be called only once.
 */
package com.brineto.xcommunity.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View actionbarBackView;

  private View searchSubmitView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised if the layout lacks this id; castView
    // then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // ButterKnife's debouncing listener filters closely repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'searchKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_submit, "field 'searchSubmit' and method 'onViewClicked'");
    target.searchSubmit = Utils.castView(view, R.id.search_submit, "field 'searchSubmit'", TextView.class);
    searchSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target acts as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.searchKeyword = null;
    target.searchSubmit = null;
    target.searchRecycler = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    searchSubmitView.setOnClickListener(null);
    searchSubmitView = null;
  }
}
