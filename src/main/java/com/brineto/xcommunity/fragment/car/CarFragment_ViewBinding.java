/*
 * Attaches the cart screen's six views to CarFragment's fields and routes clicks on the pay button
 * and the choose-all box to CarFragment.onClick. The two clickable views are kept in fields so
 * unbind can remove their listeners as well as clearing the fragment's references.
 */
package com.brineto.xcommunity.fragment.car;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.ui.SlideRecyclerView;
import com.brineto.xcommunity0001.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View payView;
  private View chooseAllView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'carRecyclerView'", SlideRecyclerView.class);
    target.carRefresh = Utils.findRequiredViewAsType(source, R.id.car_refresh, "field 'carRefresh'", PullToRefreshLayout.class);
    target.carTotal = Utils.findRequiredViewAsType(source, R.id.car_total, "field 'carTotal'", TextView.class);
    // Looked up as a plain View first so the same instance serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.car_pay, "field 'carPay' and method 'onClick'");
    target.carPay = Utils.castView(view, R.id.car_pay, "field 'carPay'", TextView.class);
    payView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread runs
    // the re-enable it posts after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_choose_all, "field 'carChooseAll' and method 'onClick'");
    target.carChooseAll = Utils.castView(view, R.id.car_choose_all, "field 'carChooseAll'", CheckBox.class);
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // As in the phone screen's binding, a second unbind throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarTitle = null;
    target.carRecyclerView = null;
    target.carRefresh = null;
    target.carTotal = null;
    target.carPay = null;
    target.carChooseAll = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the fragment through them.
    payView.setOnClickListener(null);
    payView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
  }
}
