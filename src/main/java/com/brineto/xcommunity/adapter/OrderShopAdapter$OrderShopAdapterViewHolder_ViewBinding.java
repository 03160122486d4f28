/*
 * Fills an order-item view holder with the image and three text views of its row, and clears them
 * again on unbind. The constructor looks up each id in the row view, and unbind may run only once.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class OrderShopAdapter$OrderShopAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which lets a second call be detected.
   */
  private OrderShopAdapter.OrderShopAdapterViewHolder target;

  @UiThread
  public OrderShopAdapter$OrderShopAdapterViewHolder_ViewBinding(
      OrderShopAdapter.OrderShopAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or its view has a different type.
    target.orderShopItemIv = Utils.findRequiredViewAsType(source, R.id.order_shop_item_iv, "field 'orderShopItemIv'", ImageView.class);
    target.orderShopItemName = Utils.findRequiredViewAsType(source, R.id.order_shop_item_name, "field 'orderShopItemName'", TextView.class);
    target.orderShopItemPrice = Utils.findRequiredViewAsType(source, R.id.order_shop_item_price, "field 'orderShopItemPrice'", TextView.class);
    target.orderShopItemNumber = Utils.findRequiredViewAsType(source, R.id.order_shop_item_number, "field 'orderShopItemNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderShopAdapter.OrderShopAdapterViewHolder target = this.target;
    // A repeated unbind stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderShopItemIv = null;
    target.orderShopItemName = null;
    target.orderShopItemPrice = null;
    target.orderShopItemNumber = null;
  }
}
