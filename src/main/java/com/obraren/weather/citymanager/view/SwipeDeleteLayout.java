/*
 * FrameLayout whose last child can be dragged horizontally over its first child, with the gesture
 * handled by a ViewDragHelper and a SwipeDeleteDragCallback. onFinishInflate picks the two
 * children. onLayout recomputes the drag limits from the menu's width and reapplies the stored
 * offset. The touch overrides and computeScroll feed events and settle frames to the helper. The
 * public fields hold the shared state, and the layout itself is handed to the callback at
 * construction.
 */
package com.obraren.weather.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import unnamed.SwipeDeleteDragCallback;

/**
 * 左滑删除布局：第一个子View是底下的删除菜单（靠右），最后一个子View是内容，
 * 内容左滑露出菜单，滑过菜单宽度的1/3松手即打开，否则归位
 */
public class SwipeDeleteLayout extends FrameLayout {

    public interface OnSwipeListener {
        void open();

        void close();
    }

    public ViewDragHelper dragHelper;
    public View contentView;
    public View menuView;
    /**
     * 打开时内容左移的距离（菜单宽度）
     */
    public int openWidth;
    /**
     * 关闭时内容的left
     */
    public int closedPosition;
    /**
     * 内容的top，拖动时不变
     */
    public int restTop;
    /**
     * 水平拖动范围
     */
    public int dragRange;
    /**
     * 当前内容的水平位移
     */
    public int offset;
    public OnSwipeListener listener;

    public SwipeDeleteLayout(Context context) {
        this(context, null);
    }

    public SwipeDeleteLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDeleteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so every instance gets its helper.
        dragHelper = ViewDragHelper.create(this, new SwipeDeleteDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With a single child, menuView and contentView are the same view, which onLayout treats
        // as having no menu (openWidth 0).
        int count = getChildCount();
        if (count > 0) {
            menuView = getChildAt(0);
            contentView = getChildAt(count - 1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentView == null) {
            return;
        }
        // Recomputed on every layout so the limits follow the current padding and the menu's
        // measured width.
        closedPosition = getPaddingLeft();
        restTop = getPaddingTop();
        openWidth = menuView != null && menuView != contentView ? menuView.getWidth() : 0;
        dragRange = openWidth;
        // 保持拖动后的位置，避免重新布局时内容跳回
        if (offset != 0) {
            // offsetLeftAndRight moves the view by a delta, so subtracting the current left turns
            // offset into an absolute left. For example, offset -120 with left 0 gives a delta of
            // -120.
            contentView.offsetLeftAndRight(offset - contentView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take the gesture from the children once it detects a drag.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture, so the helper sees
        // every move and up event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Runs on each animation frame and keeps requesting frames while the helper is still
        // settling the content.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
