/*
 * Looks up the five text views of one housekeeping list row and stores them in the holder's
 * fields, then clears them again on unbind. ButterKnife.bind, called from the holder's
 * constructor, reaches this class with the holder and its row view. As a result, the fields are
 * filled before the adapter binds any data.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class HousekeepingAdapter$HousekeepingViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. Unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    private HousekeepingAdapter.HousekeepingViewHolder target;

    @UiThread
    public HousekeepingAdapter$HousekeepingViewHolder_ViewBinding(HousekeepingAdapter.HousekeepingViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the row layout lacks the id or
        // the view is not a TextView. A layout change therefore fails when the holder is created,
        // not later at bind.
        target.housekeepingItemType = Utils.findRequiredViewAsType(source, R.id.housekeeping_item_type, "field 'housekeepingItemType'", TextView.class);
        target.housekeepingItemName = Utils.findRequiredViewAsType(source, R.id.housekeeping_item_name, "field 'housekeepingItemName'", TextView.class);
        target.housekeepingItemTime = Utils.findRequiredViewAsType(source, R.id.housekeeping_item_time, "field 'housekeepingItemTime'", TextView.class);
        target.housekeepingItemSubmit = Utils.findRequiredViewAsType(source, R.id.housekeeping_item_submit, "field 'housekeepingItemSubmit'", TextView.class);
        target.housekeepingItemCancel = Utils.findRequiredViewAsType(source, R.id.housekeeping_item_cancel, "field 'housekeepingItemCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HousekeepingAdapter.HousekeepingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind hits the null check above.
        this.target = null;

        target.housekeepingItemType = null;
        target.housekeepingItemName = null;
        target.housekeepingItemTime = null;
        target.housekeepingItemSubmit = null;
        target.housekeepingItemCancel = null;
    }
}
