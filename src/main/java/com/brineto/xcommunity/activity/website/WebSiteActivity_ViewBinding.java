/*
 * Connects WebSiteActivity's four annotated fields to views inside the given source view by id,
 * casting each to its declared type. Only the back arrow gets a DebouncingOnClickListener, which
 * calls the activity's no-argument onClick.
 */
package com.brineto.xcommunity.activity.website;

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

public class WebSiteActivity_ViewBinding implements Unbinder {
  private WebSiteActivity target;

  /**
   * Holds a reference to the back arrow that was given the click listener.
   */
  private View backView;

  @UiThread
  public WebSiteActivity_ViewBinding(WebSiteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The activity's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.webViewRecycler = Utils.findRequiredViewAsType(source, R.id.web_view_recycler, "field 'webViewRecycler'", RecyclerView.class);
    target.webViewRefresh = Utils.findRequiredViewAsType(source, R.id.web_view_refresh, "field 'webViewRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
  }
}
