// Stand-in for Google's Flexbox library (support-library flavour): a RecyclerView LayoutManager
// that places items left to right and wraps to a new row when the width runs out.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * flexDirection and justifyContent only trigger a relayout and are never read; items always go
     * in rows from the left, while the real manager honours both.
     */
    private int flexDirection, flexWrap = 1, justifyContent;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        boolean wrap = flexWrap != 0 && getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        int x = left, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v), h = getDecoratedMeasuredHeight(v);
            int outerW = w + lp.leftMargin + lp.rightMargin, outerH = h + lp.topMargin + lp.bottomMargin;
            if (wrap && x > left && x + outerW > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(v, x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + w, y + lp.topMargin + h);
            x += outerW;
            rowHeight = Math.max(rowHeight, outerH);
        }
    }
}
