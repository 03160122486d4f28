/*
 * Binds AdviceAddActivity's annotated fields to the views found in source by id and sends clicks
 * on four of them to the activity's onClick. Each clickable view is kept in its own field so that
 * unbind can detach its listener. unbind clears the activity's fields and these references, and a
 * second call throws.
 */
package com.brineto.xcommunity.activity.adviceadd;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class AdviceAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private AdviceAddActivity target;

    private View viewActionbarBack;

    private View viewAdviceAddType;

    private View viewAdviceAddAddress;

    private View viewAdviceAddSubmit;

    @UiThread
    public AdviceAddActivity_ViewBinding(final AdviceAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
        viewActionbarBack = view;
        // Every clickable view forwards to the same target.onClick through a debouncing listener
        // that ignores clicks arriving while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.advice_add_type, "field 'adviceAddType' and method 'onClick'");
        target.adviceAddType = Utils.castView(view, R.id.advice_add_type, "field 'adviceAddType'", TextView.class);
        viewAdviceAddType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advice_add_address, "field 'adviceAddAddress' and method 'onClick'");
        target.adviceAddAddress = Utils.castView(view, R.id.advice_add_address, "field 'adviceAddAddress'", TextView.class);
        viewAdviceAddAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The text field, the character counter and the photo grid take no clicks, so they are
        // only found and cast.
        target.adviceAddRemark = Utils.findRequiredViewAsType(source, R.id.advice_add_remark, "field 'adviceAddRemark'", EditText.class);
        target.adviceAddRemarkNumber = Utils.findRequiredViewAsType(source, R.id.advice_add_remark_number, "field 'adviceAddRemarkNumber'", TextView.class);
        target.adviceRecycler = Utils.findRequiredViewAsType(source, R.id.advice_add_recycler, "field 'adviceRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.advice_add_submit, "field 'adviceAddSubmit' and method 'onClick'");
        target.adviceAddSubmit = Utils.castView(view, R.id.advice_add_submit, "field 'adviceAddSubmit'", TextView.class);
        viewAdviceAddSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdviceAddActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call fails on the check above.
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.adviceAddType = null;
        target.adviceAddAddress = null;
        target.adviceAddRemark = null;
        target.adviceAddRemarkNumber = null;
        target.adviceRecycler = null;
        target.adviceAddSubmit = null;

        // Detaching the listeners drops their references to the activity, which the anonymous
        // listener classes hold.
        viewActionbarBack.setOnClickListener(null);
        viewActionbarBack = null;
        viewAdviceAddType.setOnClickListener(null);
        viewAdviceAddType = null;
        viewAdviceAddAddress.setOnClickListener(null);
        viewAdviceAddAddress = null;
        viewAdviceAddSubmit.setOnClickListener(null);
        viewAdviceAddSubmit = null;
    }
}
