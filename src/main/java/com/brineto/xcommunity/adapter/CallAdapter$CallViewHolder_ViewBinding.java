/*
 * Binds the five views of a CallAdapter.CallViewHolder by id from a row view, with callItemCall
 * typed as the app's CircleImageView, and clears them again in unbind. Each lookup through
 * Utils.findRequiredViewAsType names its field, so a missing or mistyped view can be reported.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity.ui.CircleImageView;
import com.brineto.xcommunity0001.R;

public class CallAdapter$CallViewHolder_ViewBinding implements Unbinder {
  private CallAdapter.CallViewHolder target;

  @UiThread
  public CallAdapter$CallViewHolder_ViewBinding(CallAdapter.CallViewHolder target, View source) {
    this.target = target;

    target.callItemIv = Utils.findRequiredViewAsType(source, R.id.call_item_iv, "field 'callItemIv'", ImageView.class);
    target.callItemName = Utils.findRequiredViewAsType(source, R.id.call_item_name, "field 'callItemName'", TextView.class);
    target.callItemPhone = Utils.findRequiredViewAsType(source, R.id.call_item_phone, "field 'callItemPhone'", TextView.class);
    target.callItemCall = Utils.findRequiredViewAsType(source, R.id.call_item_call, "field 'callItemCall'", CircleImageView.class);
    target.callItemParent = Utils.findRequiredViewAsType(source, R.id.call_item_parent, "field 'callItemParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallAdapter.CallViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's hold on the row's views.
    target.callItemIv = null;
    target.callItemName = null;
    target.callItemPhone = null;
    target.callItemCall = null;
    target.callItemParent = null;
  }
}
