/*
 * Links the six views of a CommunityAdapter row to its holder's fields and clears them again.
 * ButterKnife.bind, in the holder's constructor, locates this class through the holder's binary
 * name and runs this constructor, which finds each view by id in the row and checks its type.
 * unbind() then clears every field and marks the binding as released.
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

public class CommunityAdapter$CommunityViewHolder_ViewBinding implements Unbinder {
    private CommunityAdapter.CommunityViewHolder target;

    @UiThread
    public CommunityAdapter$CommunityViewHolder_ViewBinding(CommunityAdapter.CommunityViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another type makes the call throw,
        // and the quoted field name appears in that error.
        target.communityItemIv = Utils.findRequiredViewAsType(source, R.id.community_item_iv, "field \'communityItemIv\'", ImageView.class);
        target.communityItemName = Utils.findRequiredViewAsType(source, R.id.community_item_name, "field \'communityItemName\'", TextView.class);
        target.communityItemAddress = Utils.findRequiredViewAsType(source, R.id.community_item_address, "field \'communityItemAddress\'", TextView.class);
        target.communityItemPhone = Utils.findRequiredViewAsType(source, R.id.community_item_phone, "field \'communityItemPhone\'", TextView.class);
        target.communityItemDistance = Utils.findRequiredViewAsType(source, R.id.community_item_distance, "field \'communityItemDistance\'", TextView.class);
        target.communityItemParent = Utils.findRequiredViewAsType(source, R.id.community_item_parent, "field \'communityItemParent\'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityAdapter.CommunityViewHolder target = this.target;
        // Clearing twice is refused, since target is already null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.communityItemIv = null;
        target.communityItemName = null;
        target.communityItemAddress = null;
        target.communityItemPhone = null;
        target.communityItemDistance = null;
        target.communityItemParent = null;
    }
}
