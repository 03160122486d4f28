/*
 * Connects the name and value text views of a price row to its holder and clears them on unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class PayInfoPriceAdapter$PayInfoPriceViewHolder_ViewBinding implements Unbinder {
  private PayInfoPriceAdapter.PayInfoPriceViewHolder target;

  @UiThread
  public PayInfoPriceAdapter$PayInfoPriceViewHolder_ViewBinding(
      PayInfoPriceAdapter.PayInfoPriceViewHolder target, View source) {
    this.target = target;

    // Both lookups require the id to exist in the row and to be a TextView, otherwise they throw.
    target.payInfoPriceItemName = Utils.findRequiredViewAsType(source, R.id.pay_info_price_item_name, "field 'payInfoPriceItemName'", TextView.class);
    target.payInfoPriceItemValue = Utils.findRequiredViewAsType(source, R.id.pay_info_price_item_value, "field 'payInfoPriceItemValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PayInfoPriceAdapter.PayInfoPriceViewHolder target = this.target;
    // A second unbind throws IllegalStateException, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payInfoPriceItemName = null;
    target.payInfoPriceItemValue = null;
  }
}
