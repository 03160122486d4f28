/*
 * Binds RepairInfoActivity's view fields to views found by id in the given source view, and wires
 * the back arrow to the activity's onClick. The constructor must run on the UI thread and fills
 * every field plus the one listener. unbind clears them and may run only once per binding; a
 * second call throws.
 */
package com.brineto.xcommunity.activity.repairinfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.brineto.xcommunity0001.R;

public class RepairInfoActivity_ViewBinding implements Unbinder {
    private RepairInfoActivity target;
    private View actionbarBackView;

    @UiThread
    public RepairInfoActivity_ViewBinding(final RepairInfoActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow view is kept in its own field because unbind has to detach its listener.
        // The description text names the field and method in the error ButterKnife raises if the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
        actionbarBackView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of
        // taps does not call finish repeatedly.
        actionbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
        target.repairInfoName = Utils.findRequiredViewAsType(source, R.id.repair_info_name, "field 'repairInfoName'", TextView.class);
        target.repairInfoPhone = Utils.findRequiredViewAsType(source, R.id.repair_info_phone, "field 'repairInfoPhone'", TextView.class);
        target.repairInfoAddress = Utils.findRequiredViewAsType(source, R.id.repair_info_address, "field 'repairInfoAddress'", TextView.class);
        target.repairInfoStatus = Utils.findRequiredViewAsType(source, R.id.repair_info_status, "field 'repairInfoStatus'", TextView.class);
        target.repairInfoContent = Utils.findRequiredViewAsType(source, R.id.repair_info_content, "field 'repairInfoContent'", TextView.class);
        target.repairInfoRecycler = Utils.findRequiredViewAsType(source, R.id.repair_info_recycler, "field 'repairInfoRecycler'", RecyclerView.class);
        target.repairInfoParent = Utils.findRequiredViewAsType(source, R.id.repair_info_parent, "field 'repairInfoParent'", FrameLayout.class);
        target.repairInfoBg = Utils.findRequiredViewAsType(source, R.id.repair_info_bg, "field 'repairInfoBg'", ImageView.class);
        target.repairInfoImg = Utils.findRequiredViewAsType(source, R.id.repair_info_img, "field 'repairInfoImg'", PhotoView.class);
    }

    @Override
    public void unbind() {
        RepairInfoActivity target = this.target;
        // Clearing target first makes any later unbind fail with this exception instead of
        // clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbarBack = null;
        target.actionbarTitle = null;
        target.repairInfoName = null;
        target.repairInfoPhone = null;
        target.repairInfoAddress = null;
        target.repairInfoStatus = null;
        target.repairInfoContent = null;
        target.repairInfoRecycler = null;
        target.repairInfoParent = null;
        target.repairInfoBg = null;
        target.repairInfoImg = null;

        // Removing the listener releases its captured reference to the activity.
        actionbarBackView.setOnClickListener(null);
        actionbarBackView = null;
    }
}
