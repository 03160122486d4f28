/*
 * Binds a message row holder's title text, time text and RelativeLayout container from the row
 * view when ButterKnife.bind runs in MessageHolder's constructor. Unbind clears all three so the
 * holder no longer refers to the views.
 */
package com.brineto.xcommunity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brineto.xcommunity0001.R;

public class MessageAdapter$MessageHolder_ViewBinding implements Unbinder {
    private MessageAdapter.MessageHolder target;

    @UiThread
    public MessageAdapter$MessageHolder_ViewBinding(MessageAdapter.MessageHolder target, View source) {
        this.target = target;

        target.messageItemTitle = Utils.findRequiredViewAsType(source, R.id.message_item_title, "field 'messageItemTitle'", TextView.class);
        target.messageItemTime = Utils.findRequiredViewAsType(source, R.id.message_item_time, "field 'messageItemTime'", TextView.class);
        // The container is the click target that MessageAdapter wires up. Its id must exist in the
        // row layout, or holder creation throws.
        target.messageItemParent = Utils.findRequiredViewAsType(source, R.id.message_item_parent, "field 'messageItemParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageAdapter.MessageHolder target = this.target;
        // A second unbind throws here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageItemTitle = null;
        target.messageItemTime = null;
        target.messageItemParent = null;
    }
}
