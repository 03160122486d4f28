/*
 * Puts the single name TextView of an Open1 row into its holder when ButterKnife.bind runs in the
 * holder's constructor, and clears it on unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class Open1Adapter$Open1ViewHolder_ViewBinding implements Unbinder {
    private Open1Adapter.Open1ViewHolder target;

    @UiThread
    public Open1Adapter$Open1ViewHolder_ViewBinding(Open1Adapter.Open1ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if the row layout lacks this id or the view is not a TextView.
        target.open1ItemName = Utils.findRequiredViewAsType(source, R.id.open1_item_name, "field 'open1ItemName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Open1Adapter.Open1ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check.
        this.target = null;

        target.open1ItemName = null;
    }
}
