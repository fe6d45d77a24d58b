// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x (not served): a FrameLayout holding its content that refreshes when the content is pulled down.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Shows no header or footer. A pull only shifts the child views by half the finger distance, and a
 * release past 60dp starts the refresh.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The refresh listener: called with this layout when a pull-down is released past the refresh height. */
    public OnRefreshListener mRefreshListener;
    /** Whether pulling down refreshes. */
    public boolean mEnableRefresh = true;

    public boolean enableLoadMore;
    public OnRefreshListener loadMoreListener;
    public boolean refreshing;
    public float downY;
    public float offset;
    public final int touchSlop;
    public final int refreshHeight;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Whether pulling down refreshes. */
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    /** Whether pulling up at the end of the content loads more. */
    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Called with this layout when the content is pulled up at its end. */
    public void setOnLoadMoreListener(OnRefreshListener listener) {
        loadMoreListener = listener;
    }

    /** The refresh is over, the content goes back. */
    public void finishRefresh() {
        refreshing = false;
        moveContent(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && mEnableRefresh && !contentCanScroll(-1)
                    || dy < -touchSlop && enableLoadMore && !contentCanScroll(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    float dy = (ev.getY() - downY) / 2;
                    moveContent(dy > 0 && mEnableRefresh || dy < 0 && enableLoadMore ? dy : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (refreshing) {
                    return true;
                }
                if (offset >= refreshHeight && mRefreshListener != null) {
                    refreshing = true;
                    moveContent(refreshHeight);
                    mRefreshListener.onRefresh(this);
                    return true;
                }
                if (offset <= -refreshHeight && loadMoreListener != null) {
                    loadMoreListener.onRefresh(this);
                }
                moveContent(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    moveContent(0);
                }
                return true;
            default:
                return true;
        }
    }

    public boolean contentCanScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content.canScrollVertically(direction);
    }

    public void moveContent(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
