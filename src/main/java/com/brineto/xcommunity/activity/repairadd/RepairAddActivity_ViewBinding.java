package com.brineto.xcommunity.activity.repairadd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brineto.xcommunity0001.R;

public class RepairAddActivity_ViewBinding implements Unbinder {
  private RepairAddActivity target;

  private View actionbarBackView;
  private View repairAddTypeView;
  private View repairAddAddressView;
  private View repairAddSubmitView;

  @UiThread
  public RepairAddActivity_ViewBinding(final RepairAddActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched, assigned to the target field and kept in a field here before
    // its listener is set.
    view = butterknife.a.b_2.a(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = butterknife.a.b_2.b(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    actionbarBackView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The title takes no clicks and is only assigned.
    target.actionbarTitle = butterknife.a.b_2.a(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    view = butterknife.a.b_2.a(source, R.id.repair_add_type, "field 'repairAddType' and method 'onClick'");
    target.repairAddType = butterknife.a.b_2.b(view, R.id.repair_add_type, "field 'repairAddType'", TextView.class);
    repairAddTypeView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = butterknife.a.b_2.a(source, R.id.repair_add_address, "field 'repairAddAddress' and method 'onClick'");
    target.repairAddAddress = butterknife.a.b_2.b(view, R.id.repair_add_address, "field 'repairAddAddress'", TextView.class);
    repairAddAddressView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The remark field, image grid and counter are only assigned; they are not in the @OnClick
    // list.
    target.repairAddRemark = butterknife.a.b_2.a(source, R.id.repair_add_remark, "field 'repairAddRemark'", EditText.class);
    target.repairAddRecycler = butterknife.a.b_2.a(source, R.id.repair_add_recycler, "field 'repairAddRecycler'", RecyclerView.class);
    target.repairAddRemarkNumber = butterknife.a.b_2.a(source, R.id.repair_add_remark_number, "field 'repairAddRemarkNumber'", TextView.class);
    view = butterknife.a.b_2.a(source, R.id.repair_add_submit, "field 'repairAddSubmit' and method 'onClick'");
    target.repairAddSubmit = butterknife.a.b_2.b(view, R.id.repair_add_submit, "field 'repairAddSubmit'", TextView.class);
    repairAddSubmitView = view;
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

}
