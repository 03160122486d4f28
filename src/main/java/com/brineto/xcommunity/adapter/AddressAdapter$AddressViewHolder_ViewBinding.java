/*
 * Connects the four view fields of an AddressAdapter.AddressViewHolder to the views with matching
 * ids in a row, checking each view's type through Utils.findRequiredViewAsType, and nulls them in
 * unbind. The field name in quotes labels the error raised when a view is missing or has the wrong
 * type.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressViewHolder target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target,
      View source) {
    this.target = target;

    target.addressItemName = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'addressItemName'", TextView.class);
    target.addressItemIsDefault = Utils.findRequiredViewAsType(source, R.id.address_item_is_default, "field 'addressItemIsDefault'", TextView.class);
    target.addressItemSetDefault = Utils.findRequiredViewAsType(source, R.id.address_item_set_default, "field 'addressItemSetDefault'", TextView.class);
    target.addressItemParent = Utils.findRequiredViewAsType(source, R.id.address_item_parent, "field 'addressItemParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    // unbind is one-shot: target is taken and cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the holder drop its references to the row's views.
    target.addressItemName = null;
    target.addressItemIsDefault = null;
    target.addressItemSetDefault = null;
    target.addressItemParent = null;
  }
}
