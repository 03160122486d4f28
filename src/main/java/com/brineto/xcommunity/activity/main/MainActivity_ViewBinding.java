/*
 * Connects MainActivity's view fields to views found by id in source. It also sends clicks on the
 * five tab containers to target.onClick. Each lookup throws if its id is absent or the view has
 * the wrong type. unbind nulls the fields and removes the listeners, and can run only once.
 */
package com.brineto.xcommunity.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Null afterwards marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * The clickable containers are kept so unbind can detach their listeners.
   */
  private View homeTabView;
  private View messageTabView;
  private View carTabView;
  private View callTabView;
  private View userTabView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused as the lookup result for each clickable container in turn.
    View view;
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.mainHomeIv = Utils.findRequiredViewAsType(source, R.id.main_home_iv, "field 'mainHomeIv'", ImageView.class);
    target.mainHomeTv = Utils.findRequiredViewAsType(source, R.id.main_home_tv, "field 'mainHomeTv'", TextView.class);
    // A single lookup serves both the field and the listener. The description text appears in the
    // exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.main_home_ll, "field 'mainHomeLl' and method 'onClick'");
    target.mainHomeLl = Utils.castView(view, R.id.main_home_ll, "field 'mainHomeLl'", LinearLayout.class);
    homeTabView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been re-enabled. This keeps a rapid double tap from switching tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because MainActivity.onClick chooses the tab by its id.
        target.onClick(v);
      }
    });
    target.mainMessageIv = Utils.findRequiredViewAsType(source, R.id.main_message_iv, "field 'mainMessageIv'", ImageView.class);
    target.mainMessageTv = Utils.findRequiredViewAsType(source, R.id.main_message_tv, "field 'mainMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_message_ll, "field 'mainMessageLl' and method 'onClick'");
    target.mainMessageLl = Utils.castView(view, R.id.main_message_ll, "field 'mainMessageLl'", LinearLayout.class);
    messageTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainCarIv = Utils.findRequiredViewAsType(source, R.id.main_car_iv, "field 'mainCarIv'", ImageView.class);
    target.mainCarTv = Utils.findRequiredViewAsType(source, R.id.main_car_tv, "field 'mainCarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_car_ll, "field 'mainCarLl' and method 'onClick'");
    target.mainCarLl = Utils.castView(view, R.id.main_car_ll, "field 'mainCarLl'", LinearLayout.class);
    carTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainCallIv = Utils.findRequiredViewAsType(source, R.id.main_call_iv, "field 'mainCallIv'", ImageView.class);
    target.mainCallTv = Utils.findRequiredViewAsType(source, R.id.main_call_tv, "field 'mainCallTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_call_ll, "field 'mainCallLl' and method 'onClick'");
    target.mainCallLl = Utils.castView(view, R.id.main_call_ll, "field 'mainCallLl'", LinearLayout.class);
    callTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mainUserIv = Utils.findRequiredViewAsType(source, R.id.main_user_iv, "field 'mainUserIv'", ImageView.class);
    target.mainUserTv = Utils.findRequiredViewAsType(source, R.id.main_user_tv, "field 'mainUserTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_user_ll, "field 'mainUserLl' and method 'onClick'");
    target.mainUserLl = Utils.castView(view, R.id.main_user_ll, "field 'mainUserLl'", LinearLayout.class);
    userTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mainContent = null;
    target.mainHomeIv = null;
    target.mainHomeTv = null;
    target.mainHomeLl = null;
    target.mainMessageIv = null;
    target.mainMessageTv = null;
    target.mainMessageLl = null;
    target.mainCarIv = null;
    target.mainCarTv = null;
    target.mainCarLl = null;
    target.mainCallIv = null;
    target.mainCallTv = null;
    target.mainCallLl = null;
    target.mainUserIv = null;
    target.mainUserTv = null;
    target.mainUserLl = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which hold
    // the activity.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    messageTabView.setOnClickListener(null);
    messageTabView = null;
    carTabView.setOnClickListener(null);
    carTabView = null;
    callTabView.setOnClickListener(null);
    callTabView = null;
    userTabView.setOnClickListener(null);
    userTabView = null;
  }
}
