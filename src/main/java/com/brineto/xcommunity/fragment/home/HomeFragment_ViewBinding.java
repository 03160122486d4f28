/*
 * Connects HomeFragment's annotated fields to views found by id in its inflated layout, and routes
 * clicks on the two more links and the message icon to onViewClicked. The constructor does all
 * lookups at once and throws if a required view is missing or has the wrong type. unbind reverses
 * the work: it nulls every field, detaches the three click listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.brineto.xcommunity.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.brineto.xcommunity.ui.HomeScrollView;
import com.brineto.xcommunity0001.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the listener set on it; the next two fields serve the same
   * purpose.
   */
  private View activityMoreView;

  private View shoppingMoreView;

  private View messageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click source.
    View view;
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.homeNotice = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'homeNotice'", TextView.class);
    target.homePropertyServer = Utils.findRequiredViewAsType(source, R.id.home_property_server, "field 'homePropertyServer'", RecyclerView.class);
    target.homeActivity = Utils.findRequiredViewAsType(source, R.id.home_activity, "field 'homeActivity'", RecyclerView.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.homeShopping = Utils.findRequiredViewAsType(source, R.id.home_shopping, "field 'homeShopping'", RecyclerView.class);
    // Found as a plain View first, so the same object can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.home_activity_more, "field 'homeActivityMore' and method 'onViewClicked'");
    target.homeActivityMore = Utils.castView(view, R.id.home_activity_more, "field 'homeActivityMore'", TextView.class);
    activityMoreView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another bound click is
    // still being dispatched, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_shopping_more, "field 'homeShoppingMore' and method 'onViewClicked'");
    target.homeShoppingMore = Utils.castView(view, R.id.home_shopping_more, "field 'homeShoppingMore'", TextView.class);
    shoppingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll_view, "field 'homeScrollView'", HomeScrollView.class);
    target.homeActionbar = Utils.findRequiredViewAsType(source, R.id.home_actionbar, "field 'homeActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_message, "field 'homeMessage' and method 'onViewClicked'");
    target.homeMessage = Utils.castView(view, R.id.home_message, "field 'homeMessage'", ImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind fails at the check above.
    this.target = null;

    target.homeBanner = null;
    target.homeNotice = null;
    target.homePropertyServer = null;
    target.homeActivity = null;
    target.homeTitle = null;
    target.refreshLayout = null;
    target.homeShopping = null;
    target.homeActivityMore = null;
    target.homeShoppingMore = null;
    target.homeScrollView = null;
    target.homeActionbar = null;
    target.homeMessage = null;

    // Removing the listeners drops the references to the fragment that the anonymous click classes
    // hold.
    activityMoreView.setOnClickListener(null);
    activityMoreView = null;
    shoppingMoreView.setOnClickListener(null);
    shoppingMoreView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
