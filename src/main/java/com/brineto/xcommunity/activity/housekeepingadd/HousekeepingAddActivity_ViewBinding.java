/*
 * Binds the nine view fields of HousekeepingAddActivity to the views under a root view. It sets
 * click listeners on the back, type, time, address and submit views. Each listener passes the
 * clicked view to target.onClick(View), which dispatches on the view's id. Every lookup is
 * required and throws if a view is missing or has the wrong type. The five clickable views are
 * also kept in their own fields so unbind can remove their listeners. unbind clears every field
 * and works only once; a second call throws.
 */
package com.brineto.xcommunity.activity.housekeepingadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class HousekeepingAddActivity_ViewBinding implements Unbinder {
  private HousekeepingAddActivity target;

  /**
   * These five fields hold the clickable views only, so unbind can clear their listeners.
   */
  private View actionbarBackView;

  private View housekeepingAddTypeView;

  private View housekeepingAddTimeView;

  private View housekeepingAddAddressView;

  private View housekeepingAddSubmitView;

  @UiThread
  public HousekeepingAddActivity_ViewBinding(final HousekeepingAddActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up untyped first, because the same view is both cast into its
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap on submit sends
    // only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    // The category row opens the type picker, or retries the category load if none are loaded yet.
    view = Utils.findRequiredView(source, R.id.housekeeping_add_type, "field 'housekeepingAddType' and method 'onClick'");
    target.housekeepingAddType = Utils.castView(view, R.id.housekeeping_add_type, "field 'housekeepingAddType'", TextView.class);
    housekeepingAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row opens the date-time picker.
    view = Utils.findRequiredView(source, R.id.housekeeping_add_time, "field 'housekeepingAddTime' and method 'onClick'");
    target.housekeepingAddTime = Utils.castView(view, R.id.housekeeping_add_time, "field 'housekeepingAddTime'", TextView.class);
    housekeepingAddTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row opens address selection.
    view = Utils.findRequiredView(source, R.id.housekeeping_add_address, "field 'housekeepingAddAddress' and method 'onClick'");
    target.housekeepingAddAddress = Utils.castView(view, R.id.housekeeping_add_address, "field 'housekeepingAddAddress'", TextView.class);
    housekeepingAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The intro and content views only show or collect text, so they get no listener.
    target.housekeepingAddIntro = Utils.findRequiredViewAsType(source, R.id.housekeeping_add_intro, "field 'housekeepingAddIntro'", TextView.class);
    target.housekeepingAddContent = Utils.findRequiredViewAsType(source, R.id.housekeeping_add_content, "field 'housekeepingAddContent'", EditText.class);
    // The submit view triggers the form checks in submitForm.
    view = Utils.findRequiredView(source, R.id.housekeeping_add_submit, "field 'housekeepingAddSubmit' and method 'onClick'");
    target.housekeepingAddSubmit = Utils.castView(view, R.id.housekeeping_add_submit, "field 'housekeepingAddSubmit'", TextView.class);
    housekeepingAddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The character counter is display-only.
    target.housekeepingAddContentNumber = Utils.findRequiredViewAsType(source, R.id.housekeeping_add_content_number, "field 'housekeepingAddContentNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousekeepingAddActivity target = this.target;
    // A null target means unbind already ran; a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.housekeepingAddType = null;
    target.housekeepingAddTime = null;
    target.housekeepingAddAddress = null;
    target.housekeepingAddIntro = null;
    target.housekeepingAddContent = null;
    target.housekeepingAddSubmit = null;
    target.housekeepingAddContentNumber = null;

    // Each listener is removed before its field is cleared, so the views no longer reach the old
    // target.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    housekeepingAddTypeView.setOnClickListener(null);
    housekeepingAddTypeView = null;
    housekeepingAddTimeView.setOnClickListener(null);
    housekeepingAddTimeView = null;
    housekeepingAddAddressView.setOnClickListener(null);
    housekeepingAddAddressView = null;
    housekeepingAddSubmitView.setOnClickListener(null);
    housekeepingAddSubmitView = null;
  }
}
