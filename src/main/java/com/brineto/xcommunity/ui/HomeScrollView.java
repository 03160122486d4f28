/*
 * Scroll view that reports every change of its scroll position to one optional listener, after the
 * framework has handled the change itself.
 */
package com.brineto.xcommunity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class HomeScrollView extends ScrollView {
    public interface OnScrollChangedListener {

        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels, and oldl and oldt
         * are the offsets before this change.
         */
        void onScrollChanged(ScrollView who, int l, int t,
                              int oldl, int oldt);
    }

    /**
     * Only one listener is held, so each call to the setter replaces the previous one, and null
     * turns reporting off.
     */
    private OnScrollChangedListener listener;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so the view's own state is already updated when the listener sees
        // the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }

    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

}
