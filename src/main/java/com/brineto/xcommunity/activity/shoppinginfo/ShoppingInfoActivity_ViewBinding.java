/*
 * Connects ShoppingInfoActivity's view fields to the views in its layout and routes clicks on five
 * of them to the activity's onViewClicked. The constructor looks up each view by id in the source
 * view, casts it to the field's type and, for the clickable ones, installs a debouncing click
 * listener while remembering the view in a private field. unbind reverses that work: it clears the
 * activity's fields, detaches every listener it installed and drops its own references, and it may
 * be called only once.
 */
package com.brineto.xcommunity.activity.shoppinginfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ShoppingInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private ShoppingInfoActivity target;

    /**
     * These five hold the views that received listeners, so unbind can still reach them after the
     * activity's fields are cleared.
     */
    private View viewShoppingInfoAddCar;
    private View viewShoppingInfo2;
    private View viewShoppingInfo1;
    private View viewActionbarRight;
    private View viewActionbarBack;

    /**
     * source must already contain every id: each lookup is required and throws, naming the field,
     * when an id is missing or the view has the wrong type.
     */
    @UiThread
    public ShoppingInfoActivity_ViewBinding(final ShoppingInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
        viewActionbarBack = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single step.
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
        target.actionbarRight = Utils.castView(view, R.id.actionbar_right, "field 'actionbarRight'", ImageView.class);
        viewActionbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.actionbarNumber = Utils.findRequiredViewAsType(source, R.id.actionbar_number, "field 'actionbarNumber'", TextView.class);
        target.shoppingInfoIv = Utils.findRequiredViewAsType(source, R.id.shopping_info_iv, "field 'shoppingInfoIv'", ImageView.class);
        target.shoppingInfoName = Utils.findRequiredViewAsType(source, R.id.shopping_info_name, "field 'shoppingInfoName'", TextView.class);
        target.shoppingInfoPrice = Utils.findRequiredViewAsType(source, R.id.shopping_info_price, "field 'shoppingInfoPrice'", TextView.class);
        target.shoppingInfoPrice1 = Utils.findRequiredViewAsType(source, R.id.shopping_info_price1, "field 'shoppingInfoPrice1'", TextView.class);
        target.shoppingInfoScore = Utils.findRequiredViewAsType(source, R.id.shopping_info_score, "field 'shoppingInfoScore'", TextView.class);
        target.shoppingInfoLimit = Utils.findRequiredViewAsType(source, R.id.shopping_info_limit, "field 'shoppingInfoLimit'", TextView.class);
        target.shoppingInfoInfo = Utils.findRequiredViewAsType(source, R.id.shopping_info_info, "field 'shoppingInfoInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shopping_info_1, "field 'shoppingInfo1' and method 'onViewClicked'");
        target.shoppingInfo1 = Utils.castView(view, R.id.shopping_info_1, "field 'shoppingInfo1'", ImageView.class);
        viewShoppingInfo1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity field gets no listener; the activity reads its text when counting and when
        // adding to the cart.
        target.shoppingInfoNumber = Utils.findRequiredViewAsType(source, R.id.shopping_info_number, "field 'shoppingInfoNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shopping_info_2, "field 'shoppingInfo2' and method 'onViewClicked'");
        target.shoppingInfo2 = Utils.castView(view, R.id.shopping_info_2, "field 'shoppingInfo2'", ImageView.class);
        viewShoppingInfo2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shopping_info_add_car, "field 'shoppingInfoAddCar' and method 'onViewClicked'");
        target.shoppingInfoAddCar = Utils.castView(view, R.id.shopping_info_add_car, "field 'shoppingInfoAddCar'", TextView.class);
        viewShoppingInfoAddCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingInfoActivity target = this.target;
        // A second call throws instead of doing nothing; target is cleared first, so the binding
        // no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity throws NullPointerException.
        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.actionbarRight = null;
        target.actionbarNumber = null;
        target.shoppingInfoIv = null;
        target.shoppingInfoName = null;
        target.shoppingInfoPrice = null;
        target.shoppingInfoPrice1 = null;
        target.shoppingInfoScore = null;
        target.shoppingInfoLimit = null;
        target.shoppingInfoInfo = null;
        target.shoppingInfo1 = null;
        target.shoppingInfoNumber = null;
        target.shoppingInfo2 = null;
        target.shoppingInfoAddCar = null;

        // Listeners are removed in the reverse of binding order; each anonymous listener captures
        // the activity, so clearing them drops the views' references to it.
        viewShoppingInfoAddCar.setOnClickListener(null);
        viewShoppingInfoAddCar = null;
        viewShoppingInfo2.setOnClickListener(null);
        viewShoppingInfo2 = null;
        viewShoppingInfo1.setOnClickListener(null);
        viewShoppingInfo1 = null;
        viewActionbarRight.setOnClickListener(null);
        viewActionbarRight = null;
        viewActionbarBack.setOnClickListener(null);
        viewActionbarBack = null;
    }
}
