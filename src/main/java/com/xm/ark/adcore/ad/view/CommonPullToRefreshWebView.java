/*
 * Pull-to-refresh wrapper whose single content child is an ObservableWebView filling the layout;
 * callers reach the page through getRefreshableView, start a refresh from code with autoRefresh
 * and end it with either completion method.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 可下拉刷新的网页容器：内容是一个 ObservableWebView
 */
public class CommonPullToRefreshWebView extends SmartRefreshLayout {

    private final ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return webView;
    }

    /**
     * 立即刷新（不等用户下拉）
     */
    public void autoRefresh() {
        // Calls the refresh listener inherited from SmartRefreshLayout directly, so no pull
        // animation plays; without a listener it does nothing.
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    public void onRefreshComplete() {
        finishRefresh();
    }

    public void refreshComplete() {
        finishRefresh();
    }
}
