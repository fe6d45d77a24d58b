/*
 * WebView subclass that forwards scroll changes as deltas to an optional callback and, once a
 * custom click listener is set, routes touches through a WebViewTouchListener built around this
 * view.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.WebViewTouchListener;
import wendu.dsbridge.DWebView;

/**
 * 可观察滚动与点击的网页：滚动时回调 OnScrollChangedCallback，轻点（非滑动）时回调自定义点击监听
 */
public class ObservableWebView extends DWebView {

    public View.OnClickListener onClickListener;
    private OnScrollChangedCallback onScrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    public void setCustomOncliclListener(View.OnClickListener listener) {
        onClickListener = listener;
        // Each call installs a new touch listener, replacing any set earlier through
        // setOnTouchListener; the click listener is stored in the public field first.
        setOnTouchListener(new WebViewTouchListener(this));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // Passes deltas, not positions: scrolling from top 120 to 150 gives dy = 30, and
            // scrolling back up gives a negative dy.
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public interface OnScrollChangedCallback {

        void onScroll(int dx, int dy);
    }
}
