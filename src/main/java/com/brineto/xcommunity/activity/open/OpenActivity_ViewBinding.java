/*
 * Connects OpenActivity's annotated fields to views found by id in a given root view and routes
 * clicks on the back arrow to onViewClicked. The constructor fills each field and fails if a
 * required view is missing or has another type. unbind clears the fields and the listener, and may
 * run only once.
 */
package com.brineto.xcommunity.activity.open;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class OpenActivity_ViewBinding implements Unbinder {
  private OpenActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewActionbarBack;

  @UiThread
  public OpenActivity_ViewBinding(final OpenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    viewActionbarBack = view;
    // The debouncing listener drops rapid repeat clicks before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.openRecycler1 = Utils.findRequiredViewAsType(source, R.id.open_recycler_1, "field 'openRecycler1'", RecyclerView.class);
    target.openRecycler2 = Utils.findRequiredViewAsType(source, R.id.open_recycler_2, "field 'openRecycler2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.openRecycler1 = null;
    target.openRecycler2 = null;

    // Removing the listener stops the view from calling back into the activity.
    viewActionbarBack.setOnClickListener(null);
    viewActionbarBack = null;
  }
}
