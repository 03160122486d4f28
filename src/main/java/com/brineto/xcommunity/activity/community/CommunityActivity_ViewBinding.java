/*
 * Binds CommunityActivity's views from the given root by id into the activity's fields and routes
 * clicks on the back arrow to its onClick(). The constructor does all lookups and fails with an
 * exception naming the field if a required view is missing or of the wrong type. unbind undoes
 * every assignment and detaches the listener, and may be called only once.
 */
package com.brineto.xcommunity.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity0001.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been cleared.
   */
  private View actionbarBackView;

  @UiThread
  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.communityRecycler = Utils.findRequiredViewAsType(source, R.id.community_recycler, "field 'communityRecycler'", RecyclerView.class);
    target.communityRefresh = Utils.findRequiredViewAsType(source, R.id.community_refresh, "field 'communityRefresh'", PullToRefreshLayout.class);
    target.communitySearch = Utils.findRequiredViewAsType(source, R.id.community_search, "field 'communitySearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.communityRecycler = null;
    target.communityRefresh = null;
    target.communitySearch = null;

    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
