/*
 * Binds the title text and the clickable parent layout of a payment row into its holder, and
 * clears both on unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class PayAdapter$PayViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.PayViewHolder target;

  @UiThread
  public PayAdapter$PayViewHolder_ViewBinding(PayAdapter.PayViewHolder target, View source) {
    this.target = target;

    target.payItemTitle = Utils.findRequiredViewAsType(source, R.id.pay_item_title, "field 'payItemTitle'", TextView.class);
    // The parent is looked up as a RelativeLayout, so a row whose root has another type fails
    // here.
    target.payItemParent = Utils.findRequiredViewAsType(source, R.id.pay_item_parent, "field 'payItemParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayAdapter.PayViewHolder target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payItemTitle = null;
    target.payItemParent = null;
  }
}
