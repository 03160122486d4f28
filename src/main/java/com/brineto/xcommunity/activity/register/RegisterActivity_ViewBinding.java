/*
 * Finds every view field of the registration screen by id and gives the back, submit and cancel
 * views click listeners that all forward to the activity's single onClick; unbind undoes all of
 * it. Those three views are also kept in their own fields, so unbind can remove their listeners
 * after clearing the activity's references. A missing id or wrong view type makes the constructor
 * throw, and unbind may run only once.
 */
package com.brineto.xcommunity.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field is cleared
   * separately.
   */
  private View actionbarBackView;

  private View registerSubmitView;

  private View registerCancelView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check are done in two steps, so the same View can both fill the field and
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // The debouncing listener ignores further clicks until its reset has been posted to the main
    // thread, so fast repeated taps, for example on submit, reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can switch on its id; all three listeners share that
        // one method.
        target.onClick(p0);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerArea = Utils.findRequiredViewAsType(source, R.id.register_area, "field 'registerArea'", EditText.class);
    target.registerFloor = Utils.findRequiredViewAsType(source, R.id.register_floor, "field 'registerFloor'", EditText.class);
    target.registerUnit = Utils.findRequiredViewAsType(source, R.id.register_unit, "field 'registerUnit'", EditText.class);
    target.registerNumber = Utils.findRequiredViewAsType(source, R.id.register_number, "field 'registerNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'registerSubmit' and method 'onClick'");
    target.registerSubmit = Utils.castView(view, R.id.register_submit, "field 'registerSubmit'", Button.class);
    registerSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_cancel, "field 'registerCancel' and method 'onClick'");
    target.registerCancel = Utils.castView(view, R.id.register_cancel, "field 'registerCancel'", Button.class);
    registerCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerAreaTv = Utils.findRequiredViewAsType(source, R.id.register_area_tv, "field 'registerAreaTv'", TextView.class);
    target.registerAreaLl = Utils.findRequiredViewAsType(source, R.id.register_area_ll, "field 'registerAreaLl'", LinearLayout.class);
    target.registerFloorTv = Utils.findRequiredViewAsType(source, R.id.register_floor_tv, "field 'registerFloorTv'", TextView.class);
    target.registerFloorLl = Utils.findRequiredViewAsType(source, R.id.register_floor_ll, "field 'registerFloorLl'", LinearLayout.class);
    target.registerUnitTv = Utils.findRequiredViewAsType(source, R.id.register_unit_tv, "field 'registerUnitTv'", TextView.class);
    target.registerUnitLl = Utils.findRequiredViewAsType(source, R.id.register_unit_ll, "field 'registerUnitLl'", LinearLayout.class);
    target.registerNumberTv = Utils.findRequiredViewAsType(source, R.id.register_number_tv, "field 'registerNumberTv'", TextView.class);
    target.registerNumberLl = Utils.findRequiredViewAsType(source, R.id.register_number_ll, "field 'registerNumberLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, so the activity keeps no references to its views
    // after unbind.
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.registerName = null;
    target.registerPhone = null;
    target.registerArea = null;
    target.registerFloor = null;
    target.registerUnit = null;
    target.registerNumber = null;
    target.registerSubmit = null;
    target.registerCancel = null;
    target.registerAreaTv = null;
    target.registerAreaLl = null;
    target.registerFloorTv = null;
    target.registerFloorLl = null;
    target.registerUnitTv = null;
    target.registerUnitLl = null;
    target.registerNumberTv = null;
    target.registerNumberLl = null;

    // The retained views still reference the activity through their listeners, so those listeners
    // are removed here. These fields are never null at this point, because the constructor either
    // set all of them or threw.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    registerSubmitView.setOnClickListener(null);
    registerSubmitView = null;
    registerCancelView.setOnClickListener(null);
    registerCancelView = null;
  }
}
