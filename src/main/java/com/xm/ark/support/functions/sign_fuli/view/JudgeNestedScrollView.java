/*
 * A NestedScrollView that takes a touch gesture for itself only when the movement is mostly
 * vertical, has passed the touch slop, scrolling is enabled, and it can still scroll in the
 * finger's direction. Otherwise the child keeps the events. ACTION_DOWN resets the per-gesture
 * totals and ACTION_MOVE adds to them, while onMeasure turns scrolling back on when the child's
 * height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * 根据滑动方向判断是否拦截触摸事件的NestedScrollView。
 *
 */
public class JudgeNestedScrollView extends NestedScrollView {

    /**
     * Totals and last positions are reset on each ACTION_DOWN, so they describe only the current
     * gesture.
     */
    public float totalMoveX;
    public float totalMoveY;
    public float lastTouchX;
    public float lastTouchY;
    public boolean needScroll = true;
    /**
     * Last measured height of the first child, used to detect content resizes.
     */
    public int childHeight = 0;
    public int touchSlop = 0;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration conf = ViewConfiguration.get(context.getApplicationContext());
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float dy = y - lastTouchY;
                // Totals sum the absolute steps, so back-and-forth motion keeps adding up. For
                // example, moves of (3,10) then (2,8) give totalMoveX 5 and totalMoveY 18, which
                // passes a slop of 8 as vertical.
                totalMoveX += Math.abs(x - lastTouchX);
                totalMoveY += Math.abs(y - lastTouchY);

                lastTouchX = x;
                lastTouchY = y;
                // Returning false leaves the events with the child for horizontal or still-small
                // movements, or when scrolling is switched off.
                if (totalMoveX >= totalMoveY || totalMoveY < touchSlop || !needScroll) {
                    return false;
                }
                // 向上滑动
                if (canScrollVertically(-1) && dy > 0) {
                    return true;
                }
                // 向下滑动
                if (canScrollVertically(1) && dy < 0) {
                    return true;
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN falls through to the super call so NestedScrollView still records
                // the start of the gesture.
                totalMoveX = totalMoveY = 0;
                lastTouchX = ev.getX();
                lastTouchY = ev.getY();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            int hh = getChildAt(0).getMeasuredHeight();
            // A height change sets needScroll to true again, so an earlier setNeedScroll(false)
            // lasts only until the content is resized.
            if (hh != childHeight) {
                childHeight = hh;
                needScroll = true;
            }
        }
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
