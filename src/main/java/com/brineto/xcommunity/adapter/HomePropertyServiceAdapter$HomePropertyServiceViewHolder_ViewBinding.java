/*
 * Binds the icon, name and container views of a HomePropertyServiceAdapter row to its holder, and
 * can release them once. The holder's ButterKnife.bind call finds this class by the holder's
 * binary name and runs this constructor. The constructor fetches each view by id and expected
 * type.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class HomePropertyServiceAdapter$HomePropertyServiceViewHolder_ViewBinding implements Unbinder {
    private HomePropertyServiceAdapter.HomePropertyServiceViewHolder target;

    @UiThread
    public HomePropertyServiceAdapter$HomePropertyServiceViewHolder_ViewBinding(HomePropertyServiceAdapter.HomePropertyServiceViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, with the quoted field name in
        // the message.
        target.homeItemIv = Utils.findRequiredViewAsType(source, R.id.home_item_iv, "field \'homeItemIv\'", ImageView.class);
        target.homeItemName = Utils.findRequiredViewAsType(source, R.id.home_item_name, "field \'homeItemName\'", TextView.class);
        target.homeItemParent = Utils.findRequiredViewAsType(source, R.id.home_item_parent, "field \'homeItemParent\'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePropertyServiceAdapter.HomePropertyServiceViewHolder target = this.target;
        // target is null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeItemIv = null;
        target.homeItemName = null;
        target.homeItemParent = null;
    }
}
