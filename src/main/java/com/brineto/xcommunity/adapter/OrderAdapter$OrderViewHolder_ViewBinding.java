/*
 * Binds the order row holder's order number, count, price and action TextViews, plus the nested
 * RecyclerView that lists the order's detail entries. This happens when ButterKnife.bind runs in
 * the holder's constructor. Unbind nulls all five fields and the target.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.OrderViewHolder target;

    @UiThread
    public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target, View source) {
        this.target = target;

        target.orderItemNo = Utils.findRequiredViewAsType(source, R.id.order_item_no, "field 'orderItemNo'", TextView.class);
        // This view is a RecyclerView, not a TextView; OrderAdapter gives it a layout manager and
        // an adapter on every bind.
        target.orderItemShop = Utils.findRequiredViewAsType(source, R.id.order_item_shop, "field 'orderItemShop'", RecyclerView.class);
        target.orderItemNumber = Utils.findRequiredViewAsType(source, R.id.order_item_number, "field 'orderItemNumber'", TextView.class);
        target.orderItemPrice = Utils.findRequiredViewAsType(source, R.id.order_item_price, "field 'orderItemPrice'", TextView.class);
        target.orderItemSubmit = Utils.findRequiredViewAsType(source, R.id.order_item_submit, "field 'orderItemSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.OrderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a second unbind throws at the check above.
        this.target = null;

        target.orderItemNo = null;
        target.orderItemShop = null;
        target.orderItemNumber = null;
        target.orderItemPrice = null;
        target.orderItemSubmit = null;
    }
}
