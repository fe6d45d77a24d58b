/*
 * RecyclerView placed inside a scrolling parent that decides, on each touch event, whether the
 * parent may intercept the gesture. lastX and lastY hold the previous event's position, so each
 * move is judged only by its latest step.
 */
package com.obraren.littleweather.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在外层列表里的列表：自己还能朝手指方向滑动时不让外层列表拦截
 */
public class NestRecyclerView extends RecyclerView {
    public float lastX;
    public float lastY;

    public NestRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    lastY = ev.getY();
                    // The parent is blocked on down, so it cannot take the gesture before the
                    // first move is judged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // For example, a move of 30 px left and 5 px down is horizontal: dx < 0 checks
                    // canScrollHorizontally(1), and if the list is already at its end, the parent
                    // is allowed to intercept. A tie, including no movement, uses the vertical
                    // check.
                    float dx = ev.getX() - lastX;
                    float dy = ev.getY() - lastY;
                    // 自己还能朝手指方向滑时不让外层拦截，滑到头后交给外层
                    boolean canScroll = Math.abs(dx) > Math.abs(dy)
                            ? canScrollHorizontally(dx < 0 ? 1 : -1)
                            : canScrollVertically(dy < 0 ? 1 : -1);
                    getParent().requestDisallowInterceptTouchEvent(canScroll);
                    // Updating on every move lets a direction change in mid-gesture be judged from
                    // the new step.
                    lastX = ev.getX();
                    lastY = ev.getY();
                    break;
                default:
                    // Up, cancel and all other actions release the block.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // Every event is still forwarded, so the list's own scrolling works as before.
        return super.dispatchTouchEvent(ev);
    }
}
