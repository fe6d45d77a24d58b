/*
 * A sign-in page fragment that hosts a web view: initView finds the view and turns on
 * pull-to-refresh, and initData wires the web interface and ad path, then loads a URL built from a
 * decoded base path plus the URL-encoded startFrom. Pause, resume and destroy are forwarded to the
 * web view, and visibility changes do the same once data has been initialized. startFrom and
 * adPath are read only in initData, so they must be set before it runs for the page to use them.
 */
package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;

import java.net.URLEncoder;

import unnamed.StringDecoder;

/**
 * 签到福利主页
 *
 */
public class SceneSdkSignFragment extends BaseFragment {
    static {
        StringDecoder.decode("");
    }

    public static final String KEY_START_FROM = StringDecoder.decode("");

    public String startFrom = StringDecoder.decode("");

    public SceneSdkWebView webView;
    public SceneAdPath adPath;


    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    public SceneSdkSignFragment() {
        new Rect();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    public void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // The web view decides whether it consumes the back press, for example by going back
            // in its history; only without a view does the base class handle it.
            return webView.onBackPress();
        }
        return super.onBackPressed();
    }

    @Override
    public void initData() {
        if (webView != null) {
            webView.initWebViewInterface();
            webView.setAdPath(adPath);
            String encodedStartFrom = "";
            try {
                // If encoding throws, the value stays empty and the URL gets no start-from part.
                encodedStartFrom = URLEncoder.encode(startFrom, StringDecoder.decode(""));
            } catch (Exception e) {
            }
            webView.loadWebUrl(NetSeverUtils.getWebUrl(StringDecoder.decode("") + encodedStartFrom), true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is not visible to the user, such as a hidden page in a pager,
        // leaves its page paused.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            // Clearing the field makes any later lifecycle or visibility call skip the destroyed
            // view.
            webView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before data is initialized, visibility changes do not touch the web view; onResume
        // covers the first display.
        if (mIsInitData) {
            if (webView != null) {
                if (isVisibleToUser) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }
        }
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setIsHideStatusBar(boolean isHideStatusBar) {
    }
}
