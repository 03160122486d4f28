/*
 * Connects the two views of a ChooseAdapter row to its holder's fields and releases them again.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's binary
 * name and runs this constructor, which looks up each view by id and expected type. unbind() can
 * clear them only once.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class ChooseAdapter$ChooseViewHolder_ViewBinding implements Unbinder {
    private ChooseAdapter.ChooseViewHolder target;

    @UiThread
    public ChooseAdapter$ChooseViewHolder_ViewBinding(ChooseAdapter.ChooseViewHolder target, View source) {
        this.target = target;

        target.chooseItemName = Utils.findRequiredViewAsType(source, R.id.choose_item_name, "field \'chooseItemName\'", TextView.class);
        target.chooseItemIv = Utils.findRequiredViewAsType(source, R.id.choose_item_iv, "field \'chooseItemIv\'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAdapter.ChooseViewHolder target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseItemName = null;
        target.chooseItemIv = null;
    }
}
