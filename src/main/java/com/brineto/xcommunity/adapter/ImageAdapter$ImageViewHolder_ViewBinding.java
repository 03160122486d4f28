/*
 * Fills an image cell holder with its image view and its RelativeLayout container from the row
 * view, and clears both on unbind. ButterKnife.bind in the holder's constructor reaches this
 * class.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private ImageAdapter.ImageViewHolder target;

    @UiThread
    public ImageAdapter$ImageViewHolder_ViewBinding(ImageAdapter.ImageViewHolder target, View source) {
        this.target = target;

        target.imageItemIv = Utils.findRequiredViewAsType(source, R.id.image_item_iv, "field 'imageItemIv'", ImageView.class);
        // The container must be a RelativeLayout. ImageAdapter sizes it and attaches clicks to it,
        // not to the image itself.
        target.imageItemParent = Utils.findRequiredViewAsType(source, R.id.image_item_parent, "field 'imageItemParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.imageItemIv = null;
        target.imageItemParent = null;
    }
}
