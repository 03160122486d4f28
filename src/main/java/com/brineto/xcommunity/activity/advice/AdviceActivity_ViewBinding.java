/*
 * Binds AdviceActivity's annotated fields to the views found in source by id and sends clicks on
 * five of them to the activity's onClick. Each clickable view is also stored in its own field so
 * that unbind can later remove its listener. unbind clears the activity's fields and these
 * references, and a second call throws because target is already null.
 */
package com.brineto.xcommunity.activity.advice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.ui.CircleImageView;
import com.brineto.xcommunity0001.R;

public class AdviceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private AdviceActivity target;

    /**
     * Kept only so that unbind can detach the click listener from this view.
     */
    private View viewActionbarBack;

    private View viewAdviceSelectAll;

    private View viewAdviceSelectNo;

    private View viewAdviceSelectOk;

    private View viewAdviceAdd;

    @UiThread
    public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent from source, so a
        // layout without this view fails here at binding time rather than later.
        view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
        viewActionbarBack = view;
        // DebouncingOnClickListener drops further clicks that arrive before the one it is handling
        // has finished; every clickable view forwards to the same target.onClick, which tells them
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks are found and cast in a single call, and no reference to them
        // is kept here.
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.advice_select_all, "field 'adviceSelectAll' and method 'onClick'");
        target.adviceSelectAll = Utils.castView(view, R.id.advice_select_all, "field 'adviceSelectAll'", TextView.class);
        viewAdviceSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_select_no, "field 'adviceSelectNo' and method 'onClick'");
        target.adviceSelectNo = Utils.castView(view, R.id.advice_select_no, "field 'adviceSelectNo'", TextView.class);
        viewAdviceSelectNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_select_ok, "field 'adviceSelectOk' and method 'onClick'");
        target.adviceSelectOk = Utils.castView(view, R.id.advice_select_ok, "field 'adviceSelectOk'", TextView.class);
        viewAdviceSelectOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adviceRecycler = Utils.findRequiredViewAsType(source, R.id.advice_recycler, "field 'adviceRecycler'", RecyclerView.class);
        target.adviceRefresh = Utils.findRequiredViewAsType(source, R.id.advice_refresh, "field 'adviceRefresh'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.advice_add, "field 'adviceAdd' and method 'onClick'");
        target.adviceAdd = Utils.castView(view, R.id.advice_add, "field 'adviceAdd'", CircleImageView.class);
        viewAdviceAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdviceActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target first so that any later call fails fast on the check above.
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.adviceSelectAll = null;
        target.adviceSelectNo = null;
        target.adviceSelectOk = null;
        target.adviceRecycler = null;
        target.adviceRefresh = null;
        target.adviceAdd = null;

        // Removes each listener, because the anonymous listeners hold the activity and would
        // otherwise keep it reachable from the views.
        viewActionbarBack.setOnClickListener(null);
        viewActionbarBack = null;
        viewAdviceSelectAll.setOnClickListener(null);
        viewAdviceSelectAll = null;
        viewAdviceSelectNo.setOnClickListener(null);
        viewAdviceSelectNo = null;
        viewAdviceSelectOk.setOnClickListener(null);
        viewAdviceSelectOk = null;
        viewAdviceAdd.setOnClickListener(null);
        viewAdviceAdd = null;
    }
}
