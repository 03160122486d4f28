/*
 * Binds the status, name and time texts, the arrow image and the parent layout of a repair row
 * into its holder, and clears all five on unbind. Lookups happen once in the constructor, and
 * unbind is allowed only once.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class RepairAdapter$RepairViewHolder_ViewBinding implements Unbinder {
  private RepairAdapter.RepairViewHolder target;

  @UiThread
  public RepairAdapter$RepairViewHolder_ViewBinding(RepairAdapter.RepairViewHolder target,
      View source) {
    this.target = target;

    target.repairItemStatus = Utils.findRequiredViewAsType(source, R.id.repair_item_status, "field 'repairItemStatus'", TextView.class);
    target.repairItemName = Utils.findRequiredViewAsType(source, R.id.repair_item_name, "field 'repairItemName'", TextView.class);
    target.repairItemTime = Utils.findRequiredViewAsType(source, R.id.repair_item_time, "field 'repairItemTime'", TextView.class);
    // The arrow must be an ImageView and the parent a RelativeLayout, or the lookup throws.
    target.repairItemToMore = Utils.findRequiredViewAsType(source, R.id.repair_item_to_more, "field 'repairItemToMore'", ImageView.class);
    target.repairItemParent = Utils.findRequiredViewAsType(source, R.id.repair_item_parent, "field 'repairItemParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepairAdapter.RepairViewHolder target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared, and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairItemStatus = null;
    target.repairItemName = null;
    target.repairItemTime = null;
    target.repairItemToMore = null;
    target.repairItemParent = null;
  }
}
