/*
 * ScrollView that lets its single child be dragged past the top or bottom edge at half the finger
 * speed, and snaps it back on release. onTouchEvent passes each event to handleTouch before normal
 * scrolling. handleTouch uses isAtEdge to decide when to shift the child with layout, and records
 * the child's resting bounds in originalBounds. restoreLayout puts the child back and clears that
 * record.
 */
package com.dradezo.blackcard.functions.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView滚动到边缘时可以拖动，松手后回弹到原来的位置
 */
public class MyScrollView extends ScrollView {
    /**
     * Finger travel is divided by this value, so the child moves half as far as the finger.
     */
    private static final int DRAG_DIVISOR = 2;
    private View contentView;
    /**
     * Empty while the child is at rest. It is set to the child's bounds on the first move of a
     * drag that happens at an edge, and cleared on restore.
     */
    private Rect originalBounds;
    private float lastY;


    public MyScrollView(Context context) {
        super(context);
        originalBounds = new Rect();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        originalBounds = new Rect();
    }

    /**
     * 布局加载完成后获取子View
     */
    @Override
    protected void onFinishInflate() {
        // Only the first child is dragged; with no child, touches go straight to ScrollView.
        if (getChildCount() > 0) {
            contentView = getChildAt(0); //获取嵌在ScrollView里面的View
        }
    }

    /**
     * 有子View时先处理拖动回弹，再交给ScrollView处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (contentView == null) {
            result = super.onTouchEvent(event);
        } else {
            handleTouch(event);
            // super.onTouchEvent still runs after the drag handling, so normal scrolling continues
            // alongside it.
            result = super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * 处理滑动事件
     *
     * @param event MotionEvent
     */
    public void handleTouch(MotionEvent event) {
        float y;
        int deltaY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //getY表示的是触点相对于其父布局的坐标，getRawY表示的是触点相对于屏幕的坐标。
                y = event.getY();
                // The cast applies to the difference before the division: moving from 100 to 130
                // gives (int)(-30) / 2 = -15, and the child is laid out 15 px lower.
                deltaY = (int) (lastY - y) / DRAG_DIVISOR;
                lastY = y;
                if (isAtEdge()) {
                    // The first move at an edge only records the resting bounds; shifting starts
                    // with the next move.
                    if (originalBounds.isEmpty()) {
                        originalBounds.set(contentView.getLeft(), contentView.getTop(),
                                contentView.getRight(), contentView.getBottom());
                    } else {
                        contentView.layout(contentView.getLeft(), contentView.getTop() - deltaY,
                                contentView.getRight(), contentView.getBottom() - deltaY);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                // Restores whenever bounds were recorded at an edge, even if the child never
                // actually shifted.
                if (isContentMoved()) {
                    restoreLayout();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 恢复布局的范围 向上 向下 ，左和右
     */
    public void restoreLayout() {
        // The animation's from and to offsets are the current top and the saved top. The layout
        // call then moves the child back at once, and clearing the bounds ends the drag.
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                contentView.getTop(), originalBounds.top);
        anim.setDuration(200);
        contentView.startAnimation(anim);
        contentView.layout(originalBounds.left, originalBounds.top,
                originalBounds.right, originalBounds.bottom);
        originalBounds.setEmpty();
    }

    /**
     * 判断内容视图是否已被拖动（是否记录了初始位置）
     */
    public boolean isContentMoved() {
        return !originalBounds.isEmpty();
    }

    /**
     * View 的宽高 判断滚动的视图是否在边缘
     */
    public boolean isAtEdge() {
        int innerHeight = contentView.getMeasuredHeight();
        int scrollViewHeight = getHeight();
        // For 2000 px of content in an 800 px view this is 1200. When the content is shorter than
        // the view it is negative, and only scrollY 0 counts as an edge.
        int maxYOffset = innerHeight - scrollViewHeight;
        int currentY = getScrollY();

        return currentY == 0 || currentY == maxYOffset;
    }
}
