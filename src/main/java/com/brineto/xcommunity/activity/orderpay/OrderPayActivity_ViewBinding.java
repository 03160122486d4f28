/*
 * Connects OrderPayActivity's annotated fields to views found by id in a given root view. It
 * routes clicks on the back arrow, the address text and the submit button to the single
 * onViewClicked(View), which tells them apart by view id. The constructor fails if a required view
 * is missing or has another type. unbind nulls every bound field, removes the three click
 * listeners and may run only once per binding.
 */
package com.brineto.xcommunity.activity.orderpay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View viewActionbarBack;

  private View viewOrderPayAddress;

  private View viewOrderPaySubmit;

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    viewActionbarBack = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its id; the
    // debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_address, "field 'orderPayAddress' and method 'onViewClicked'");
    target.orderPayAddress = Utils.castView(view, R.id.order_pay_address, "field 'orderPayAddress'", TextView.class);
    viewOrderPayAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are looked up and type-checked with no listener attached.
    target.orderPayShopRecycler = Utils.findRequiredViewAsType(source, R.id.order_pay_shop_recycler, "field 'orderPayShopRecycler'", RecyclerView.class);
    target.orderPayPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_price, "field 'orderPayPrice'", TextView.class);
    target.orderPayPrice1 = Utils.findRequiredViewAsType(source, R.id.order_pay_price1, "field 'orderPayPrice1'", TextView.class);
    target.orderPayScore = Utils.findRequiredViewAsType(source, R.id.order_pay_score, "field 'orderPayScore'", TextView.class);
    target.orderPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_pay_total_price, "field 'orderPayTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_submit, "field 'orderPaySubmit' and method 'onViewClicked'");
    target.orderPaySubmit = Utils.castView(view, R.id.order_pay_submit, "field 'orderPaySubmit'", TextView.class);
    viewOrderPaySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.orderPayAddress = null;
    target.orderPayShopRecycler = null;
    target.orderPayPrice = null;
    target.orderPayPrice1 = null;
    target.orderPayScore = null;
    target.orderPayTotalPrice = null;
    target.orderPaySubmit = null;

    // Listeners are removed so that the views no longer call into the activity.
    viewActionbarBack.setOnClickListener(null);
    viewActionbarBack = null;
    viewOrderPayAddress.setOnClickListener(null);
    viewOrderPayAddress = null;
    viewOrderPaySubmit.setOnClickListener(null);
    viewOrderPaySubmit = null;
  }
}
