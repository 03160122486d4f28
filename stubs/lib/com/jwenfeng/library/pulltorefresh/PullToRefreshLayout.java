// Stand-in for the jwenfeng PullToRefresh library: a FrameLayout around one scrolling child;
// pulling down at the top refreshes, pulling up at the bottom loads more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener listener;
    private boolean canLoadMore = true, refreshing, loading;
    private final int touchSlop, threshold;
    private TextView header, footer;
    private float downX, downY;
    private int dragDir; // 1 pulling down, -1 pulling up, 0 none

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = DisplayUtil.dp2Px(context, 60);
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
    }

    public void finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private TextView indicator(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.WHITE);
        tv.setTextColor(0xFF666666);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(getContext(), 40), gravity));
        return tv;
    }

    private boolean startDrag(MotionEvent ev) {
        View c = content();
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (c == null || refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        if (dy > 0 && !c.canScrollVertically(-1)) dragDir = 1;
        else if (dy < 0 && canLoadMore && !c.canScrollVertically(1)) dragDir = -1;
        return dragDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDir = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragDir != 0 || startDrag(ev);
            default:
                return dragDir != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDir == 0 && !startDrag(ev)) return true;
                float dy = ev.getY() - downY;
                // The content only slides by half the pull, and nothing else is shown until
                // release; the real layout draws its header or footer while the user drags.
                if (c != null) c.setTranslationY(dragDir > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (c != null) c.setTranslationY(0);
                float d = ev.getY() - downY;
                int dir = dragDir;
                dragDir = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dir != 0 && Math.abs(d) >= threshold && d * dir > 0) {
                    if (dir > 0) {
                        refreshing = true;
                        if (header == null) header = indicator("刷新中…", Gravity.TOP);
                        header.setVisibility(VISIBLE);
                        header.bringToFront();
                        if (listener != null) listener.refresh();
                    } else {
                        loading = true;
                        if (footer == null) footer = indicator("加载中…", Gravity.BOTTOM);
                        footer.setVisibility(VISIBLE);
                        footer.bringToFront();
                        if (listener != null) listener.loadMore();
                    }
                }
                return true;
        }
        return true;
    }
}
