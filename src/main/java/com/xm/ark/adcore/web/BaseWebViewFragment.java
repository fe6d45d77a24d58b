/*
 * Hosts a web page inside a fragment as three stacked layers built in code: a pull-to-refresh web
 * view inside a content frame, an error view that starts hidden, and a loading page that starts
 * visible on top. The web client and the chrome client are both given this fragment, and they and
 * subclasses work through its public fields and hook methods. A main-thread handler holds delayed
 * work, and onDestroyView drops everything posted to it before it destroys the web view.
 */
package com.xm.ark.adcore.web;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;

import unnamed.BrowserWebViewClient;
import unnamed.WebProgressClient;

/**
 * 网页 Fragment 的基类：可下拉刷新的网页、加载中页面与错误页面，网页的加载进度由 WebProgressClient 处理
 */
public class BaseWebViewFragment extends Fragment {

    public static final String TAG = BaseWebViewFragment.class.getSimpleName();

    public String logTag = getClass().getSimpleName();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread where views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;

    public FrameLayout contentLayout;
    public CommonPullToRefreshWebView pullToRefreshWebView;
    public ObservableWebView webView;
    public View errorLayout;
    public View loadingPage;

    public boolean intercepted;
    public boolean skipLoadFinish;
    public boolean loadFailed;
    public boolean pageLoaded;
    public boolean loadFinished;

    /**
     * A FrameLayout draws its children in the order they were added. The loading page is added
     * last, so it covers both the error view and the web content until hideLoadingPage hides it.
     * The value -1 is MATCH_PARENT for every layer.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        contentLayout = new FrameLayout(inflater.getContext());
        pullToRefreshWebView = new CommonPullToRefreshWebView(inflater.getContext());
        webView = pullToRefreshWebView.getRefreshableView();
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        contentLayout.addView(pullToRefreshWebView, -1, -1);
        root.addView(contentLayout, -1, -1);
        errorLayout = new CommonErrorView(inflater.getContext());
        errorLayout.setVisibility(View.GONE);
        root.addView(errorLayout, -1, -1);
        loadingPage = new CommonPageLoading(inflater.getContext());
        root.addView(loadingPage, -1, -1);
        return root;
    }

    /**
     * loadingPage is null before onCreateView runs. onDestroyView does not clear it, so a call
     * made after that hides the old, detached view.
     */
    public void hideLoadingPage() {
        if (loadingPage != null) {
            loadingPage.setVisibility(View.GONE);
        }
    }

    /**
     * 网页加载失败，子类按需处理
     */
    public void onPageLoadFailed() {
    }

    /**
     * 网页加载完成，子类按需处理
     */
    public void onLoadFinished() {
    }

    /**
     * Pending handler work is removed before the web view is destroyed, so no delayed runnable
     * reaches it afterwards. webView is then set to null so later null checks treat it as gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
