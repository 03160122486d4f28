/*
 * Connects RepairAddActivity's view fields to its layout and sends clicks on the back, category,
 * address and submit views to RepairAddActivity.onClick. The constructor looks up each id in
 * source and casts it to the field's type. For the four clickable views it also keeps the view so
 * unbind can remove the listener. unbind nulls target first, then the activity's eight bound
 * fields, then the listeners, so it works only once.
 */
package com.brineto.xcommunity.activity.repairadd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class RepairAddActivity_ViewBinding implements Unbinder {
  private RepairAddActivity target;

  /**
   * Kept only for unbind to clear listeners. The remark field, the image grid and the character
   * counter get no reference because they have no listener here.
   */
  private View actionbarBackView;
  private View repairAddTypeView;
  private View repairAddAddressView;
  private View repairAddSubmitView;

  @UiThread
  public RepairAddActivity_ViewBinding(final RepairAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // from the description string. castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    // The debouncing listener drops clicks on debounced views until it re-enables itself on the
    // next main-thread post, so a quick double tap on submit reaches validateAndSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_add_type, "field 'repairAddType' and method 'onClick'");
    target.repairAddType = Utils.castView(view, R.id.repair_add_type, "field 'repairAddType'", TextView.class);
    repairAddTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_add_address, "field 'repairAddAddress' and method 'onClick'");
    target.repairAddAddress = Utils.castView(view, R.id.repair_add_address, "field 'repairAddAddress'", TextView.class);
    repairAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three have no click handler, so each one is found and cast in a single call.
    target.repairAddRemark = Utils.findRequiredViewAsType(source, R.id.repair_add_remark, "field 'repairAddRemark'", EditText.class);
    target.repairAddRecycler = Utils.findRequiredViewAsType(source, R.id.repair_add_recycler, "field 'repairAddRecycler'", RecyclerView.class);
    target.repairAddRemarkNumber = Utils.findRequiredViewAsType(source, R.id.repair_add_remark_number, "field 'repairAddRemarkNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.repair_add_submit, "field 'repairAddSubmit' and method 'onClick'");
    target.repairAddSubmit = Utils.castView(view, R.id.repair_add_submit, "field 'repairAddSubmit'", TextView.class);
    repairAddSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was already set to null.
   */
  @Override
  public void unbind() {
    RepairAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.repairAddType = null;
    target.repairAddAddress = null;
    target.repairAddRemark = null;
    target.repairAddRecycler = null;
    target.repairAddRemarkNumber = null;
    target.repairAddSubmit = null;

    // Detaching the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the activity.
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
    repairAddTypeView.setOnClickListener(null);
    repairAddTypeView = null;
    repairAddAddressView.setOnClickListener(null);
    repairAddAddressView = null;
    repairAddSubmitView.setOnClickListener(null);
    repairAddSubmitView = null;
  }
}
