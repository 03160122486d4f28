/*
 * Binds MessageFragment's three view fields to the views with matching ids in the inflated layout
 * and clears them again on unbind. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind may run once; a second call throws because target is already null.
 */
package com.brineto.xcommunity.fragment.message;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity0001.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    // Kept so unbind can null the fields of this same fragment.
    this.target = target;

    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.messageRecycler = Utils.findRequiredViewAsType(source, R.id.message_recycler, "field 'messageRecycler'", RecyclerView.class);
    target.messageRefresh = Utils.findRequiredViewAsType(source, R.id.message_refresh, "field 'messageRefresh'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarTitle = null;
    target.messageRecycler = null;
    target.messageRefresh = null;
  }
}
