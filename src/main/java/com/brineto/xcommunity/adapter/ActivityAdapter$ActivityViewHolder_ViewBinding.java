/*
 * Fills the six view fields of an ActivityAdapter.ActivityViewHolder from the row view passed in,
 * each looked up by id and checked for type through Utils.findRequiredViewAsType, and releases
 * them again in unbind. The quoted field name is the text used when a required view is missing or
 * has the wrong type.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
  private ActivityAdapter.ActivityViewHolder target;

  @UiThread
  public ActivityAdapter$ActivityViewHolder_ViewBinding(ActivityAdapter.ActivityViewHolder target,
      View source) {
    this.target = target;

    target.activityItemTitle = Utils.findRequiredViewAsType(source, R.id.activity_item_title, "field 'activityItemTitle'", TextView.class);
    target.activityItemIv = Utils.findRequiredViewAsType(source, R.id.activity_item_iv, "field 'activityItemIv'", ImageView.class);
    target.activityItemNumber = Utils.findRequiredViewAsType(source, R.id.activity_item_number, "field 'activityItemNumber'", TextView.class);
    target.activityItemTime = Utils.findRequiredViewAsType(source, R.id.activity_item_time, "field 'activityItemTime'", TextView.class);
    target.activityItemJoin = Utils.findRequiredViewAsType(source, R.id.activity_item_join, "field 'activityItemJoin'", TextView.class);
    target.activityItemParent = Utils.findRequiredViewAsType(source, R.id.activity_item_parent, "field 'activityItemParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAdapter.ActivityViewHolder target = this.target;
    // Taking and clearing target first makes unbind one-shot; a repeated call throws instead of
    // touching a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.activityItemTitle = null;
    target.activityItemIv = null;
    target.activityItemNumber = null;
    target.activityItemTime = null;
    target.activityItemJoin = null;
    target.activityItemParent = null;
  }
}
