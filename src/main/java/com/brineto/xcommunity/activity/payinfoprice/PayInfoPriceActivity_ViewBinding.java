/*
 * Fills the activity's three view fields with the views found by id under the given root, and
 * clears them again in unbind. The constructor throws if an id is missing or a view has the wrong
 * type. unbind may run only once and throws on a second call.
 */
package com.brineto.xcommunity.activity.payinfoprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class PayInfoPriceActivity_ViewBinding implements Unbinder {
  private PayInfoPriceActivity target;

  @UiThread
  public PayInfoPriceActivity_ViewBinding(PayInfoPriceActivity target, View source) {
    this.target = target;

    target.actionbarBack = Utils.findRequiredViewAsType(source, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.payInfoPriceRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_info_price_recycler_view, "field 'payInfoPriceRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayInfoPriceActivity target = this.target;
    // The first call sets target to null, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.payInfoPriceRecyclerView = null;
  }
}
