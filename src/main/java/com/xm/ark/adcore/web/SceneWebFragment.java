/*
 * Hosts a SceneSdkWebView that loads a page with two ad-path values added as query parameters, and
 * ties the web view's pause and resume to the fragment's lifecycle and visibility. Callers set the
 * URL and default ad path before data initialization. initData then loads the page with any path
 * recorded by an earlier tab selection, or else with the default path. Later tab selections reload
 * the page with the new path. buildUrl rewrites each parameter already in the URL and appends the
 * ones that are missing.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;
import unnamed.TabSelectCallback;

public class SceneWebFragment extends BaseFragment implements TabSelectCallback {

    private SceneSdkWebView mSceneSdkWebView;
    private String mUrl;
    private SceneAdPath mAdPath;
    private SceneAdPath mTabSelectAdPath;

    public static SceneWebFragment newInstance() {
        return new SceneWebFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    public void initData() {
        if (mSceneSdkWebView != null) {
            mSceneSdkWebView.initWebViewInterface();

            // A tab selection received before initialization takes precedence over the path given
            // through setAdPath.
            SceneAdPath adPath = mTabSelectAdPath == null ? mAdPath : mTabSelectAdPath;
            mSceneSdkWebView.setAdPath(adPath);
            String realUrl = buildUrl(mUrl, adPath);
            mSceneSdkWebView.loadWebUrl(realUrl, true);
        }
    }

    @Override
    public void initView() {
        // The web view is looked up here, so initData and the lifecycle methods only act on it
        // once the view exists.
        mSceneSdkWebView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
    }

    @Override
    public boolean onBackPressed() {
        if (mSceneSdkWebView != null) {
            return mSceneSdkWebView.onBackPress();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSceneSdkWebView != null) {
            mSceneSdkWebView.destroy();

            // Clearing the reference makes the later null checks skip the destroyed web view.
            mSceneSdkWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSceneSdkWebView != null) {
            mSceneSdkWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume only while the fragment is visible to the user, so a hidden tab's page stays
        // paused.
        if (getUserVisibleHint() && mSceneSdkWebView != null) {
            mSceneSdkWebView.onResume();
        }
    }

    public void onTabSelect(SceneAdPath adPath, boolean select) {
        AdLogFormatter.appendLog(new StringBuilder()
                .append(StringDecoder.decode("")).append(select)
                .append(StringDecoder.decode("")), adPath != null ? adPath.toString() : "", null);

        if (!select) {
            LogUtils.logi(null, StringDecoder.decode(""));

            return;
        }
        // Before initData has run nothing is loaded yet, so the path is stored for initData to use
        // instead of loading now.
        if (!mIsInitData) {
            LogUtils.logw(null, StringDecoder.decode(""));

            mTabSelectAdPath = adPath;
            return;
        }

        LogUtils.logi(null, StringDecoder.decode(""));

        // After initialization each selection sets the new path and reloads the page with the URL
        // rebuilt for it.
        mSceneSdkWebView.setAdPath(adPath);
        String realUrl = buildUrl(mUrl, adPath);
        mSceneSdkWebView.loadWebUrl(realUrl, true);
    }

    public void setAdPath(SceneAdPath adPath) {
        mAdPath = adPath;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes are ignored before initialization and after onDestroy has cleared the
        // view.
        if (!mIsInitData || mSceneSdkWebView == null) {
            return;
        }

        if (isVisibleToUser) {
            mSceneSdkWebView.onResume();
        } else {
            mSceneSdkWebView.onPause();
        }
    }

    private String buildUrl(String url, SceneAdPath adPath) {
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (adPath == null) {
            // A new empty SceneAdPath lets the getters below run without null checks, and its
            // entrance and source values still go into the map.
            adPath = new SceneAdPath();
        }

        Map<String, String> appendParamMap = new HashMap<>();
        appendParamMap.put(StringDecoder.decode(""), adPath.getActivityEntrance());
        appendParamMap.put(StringDecoder.decode(""), adPath.getActivitySource());

        Uri uri = Uri.parse(url);
        Map<String, String> needAppendParamMap = new HashMap<>();
        for (Map.Entry<String, String> item : appendParamMap.entrySet()) {
            String key = item.getKey();
            // Keys with a missing or empty value in the URL are collected for appending, while
            // keys that already have a value are rewritten in place in the URL string.
            String existValue = uri.getQueryParameter(key);
            if (TextUtils.isEmpty(existValue)) {
                needAppendParamMap.put(key, item.getValue());
            } else {
                String appendKey = item.getKey();
                String appendValue = item.getValue();
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(appendKey)) {
                    // replaceAll reads the built pattern as a regular expression and replaces each
                    // match with the key joined to the new value.
                    url = url.replaceAll(StringDecoder.decode("") + appendKey + StringDecoder.decode(""),
                            AdLogFormatter.newBuilder(appendKey).append(StringDecoder.decode("")).append(appendValue).toString());
                }
            }
        }

        if (needAppendParamMap.size() > 0) {
            // The URL is parsed again because the rewrite step may have changed it, and
            // appendQueryParameter encodes each appended value.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> item : needAppendParamMap.entrySet()) {
                builder.appendQueryParameter(item.getKey(), item.getValue());
            }
            url = builder.toString();
        }

        return url;
    }
}
