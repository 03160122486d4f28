// Stand-in for the bm PhotoView library: an ImageView that, once enable()d, toggles 1x/2x zoom on a
// double tap; single taps still go to the click listener.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled, zoomed;
    private ScaleType baseType;
    private GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomed) {
                    unzoom();
                } else {
                    Matrix m = new Matrix(getImageMatrix());
                    m.postScale(2f, 2f, e.getX(), e.getY());
                    baseType = getScaleType();
                    zoomed = true;
                    setScaleType(ScaleType.MATRIX);
                    setImageMatrix(m);
                }
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    private void unzoom() {
        if (zoomed) {
            zoomed = false;
            setScaleType(baseType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        unzoom();
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once enabled, pinch, drag and fling do nothing here; the real PhotoView supports them,
        // while this one only toggles a 2x double-tap zoom around the tap point.
        if (!enabled) return super.onTouchEvent(event);
        detector.onTouchEvent(event);
        return true;
    }
}
