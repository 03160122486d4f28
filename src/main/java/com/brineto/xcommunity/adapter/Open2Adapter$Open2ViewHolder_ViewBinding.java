/*
 * Fills the one name TextView of an Open2 row holder from its row view when ButterKnife.bind runs
 * in the holder's constructor, and nulls it on unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class Open2Adapter$Open2ViewHolder_ViewBinding implements Unbinder {
    private Open2Adapter.Open2ViewHolder target;

    @UiThread
    public Open2Adapter$Open2ViewHolder_ViewBinding(Open2Adapter.Open2ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, makes this throw with the field name in
        // the message.
        target.open2ItemName = Utils.findRequiredViewAsType(source, R.id.open2_item_name, "field 'open2ItemName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Open2Adapter.Open2ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.open2ItemName = null;
    }
}
