/*
 * Connects AddressActivity's @BindView fields and its @OnClick handler to the views under a given
 * root. Each field is looked up by id and cast to its type, and the call fails with the quoted
 * field name when the view is missing or has another type. The back and right action-bar views get
 * debounced click listeners that forward to onViewClicked. Those two views are kept so that unbind
 * can detach their listeners, and unbind clears every bound field and may run only once.
 */
package com.brineto.xcommunity.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity0001.R;

public class AddressActivity_ViewBinding implements Unbinder {
    /**
     * It becomes null after unbind, which is how a second unbind is detected.
     */
    private AddressActivity target;

    private View actionbarBackView;
    private View actionbarRightView;

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
        // Kept so that unbind can remove this listener later.
        actionbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
        target.actionbarRight = Utils.castView(view, R.id.actionbar_right, "field 'actionbarRight'", TextView.class);
        actionbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recycler_view, "field 'addressRecyclerView'", RecyclerView.class);
        target.addressRefresh = Utils.findRequiredViewAsType(source, R.id.address_refresh, "field 'addressRefresh'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.actionbarRight = null;
        target.addressRecyclerView = null;
        target.addressRefresh = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer reach it.
        actionbarBackView.setOnClickListener(null);
        actionbarBackView = null;
        actionbarRightView.setOnClickListener(null);
        actionbarRightView = null;
    }
}
