/*
 * Attaches the four views of a HomeActivityAdapter row to its holder's fields and later detaches
 * them. ButterKnife.bind, run in the holder's constructor, finds this class from the holder's
 * binary name. It then calls this constructor, which looks up each view by id and type in the row.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class HomeActivityAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
    private HomeActivityAdapter.ActivityViewHolder target;

    @UiThread
    public HomeActivityAdapter$ActivityViewHolder_ViewBinding(HomeActivityAdapter.ActivityViewHolder target, View source) {
        this.target = target;

        // An absent id or a mismatched view type makes the lookup throw, and the field is named in
        // the message.
        target.homeActivityItemIv = Utils.findRequiredViewAsType(source, R.id.home_activity_item_iv, "field \'homeActivityItemIv\'", ImageView.class);
        target.homeActivityItemTake = Utils.findRequiredViewAsType(source, R.id.home_activity_item_take, "field \'homeActivityItemTake\'", TextView.class);
        target.homeActivityItemTitle = Utils.findRequiredViewAsType(source, R.id.home_activity_item_title, "field \'homeActivityItemTitle\'", TextView.class);
        target.homeActivityItemParent = Utils.findRequiredViewAsType(source, R.id.home_activity_item_parent, "field \'homeActivityItemParent\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeActivityAdapter.ActivityViewHolder target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homeActivityItemIv = null;
        target.homeActivityItemTake = null;
        target.homeActivityItemTitle = null;
        target.homeActivityItemParent = null;
    }
}
