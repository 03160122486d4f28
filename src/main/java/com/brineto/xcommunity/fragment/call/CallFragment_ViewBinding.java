/*
 * Attaches the three views of the phone screen to CallFragment's fields and detaches them again on
 * unbind.
 */
package com.brineto.xcommunity.fragment.call;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity0001.R;

public class CallFragment_ViewBinding implements Unbinder {
  private CallFragment target;

  @UiThread
  public CallFragment_ViewBinding(CallFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.callRecycler = Utils.findRequiredViewAsType(source, R.id.call_recycler, "field 'callRecycler'", RecyclerView.class);
    target.callRefresh = Utils.findRequiredViewAsType(source, R.id.call_refresh, "field 'callRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CallFragment target = this.target;
    // unbind may run once; clearing target makes a second call throw instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarTitle = null;
    target.callRecycler = null;
    target.callRefresh = null;
  }
}
