// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout of SmartRefreshLayout 1.x (not served; members under the obfuscated names the code uses): a FrameLayout holding its content that refreshes when the content is pulled down.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** The refresh listener: called with this layout when a pull-down is released past the refresh height. */
    public OnRefreshListener oOooOOOo;
    /** Whether pulling down refreshes. */
    public boolean o0OO0o = true;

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

    /** setEnableLoadMore: whether pulling up at the end of the content loads more. */
    public void O0O00oo(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        O0O00oo(enable);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        oOooOOOo = listener;
    }

    /** setOnLoadMoreListener: called with this layout when the content is pulled up at its end. */
    public void oOOoOO0o(OnRefreshListener listener) {
        loadMoreListener = listener;
    }

    /** finishRefresh: the refresh is over, the content goes back. */
    public void o00OOO0() {
        refreshing = false;
        moveContent(0);
    }

    public void finishRefresh() {
        o00OOO0();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && o0OO0o && !contentCanScroll(-1)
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
                    moveContent(dy > 0 && o0OO0o || dy < 0 && enableLoadMore ? dy : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (refreshing) {
                    return true;
                }
                if (offset >= refreshHeight && oOooOOOo != null) {
                    refreshing = true;
                    moveContent(refreshHeight);
                    oOooOOOo.onRefresh(this);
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
