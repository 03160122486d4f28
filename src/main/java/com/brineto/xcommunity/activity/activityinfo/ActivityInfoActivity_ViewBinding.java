/*
 * Wires ActivityInfoActivity's annotated fields to views found by id under the given root. It
 * routes clicks on the back button, the join button and the count view to the single
 * onClick(View), which switches on the view id. Each lookup fails if its view is missing or has
 * another type, so the layout must contain all eleven ids. unbind reverses this by nulling each
 * field, removing the three click listeners and dropping its own references, and it may run only
 * once.
 */
package com.brineto.xcommunity.activity.activityinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ActivityInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which also marks this
   * binding as cleared.
   */
  private ActivityInfoActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View actionbarBackView;

  private View activityInfoTakeView;

  private View activityInfoTakeNumberView;

  @UiThread
  public ActivityInfoActivity_ViewBinding(final ActivityInfoActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; views without a click handler go through
    // findRequiredViewAsType instead.
    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // Passes the clicked view along so onClick can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    // The join button; a click on it leads to submitJoin.
    view = Utils.findRequiredView(source, R.id.activity_info_take, "field 'activityInfoTake' and method 'onClick'");
    target.activityInfoTake = Utils.castView(view, R.id.activity_info_take, "field 'activityInfoTake'", TextView.class);
    activityInfoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityInfoIv = Utils.findRequiredViewAsType(source, R.id.activity_info_iv, "field 'activityInfoIv'", ImageView.class);
    target.activityInfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_info_title, "field 'activityInfoTitle'", TextView.class);
    target.activityInfoCreateTime = Utils.findRequiredViewAsType(source, R.id.activity_info_create_time, "field 'activityInfoCreateTime'", TextView.class);
    target.activityInfoTakeTime = Utils.findRequiredViewAsType(source, R.id.activity_info_take_time, "field 'activityInfoTakeTime'", TextView.class);
    target.activityInfoPrice = Utils.findRequiredViewAsType(source, R.id.activity_info_price, "field 'activityInfoPrice'", TextView.class);
    target.activityInfoIntro = Utils.findRequiredViewAsType(source, R.id.activity_info_intro, "field 'activityInfoIntro'", TextView.class);
    target.activityInfoHasNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_info_has_number_tv, "field 'activityInfoHasNumberTv'", TextView.class);
    // The count view is both a click source that opens the picker and the text later sent as the
    // head count.
    view = Utils.findRequiredView(source, R.id.activity_info_take_number, "field 'activityInfoTakeNumber' and method 'onClick'");
    target.activityInfoTakeNumber = Utils.castView(view, R.id.activity_info_take_number, "field 'activityInfoTakeNumber'", TextView.class);
    activityInfoTakeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Marked CallSuper, so any override must call this. A second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.activityInfoTake = null;
    target.activityInfoIv = null;
    target.activityInfoTitle = null;
    target.activityInfoCreateTime = null;
    target.activityInfoTakeTime = null;
    target.activityInfoPrice = null;
    target.activityInfoIntro = null;
    target.activityInfoHasNumberTv = null;
    target.activityInfoTakeNumber = null;

    // Listeners are removed through the saved references, because the target's fields have already
    // been nulled.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    activityInfoTakeView.setOnClickListener(null);
    activityInfoTakeView = null;
    activityInfoTakeNumberView.setOnClickListener(null);
    activityInfoTakeNumberView = null;
  }
}
