// Stand-in for the weigan LoopView library: a vertical wheel of strings whose centre item is the
// selection; dragging moves it and it snaps to an item on release.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the selection one row each time a drag passes half an item height and, on release, drops
 * the leftover offset at once. Unlike the weigan library, it has no fling or animated settling. It
 * also tells no listener when the selection changes, so callers must read getSelectedItem
 * themselves.
 */
public class LoopView extends View {
    private static final int VISIBLE = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight, density;
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float offset, lastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 36 * density;
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selected = 0;
        offset = 0;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    /** The item at the wheel's centre, as it shows. */
    public String getSelectedText() {
        return items.isEmpty() ? "" : items.get(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec), resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) return;
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(0xFFC0C0C0);
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int idx = selected + i;
            if (loop) idx = ((idx % n) + n) % n;
            else if (idx < 0 || idx >= n) continue;
            boolean centre = i == 0;
            paint.setColor(centre ? 0xFF313131 : 0xFFAFAFAF);
            paint.setTextSize((centre ? 18 : 15) * density);
            float y = cy + i * itemHeight + offset;
            canvas.drawText(items.get(idx), cx, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = items.size();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (n == 0) return true;
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2) {
                    if (!loop && selected == 0) { offset = itemHeight / 2; break; }
                    selected = (selected - 1 + n) % n;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2) {
                    if (!loop && selected == n - 1) { offset = -itemHeight / 2; break; }
                    selected = (selected + 1) % n;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return true;
    }
}
