/*
 * Butter Knife binding for AdviceInfoActivity. The constructor looks up each view by id in source,
 * checks its type and stores it in the activity's field. It also wires the back arrow to the
 * activity's onClick through a debouncing listener. unbind clears those fields and the listener,
 * and may run only once per binding.
 */
package com.brineto.xcommunity.activity.adviceinfo;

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

public class AdviceInfoActivity_ViewBinding implements Unbinder {
  private AdviceInfoActivity target;

  /**
   * Kept so that unbind can remove the listener set on the back arrow.
   */
  private View backClickView;

  @UiThread
  public AdviceInfoActivity_ViewBinding(AdviceInfoActivity target, View source) {
    this.target = target;

    View backView;
    // The back arrow is fetched once as a plain View for the listener and once cast to ImageView
    // for the field. A missing view or a wrong type throws with the quoted description.
    target.actionbarBack = Utils.castView(backView = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'"), R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    backClickView = backView;
    // The debouncing listener drops taps that come right after an earlier one, so repeated taps do
    // not call finish repeatedly.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.adviceInfoName = Utils.findRequiredViewAsType(source, R.id.advice_info_name, "field 'adviceInfoName'", TextView.class);
    target.adviceInfoPhone = Utils.findRequiredViewAsType(source, R.id.advice_info_phone, "field 'adviceInfoPhone'", TextView.class);
    target.adviceInfoAddress = Utils.findRequiredViewAsType(source, R.id.advice_info_address, "field 'adviceInfoAddress'", TextView.class);
    target.adviceInfoStatus = Utils.findRequiredViewAsType(source, R.id.advice_info_status, "field 'adviceInfoStatus'", TextView.class);
    target.adviceInfoContent = Utils.findRequiredViewAsType(source, R.id.advice_info_content, "field 'adviceInfoContent'", TextView.class);
    target.adviceInfoRecycler = Utils.findRequiredViewAsType(source, R.id.advice_info_recycler, "field 'adviceInfoRecycler'", RecyclerView.class);
    target.adviceInfoParent = Utils.findRequiredViewAsType(source, R.id.advice_info_parent, "field 'adviceInfoParent'", FrameLayout.class);
    target.adviceInfoBg = Utils.findRequiredViewAsType(source, R.id.advice_info_bg, "field 'adviceInfoBg'", ImageView.class);
    target.adviceInfoImg = Utils.findRequiredViewAsType(source, R.id.advice_info_img, "field 'adviceInfoImg'", PhotoView.class);
  }

  @Override
  public void unbind() {
    AdviceInfoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.adviceInfoName = null;
    target.adviceInfoPhone = null;
    target.adviceInfoAddress = null;
    target.adviceInfoStatus = null;
    target.adviceInfoContent = null;
    target.adviceInfoRecycler = null;
    target.adviceInfoParent = null;
    target.adviceInfoBg = null;
    target.adviceInfoImg = null;

    // Removing the listener stops the released back view from calling into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
