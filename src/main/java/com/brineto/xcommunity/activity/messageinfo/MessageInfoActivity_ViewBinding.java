/*
 * Connects MessageInfoActivity's back icon and four text views to views found by id in source, and
 * sends back-icon clicks to target.onClick, which finishes the activity. A missing id or wrong
 * view type makes the lookup throw. unbind nulls the fields, detaches the listener, and throws if
 * it is called a second time.
 */
package com.brineto.xcommunity.activity.messageinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  private View backView;

  @UiThread
  public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup provides both the field and the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = Utils.castView(view, R.id.actionbar_back, "field 'actionbarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is forwarded without the view because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.messageInfoTitle = Utils.findRequiredViewAsType(source, R.id.message_info_title, "field 'messageInfoTitle'", TextView.class);
    target.messageInfoTime = Utils.findRequiredViewAsType(source, R.id.message_info_time, "field 'messageInfoTime'", TextView.class);
    target.messageInfoContent = Utils.findRequiredViewAsType(source, R.id.message_info_content, "field 'messageInfoContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoActivity target = this.target;
    // Once cleared, target stays null, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.messageInfoTitle = null;
    target.messageInfoTime = null;
    target.messageInfoContent = null;

    // Detaching the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
