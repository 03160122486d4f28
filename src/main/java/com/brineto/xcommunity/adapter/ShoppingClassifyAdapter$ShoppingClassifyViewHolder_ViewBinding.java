/*
 * Binds the name text and the check marker of a category row into its holder, and clears both on
 * unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ShoppingClassifyAdapter$ShoppingClassifyViewHolder_ViewBinding implements Unbinder {
  private ShoppingClassifyAdapter.ShoppingClassifyViewHolder target;

  @UiThread
  public ShoppingClassifyAdapter$ShoppingClassifyViewHolder_ViewBinding(
      ShoppingClassifyAdapter.ShoppingClassifyViewHolder target, View source) {
    this.target = target;

    target.shoppingClassifyItemName = Utils.findRequiredViewAsType(source, R.id.shopping_classify_item_name, "field 'shoppingClassifyItemName'", TextView.class);
    // The marker is looked up as a plain View with no type check, matching the View field in the
    // holder.
    target.shoppingClassifyItemCheck = Utils.findRequiredView(source, R.id.shopping_classify_item_check, "field 'shoppingClassifyItemCheck'");
  }

  @Override
  public void unbind() {
    ShoppingClassifyAdapter.ShoppingClassifyViewHolder target = this.target;
    // Calling unbind again after it has cleared target throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingClassifyItemName = null;
    target.shoppingClassifyItemCheck = null;
  }
}
