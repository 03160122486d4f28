/*
 * RecyclerView that lets a row be dragged sideways to reveal a menu on its left, its right or both
 * sides, as chosen by setMode. ACTION_DOWN records the touch point, the row under it and the drag
 * limits taken from that row's padding. ACTION_MOVE decides once per gesture whether a horizontal
 * drag has begun and then scrolls that row's content. ACTION_UP calls settleSwipe, which snaps the
 * row open or closed on a Scroller that computeScroll steps each frame, applying the offset to
 * swipedView through scrollTo.
 */
package com.brineto.xcommunity.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * 实现左侧右侧侧滑菜单
 */
public class SlideRecyclerView extends RecyclerView {

    public static int MODE_NONE = 0;
    public static int MODE_START = 1; //左侧滑
    public static int MODE_END = 2; //右侧滑
    public static int MODE_BOTH = 3; //左右侧滑

    private int mode = MODE_NONE;
    /**
     * Point of the last ACTION_DOWN in this view's coordinates, and every later move is measured
     * from it.
     */
    private int downX;
    private int downY;
    /**
     * To start a swipe, movement must go past this distance horizontally and stay under it
     * vertically.
     */
    private int touchSlop;
    /**
     * Set on ACTION_DOWN from the padding of the touched row; only the sides the current mode uses
     * are refreshed, and the others keep their last value.
     */
    private int leftLimit = 0;
    private int rightLimit = 0;
    /**
     * NO_POSITION when the touch began outside any item, which stops the swipe check on
     * ACTION_MOVE.
     */
    private int downPosition;
    private View swipedView;
    private boolean swiping = false;
    /**
     * Set by the reveal methods and cleared by closeMenu, so a touch that arrives while a menu is
     * open only closes it.
     */
    private boolean animating = false;
    private Scroller scroller;


    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        int x = (int) e.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //不处理侧滑菜单返回super.onTouchEvent
                if (mode == MODE_NONE) {
                    return super.onTouchEvent(e);
                }

                //如果已有侧滑菜单展开则收回
                if (animating) {
                    closeMenu();
                    // The press is not passed to super, so it starts neither a click nor a list
                    // scroll.
                    return false;
                }
                //如果滑动还未完全停止
                if (!scroller.isFinished()) {
                    // While a snap animation is still running, new presses are ignored.
                    return false;
                }

                downX = (int) e.getX();
                downY = (int) e.getY();

                swipedView = super.findChildViewUnder(downX, downY);
                downPosition = getChildAdapterPosition(swipedView);
                //如果不在item上
                if (downPosition == NO_POSITION) {
                    return super.onTouchEvent(e);
                }
                //初始化区域,如果mode是左右双侧侧滑
                if (mode == MODE_BOTH) {
                    leftLimit = -swipedView.getPaddingLeft();
                    rightLimit = -swipedView.getPaddingRight();
                }

                //如果只有左侧
                else if (mode == MODE_START) {
                    leftLimit = -swipedView.getPaddingLeft();
                }
                //如果只有右侧
                else if (mode == MODE_END) {
                    rightLimit = -swipedView.getPaddingRight();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //尚未开始侧滑且横向移动超过阈值,判断是否开始侧滑
                if (!swiping
                        && downPosition != NO_POSITION
                        && Math.abs(e.getX() - downX) > touchSlop
                        && Math.abs(e.getY()-downY) < touchSlop) {
                    // A positive offset means the finger moved left; for example downX 300 and x
                    // 240 give 60, which selects the right-hand menu.
                    int offset = downX - x; //计算移动距离

                    //如果向左划且模式包含右侧菜单,设置正在滑动
                    if (offset > 0 && (mode == MODE_BOTH || mode == MODE_END)) {
                        swiping = true;

                    }
                    //如果向右划且模式包含左侧菜单,设置正在滑动
                    else if (offset < 0 && (mode == MODE_BOTH || mode == MODE_START)) {
                        swiping = true;
                    } else {
                        swiping = false;
                    }
                    //发送取消事件
                    MotionEvent cancelEvent = MotionEvent.obtain(e);
                    // A copy of this move, relabelled as a cancel with the pointer index packed
                    // into the action, runs through this method and reaches super, so the list
                    // drops the gesture it had been tracking; it is sent whether or not a swipe
                    // started.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | e.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
                    onTouchEvent(cancelEvent);
                }
                //如果正在拦截事件
                if (swiping) {
                    //不允许父view拦截事件
                    requestDisallowInterceptTouchEvent(true);
                    //当前移动距离
                    int offset = downX - x;
                    //向右划,展开左侧菜单
                    if (offset < 0 && (mode == MODE_BOTH || mode == MODE_START)) {
                        if (Math.abs(offset) >= leftLimit) {
                            offset = -leftLimit;
                        }
                        // A negative x in scrollTo shifts the row's content to the right, exposing
                        // its left side.
                        swipedView.scrollTo(offset, 0);
                    } else if (offset > 0 && (mode == MODE_BOTH || mode == MODE_END)) {
                        if (Math.abs(offset) >= rightLimit) {
                            offset = rightLimit;
                        }
                        // A positive x shifts the content to the left, exposing its right side.
                        swipedView.scrollTo(offset, 0);
                    } else {
                        swipedView.scrollTo(0, 0);
                    }
                    // Consuming the move here keeps super from also scrolling the list.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    swiping = false;
                    // settleSwipe reads the row's scroll position where the finger left it.
                    settleSwipe();
                }
                break;
            default:
                break;
        }

        return super.onTouchEvent(e);
    }

    /**
     * 判断展开哪个菜单或者收回
     */
    private void settleSwipe() {
        //不处理侧滑
        if (mode == MODE_NONE) {
            return;
        }

        //右侧菜单滑出
        if (swipedView.getScrollX() > 0
                && (mode == MODE_BOTH || mode == MODE_END)) {
            //大于菜单一半则显示全部
            if (swipedView.getScrollX() >= rightLimit / 2) {
                // This uses integer half of the limit; with rightLimit 200, a scrollX of 120 is at
                // least 100 and reveals the menu, while 80 closes it.
                revealRightMenu();
            } else {
                closeMenu();
            }

        } else if (swipedView.getScrollX() < 0
                && (mode == MODE_BOTH || mode == MODE_START)) {
            if (swipedView.getScrollX() <= -leftLimit / 2) {
                revealLeftMenu();
            } else {
                closeMenu();
            }
        } else {
            closeMenu();
        }
    }

    //展开左侧侧滑菜单
    private void revealLeftMenu() {
        animating = true;
        int dx = leftLimit + swipedView.getScrollX();
        // The duration in milliseconds equals the distance in pixels, so longer snaps take
        // proportionally longer.
        scroller.startScroll(swipedView.getScrollX(), 0, -dx, 0, Math.abs(dx));
        postInvalidate();
    }

    private void revealRightMenu() {
        animating = true;
        int dx = rightLimit - swipedView.getScrollX();
        scroller.startScroll(swipedView.getScrollX(), 0, dx, 0, Math.abs(dx));
        postInvalidate();
    }

    //收回侧滑菜单
    private void closeMenu() {
        animating = false;

        // The row animates back to 0; for example scrollX 120 moves by -120 over 120 ms.
        scroller.startScroll(swipedView.getScrollX(), 0, -swipedView.getScrollX(), 0, Math.abs(swipedView.getScrollX()));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // While the Scroller is still running, each frame applies its current position to the row
        // and asks for one more redraw until it finishes.
        if (scroller.computeScrollOffset()) {
            swipedView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
