/*
 * Fills a website row holder with its icon, name text and clickable parent layout, and clears the
 * three fields on unbind.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class WebSiteAdapter$WebSiteViewHolder_ViewBinding implements Unbinder {
  private WebSiteAdapter.WebSiteViewHolder target;

  @UiThread
  public WebSiteAdapter$WebSiteViewHolder_ViewBinding(WebSiteAdapter.WebSiteViewHolder target,
      View source) {
    this.target = target;

    target.websiteItemIv = Utils.findRequiredViewAsType(source, R.id.website_item_iv, "field 'websiteItemIv'", ImageView.class);
    target.websiteItemName = Utils.findRequiredViewAsType(source, R.id.website_item_name, "field 'websiteItemName'", TextView.class);
    // Each id must exist in the row with the given type, otherwise the lookup throws.
    target.websiteItemParent = Utils.findRequiredViewAsType(source, R.id.website_item_parent, "field 'websiteItemParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebSiteAdapter.WebSiteViewHolder target = this.target;
    // Only the first unbind proceeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.websiteItemIv = null;
    target.websiteItemName = null;
    target.websiteItemParent = null;
  }
}
