/*
 * Fills six view fields of a HomeShoppingViewHolder from an inflated item view, and clears them
 * again on unbind. The constructor does every lookup at once, each checked for presence and type.
 * It keeps the holder so that unbind knows which fields to clear. After unbind the binding holds
 * no reference to the holder or its views.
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

import jp.shts.android.library.TriangleLabelView;

/**
 * Binds six views of HomeShoppingAdapter.HomeShoppingViewHolder by id, including a TriangleLabelView
 * from the jp.shts library. Every lookup is required, so a layout whose view at any of these ids
 * is missing or has a different type fails when the holder is constructed.
 */
public class HomeShoppingAdapter$HomeShoppingViewHolder_ViewBinding implements Unbinder {
    private HomeShoppingAdapter.HomeShoppingViewHolder target;

    @UiThread
    public HomeShoppingAdapter$HomeShoppingViewHolder_ViewBinding(HomeShoppingAdapter.HomeShoppingViewHolder target, View source) {
        // The holder is stored before the lookups. If a lookup throws, the constructor fails and
        // no binding object exists to unbind.
        this.target = target;

        // The quoted field name passed with each id is used in the exception's message when that
        // view is missing or has the wrong type.
        target.homeShoppingItemHot = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_hot, "field \'homeShoppingItemHot\'", TriangleLabelView.class);
        target.homeShoppingItemIv = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_iv, "field \'homeShoppingItemIv\'", ImageView.class);
        target.homeShoppingItemName = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_name, "field \'homeShoppingItemName\'", TextView.class);
        target.homeShoppingItemPrice = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_price, "field \'homeShoppingItemPrice\'", TextView.class);
        target.homeShoppingItemPrice1 = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_price1, "field \'homeShoppingItemPrice1\'", TextView.class);
        target.homeShoppingItemParent = Utils.findRequiredViewAsType(source, R.id.home_shopping_item_parent, "field \'homeShoppingItemParent\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been set to
        // null.
        HomeShoppingAdapter.HomeShoppingViewHolder target = this.target;
        // unbind may only run once. Calling it again throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are nulled, so the holder releases its views after unbind.
        target.homeShoppingItemHot = null;
        target.homeShoppingItemIv = null;
        target.homeShoppingItemName = null;
        target.homeShoppingItemPrice = null;
        target.homeShoppingItemPrice1 = null;
        target.homeShoppingItemParent = null;
    }
}
