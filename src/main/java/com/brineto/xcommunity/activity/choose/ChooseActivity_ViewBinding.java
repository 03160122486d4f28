/*
 * Binds ChooseActivity's back arrow, title and two lists from the inflated layout, and sends
 * back-arrow taps to onViewClicked. Each lookup is required, so a missing or wrongly typed view
 * fails in the constructor with the quoted field name. unbind reverses the work by clearing the
 * fields and the click listener, and it can succeed only once.
 */
package com.brineto.xcommunity.activity.choose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  private View viewActionbarBack;

  @UiThread
  public ChooseActivity_ViewBinding(final ChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    viewActionbarBack = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a rapid double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.chooseSelect = Utils.findRequiredViewAsType(source, R.id.choose_select, "field 'chooseSelect'", RecyclerView.class);
    target.chooseUnselect = Utils.findRequiredViewAsType(source, R.id.choose_unselect, "field 'chooseUnselect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.chooseSelect = null;
    target.chooseUnselect = null;

    viewActionbarBack.setOnClickListener(null);
    viewActionbarBack = null;
  }
}
