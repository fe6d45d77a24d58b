/*
 * Hosts a pull-to-refresh WebView inside a RelativeLayout and shows a loading page, an error view
 * or the page content depending on how each load ends. After inflation, onFinishInflate registers
 * for bus events, finds the child views, wires the chrome client, web client and download
 * listener, then creates the main-thread handler and the 30-second timeout task. Callers fill
 * mUrl, mUsePost, mWithHead and mPostData through loadWebUrl or postWebUrl, which call loadUrl to
 * reset the per-load flags, arm the timeout and send a JSON body or headers. The progress
 * callback, the error callbacks and the timeout share mHasError, mIsTimeout and
 * mHadHandleFinishRender to choose the visible view, and timing events are reported once per load.
 * loadUrl only loads once initWebViewInterface has created mWebAppInterface.
 */
package com.xm.ark.adcore.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonConfirmDialog;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AdLogFormatter;
import unnamed.AdSdkCore;
import unnamed.BaseWebChromeClient;
import unnamed.CodeEvent;
import unnamed.CommonEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.EventReporter;
import unnamed.RefreshListener;
import unnamed.StringDecoder;
import unnamed.StringEvent;
import unnamed.StringPair;
import unnamed.WebViewCallback;
import unnamed.WebViewClickListener;
import unnamed.WebViewUtils;

public class SceneSdkWebView extends RelativeLayout implements IBaseWebViewContainer, BaseWebChromeClient.FileChooserCallBack {

    /**
     * Read once when the view is constructed and passed to WebViewUtils.initWebView, so later
     * changes to the SDK debug mode do not reach an existing view.
     */
    public boolean DEBUG = AdSdkCore.isDebugMode();
    public final String TAG = getClass().getSimpleName();
    /**
     * Delay in milliseconds before mTimeoutRunnable marks the load as failed; loadUrl posts it,
     * and the first progress callback reaching 100 cancels it.
     */
    public final long LOAD_TIME_OUT = 30000;
    public CommonPullToRefreshWebView mPullToRefreshWebView;
    public CommonErrorView mNodataView;
    public CommonPageLoading mPageLoading;
    public ViewGroup mNativeAdGroup;
    public String mUrl;
    /**
     * Set by main-frame errors, by lost network during progress, or by the timeout; read when
     * progress reaches 100 to pick the error view over the content, and by reFreshData to choose a
     * full reload.
     */
    public boolean mHasError = false;
    /**
     * Set only by the timeout task and consumed by the next progress-100 callback, which then
     * leaves the error view in place.
     */
    public boolean mIsTimeout = false;
    public boolean mLoadSuccess = false;
    public boolean mWithHead = true;
    /**
     * Chooses between WebViewUtils.postJson and a GET with headers, for the first load and for
     * links followed in shouldOverrideUrlLoading; loadWebUrl clears it and postWebUrl sets it.
     */
    private boolean mUsePost = true;
    /**
     * Makes the finish-render handling run only once per load; reset by onPageStarted, by
     * overridden navigation and by loadUrl.
     */
    private boolean mHadHandleFinishRender = false;
    /**
     * When true, onResume and onPause call into page script.
     */
    public boolean callbackWhenResumAndPause = true;
    /**
     * Limits the response-time report to one per load; reset wherever a new load is issued.
     */
    private boolean mHadUploadResponse = false;
    /**
     * Limits uploadFinishEvent to one report per load, so whichever of the finish or error
     * callbacks comes first is the one reported.
     */
    private boolean mHadUploadFinishEvent = false;
    private SceneAdPath mAdPath = null;
    public Handler mHandler;
    public SceneSdkBaseWebInterface mWebAppInterface;
    public ObservableWebView mContentWebView;
    /**
     * When true, onBackPress hands the back key to page script and reports it as handled.
     */
    private boolean takeOverBackPressed;
    private BaseWebChromeClient.FileChooserCallBack mOpenFileChooserCallBack;
    private LoadedListener mILoadListener;
    public Runnable mTimeoutRunnable;
    private ViewGroup mFlAdContainer;
    public boolean whenLoginReloadPage;
    private DayRewardFloatView mDayRewardFloatView;
    /**
     * JSON object text whose top-level keys are merged into every request body; only postWebUrl
     * sets it, and it stays for later loads.
     */
    private String mPostData;
    /**
     * 是否响应网页消息事件
     **/
    private boolean mOnNotify = true;

    /**
     * Receives page-started, progress, title and completion callbacks for each load.
     */
    private WebViewCallback mWebLoadListener;

    /**
     * All setup waits for onFinishInflate, so a view built in code without inflation has no child
     * views, handler or timeout task.
     */
    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates what loadUrl needs to schedule the timeout; onFinishInflate calls it after initView.
     */
    private void initData() {
        initHandler();
        initTimeoutRunable();
    }

    private void initHandler() {
        // Bound to the main looper so the timeout task, which hides and shows views, runs on the
        // UI thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Start time of the current load in milliseconds; the reports subtract it from the current
     * time.
     */
    private long mStartLoadTime;

    /**
     * Reports elapsed time, the current URL and whether the page finished (true from
     * onPageFinished, false from the error callbacks). For example, a load started at 1000 ms and
     * finished at 3500 ms reports 2500; any later call for the same load is dropped until loadUrl
     * or overridden navigation clears the flag.
     */
    private void uploadFinishEvent(WebView webView, boolean isFinish) {
        if (!mHadUploadFinishEvent) {
            mHadUploadFinishEvent = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), System.currentTimeMillis() - mStartLoadTime);
            map.put(StringDecoder.decode(""), webView.getUrl());
            map.put(StringDecoder.decode(""), isFinish);
            EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), map);
        }
    }

    /**
     * Delegates with no null check, so it must be called after inflation and before destroy.
     */
    public void addJavascriptInterface(Object obj) {
        mContentWebView.addJavascriptInterface(obj);
    }

    public boolean canGoBack() {
        if (mContentWebView != null) {
            return mContentWebView.canGoBack();
        }
        return false;
    }

    /**
     * Finishes the host only when the context is an Activity; otherwise it does nothing.
     */
    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Releases children and listeners, then clears the handler queue so a pending timeout cannot
     * run against views already set to null, and unregisters from the bus. Most methods null-check
     * afterwards and become no-ops.
     */
    public void destroy() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.finishRefresh();
            mPullToRefreshWebView.clearAnimation();
            mPullToRefreshWebView = null;
        }

        if (mContentWebView != null) {
            WebViewUtils.destroyWebView(mContentWebView);
            mContentWebView = null;
        }

        if (mWebAppInterface != null) {
            mWebAppInterface.destroy();
            mWebAppInterface = null;
        }

        if (mPageLoading != null) {
            mPageLoading.clearAnimation();
            mPageLoading = null;
        }

        if (mNodataView != null) {
            mNodataView.setRefrshBtClickListner(null);
            mNodataView = null;
        }
        if (mWebLoadListener != null) {
            mWebLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mTimeoutRunnable = null;
        EventBusUtil.unregister(this);
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        takeOverBackPressed = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        callbackWhenResumAndPause = enable;
    }

    /**
     * Has no effect before initView; initView turns refresh off by default.
     */
    @Override
    public void enablePullToRefresh(boolean enable) {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.setEnableRefresh(enable);
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        whenLoginReloadPage = enable;
    }

    /**
     * Returns null for any context that is not an Activity itself, for example a wrapper context;
     * close and the dialogs below take this value.
     */
    @Override
    public Activity getActivity() {
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mFlAdContainer;
    }

    public String getFirstUrl() {
        return mUrl;
    }

    public JSONObject getPostData() {
        return null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up lazily on first use and cached afterwards.
        if (mNativeAdGroup == null) {
            mNativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return mNativeAdGroup;
    }

    public WebView getWebView() {
        return mContentWebView;
    }

    public void goBack() {
        if (mContentWebView != null) {
            mContentWebView.goBack();
        }
    }

    /**
     * Delivered by EventBus on the main thread; returns early when the event is null or the web
     * view was already released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent action) {
        if (action == null || mContentWebView == null) {
            return;
        }
        throw null;
    }

    public void hideContentView() {
        ViewUtils.hide(mContentWebView);
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(mPageLoading);
    }

    public void hideNoDataView() {
        ViewUtils.hide(mNodataView);
    }

    public void hideRefreshWebView() {
        ViewUtils.hide(mPullToRefreshWebView);
    }

    /**
     * When this fires it flags both timeout and error, stops any refresh animation and shows the
     * error view. The next progress-100 callback sees mIsTimeout, clears it and returns early, so
     * the error view stays up.
     */
    public void initTimeoutRunable() {
        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                mIsTimeout = true;
                mHasError = true;
                if (mPullToRefreshWebView != null) {
                    mPullToRefreshWebView.finishRefresh();
                }
                hideContentView();
                hideLoadingPage();
                showNoDataView();
            }
        };
    }

    /**
     * Every id must exist in the inflated layout, since each lookup is used without a null check.
     * Load-more and pull-to-refresh start disabled.
     */
    public void initView() {
        mNodataView = findViewById(R.id.no_data_view);
        mNodataView.setRefrshBtClickListner(new WebViewClickListener(this));
        mPageLoading = findViewById(R.id.page_loading);
        mPullToRefreshWebView = findViewById(R.id.share_order_webView);
        mPullToRefreshWebView.setEnableLoadMore(false);
        enablePullToRefresh(false);
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        initWebView();
    }

    public void initWebView() {
        // The content web view is the refreshable child of the pull-to-refresh layout, so both
        // share one lifetime.
        mContentWebView = (ObservableWebView) mPullToRefreshWebView.getRefreshableView();
        mContentWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        WebViewUtils.initWebView(getContext(), mContentWebView, DEBUG);
        mContentWebView.setWebChromeClient(new BaseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Handles the first time progress reaches 100 in a load; LoadedListener and
                // onRefreshComplete run even when the load had already timed out.
                if (!mHadHandleFinishRender && i >= 100) {
                    if (mILoadListener != null) {
                        mILoadListener.onLoaded();
                    }
                    onRefreshComplete();
                    // The timeout already showed the error view, so this only consumes the flag.
                    // mHadHandleFinishRender stays false and the progress listener below is
                    // skipped for this call; a later 100 in the same load goes through the error
                    // branch because mHasError is still set.
                    if (mIsTimeout) {
                        mIsTimeout = false;
                        return;
                    } else {
                        mHadHandleFinishRender = true;
                        // Success: loading and error views hide and the web content shows.
                        if (!mHasError) {
                            mLoadSuccess = true;
                            hideLoadingPage();
                            hideNoDataView();
                            showContentView();
                            showRefreshWebView();
                        } else {
                            showNoDataView();
                            hideLoadingPage();
                            hideContentView();
                            hideRefreshWebView();
                            // Resets the flag for the next load after the error view has been
                            // shown.
                            mHasError = false;
                        }
                        // The load has reached a result, so the pending timeout must not fire and
                        // replace the visible view.
                        if (mHandler != null && mTimeoutRunnable != null) {
                            mHandler.removeCallbacks(mTimeoutRunnable);
                        }
                        if (mWebLoadListener != null) {
                            mWebLoadListener.onComplete();
                        }
                        // Response time is measured up to the first full progress, separately from
                        // the finish event.
                        if (!mHadUploadResponse) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(StringDecoder.decode(""), System.currentTimeMillis() - mStartLoadTime);
                            map.put(StringDecoder.decode(""), webView.getUrl());
                            EventReporter.getInstance(SceneSdkWebView.this.getContext()).reportMap(StringDecoder.decode(""), map);
                            mHadUploadResponse = true;
                        }
                    }
                } else {
                    // While progress is below 100, or after the finish handling, a lost network
                    // marks the load as failed. For example, progress 40 while offline sets
                    // mHasError, and the later 100 shows the error view.
                    if (!Machine.isNetworkOK(SceneSdkWebView.this.getContext())) {
                        mHasError = true;
                    }
                }
                // Forwarded on every call except a progress-100 call that consumed a timeout.
                if (mWebLoadListener != null) {
                    mWebLoadListener.onProgressChanged(i);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mWebLoadListener != null) {
                    mWebLoadListener.onReceivedTitle(title);
                }
            }
        });
        mContentWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Reports success unless an error callback already reported this load.
                uploadFinishEvent(webView, true);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Resets the result flags for every page start, including redirects and history
                // navigation that do not pass through shouldOverrideUrlLoading.
                mHasError = false;
                mLoadSuccess = false;
                mHadHandleFinishRender = false;
                LogUtils.logi(TAG, StringDecoder.decode(""));
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                // Below API 23 this older callback is the only error signal, so any failure marks
                // the load; from API 23 the request-based overload decides using the main-frame
                // check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mHasError = true;
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                }
                uploadFinishEvent(webView, false);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                //SSL证书验证失败的时候取消加载
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // URLs that WebViewUtils handles are consumed here. Every other URL is loaded by
                // this code with the same body or headers as loadUrl, and true is returned so the
                // WebView does not load it a second time.
                boolean isInterceptBySdk = WebViewUtils.handleSpecialUrl(getContext(), s);
                if (isInterceptBySdk) {
                    return true;
                } else {
                    // Unlike loadUrl, this path neither shows the loading page nor arms the
                    // timeout.
                    mLoadSuccess = false;
                    mHasError = false;
                    try {
                        JSONObject data = new JSONObject();
                        HashMap<String, String> header = new HashMap<>();
                        if (mAdPath != null) {
                            JSONObject adPathInfo = new JSONObject();
                            adPathInfo.put(StringDecoder.decode(""), mAdPath.getActivityEntrance());
                            adPathInfo.put(StringDecoder.decode(""), mAdPath.getActivitySource());
                            data.put(StringDecoder.decode(""), adPathInfo);
                            header.put(StringDecoder.decode(""), adPathInfo.toString());
                        }
                        if (mWithHead) {
                            JSONObject pheadData = NetSeverUtils.getPheadJson(getContext());
                            data.put(StringDecoder.decode(""), pheadData);
                            header.put(StringDecoder.decode(""), pheadData.toString());
                            data.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader());
                            header.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader().toString());
                        }

                        // Keys from mPostData are put last, so they replace any same-named keys
                        // set above. Text that is not a JSON object throws, and the catch below
                        // then skips the load for this URL.
                        if (mPostData != null && !TextUtils.isEmpty(mPostData)) {
                            JSONObject otherData = new JSONObject(mPostData);
                            Iterator<String> iterator = otherData.keys();
                            while (iterator.hasNext()) {
                                String next = iterator.next();
                                Object value = otherData.get(next);
                                data.put(next, value);
                            }

                        }

                        // POST sends the data as the body; GET sends the header map, or loads the
                        // plain URL when the data text equals the decoded constant.
                        if (mUsePost) {

                            WebViewUtils.postJson(webView, s, data);
                        } else {
                            String dataStr = data.toString();
                            if (!TextUtils.isEmpty(dataStr) && !dataStr.equals(StringDecoder.decode(""))) {
                                webView.loadUrl(s, header);
                                // Each load is also passed to the SensorsData helper so its
                                // auto-tracking sees the request.
                                SensorsDataAutoTrackHelper.loadUrl2(webView, s, header);
                            } else {
                                webView.loadUrl(s);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, s);
                            }
                        }

                    } catch (Exception e) {

                    }
                    // Counters reset after the request is issued, so timing and the once-only
                    // reports start fresh for the new page.
                    mHadUploadResponse = false;
                    mHadUploadFinishEvent = false;
                    mHadHandleFinishRender = false;
                    mStartLoadTime = System.currentTimeMillis();
                    if (mWebLoadListener != null) {
                        mWebLoadListener.onPageStarted(s);
                    }
                    return true;
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame failures mark the load as failed, but a subresource failure
                // still reports a failed finish event first, and the later onPageFinished report
                // is then dropped.
                if (request.isForMainFrame()) {
                    mHasError = true;
                    LogUtils.logi(TAG, StringDecoder.decode(""));
                }
                uploadFinishEvent(webView, false);
            }

        });

        // Downloads need confirmation: a dialog shows the host and any file name, and the file is
        // fetched only on confirm.
        mContentWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                final CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());

                // The file name is taken first from the first URL piece, split on the decoded
                // separator, that contains the decoded marker, cut just after the end of that
                // marker.
                String fileName = "";
                if (url != null) {
                    String[] data = url.split(StringDecoder.decode(""));
                    for (String str :
                            data) {
                        if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(""))) {
                            int index = str.indexOf(StringDecoder.decode(""));

                            fileName = str.substring(0, index + StringDecoder.decode("").length());
                            break;
                        }
                    }
                }//首先尝试从链接中找到文件名
                // Falls back to the content-disposition text after the decoded match when the URL
                // yields no name.
                if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
                    final String match = StringDecoder.decode("");
                    int index = contentDisposition.indexOf(match);
                    if (index >= 0) {
                        index += 9;
                        fileName = contentDisposition.substring(index);
                    }
                }

                // A name that fails URL decoding is kept as it was.
                try {
                    fileName = URLDecoder.decode(fileName, StringDecoder.decode(""));
                } catch (Exception e) {
                    // do nothing
                }
                // A null URL shows an empty host.
                String host = url != null ? Uri.parse(url).getHost() : "";
                dialog.title = StringDecoder.decode("");
                dialog.content = String.format(StringDecoder.decode(""), host,
                        !TextUtils.isEmpty(fileName) ? (StringDecoder.decode("") + fileName + StringDecoder.decode("")) : "");

                dialog.confirmText = StringDecoder.decode("");
                dialog.cancelText = StringDecoder.decode("");
                final String finalFileName = fileName;
                dialog.onButtonClickListener = new CommonConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        // Any failure, including a bridge never created by initWebViewInterface,
                        // is swallowed and the dialog still closes.
                        try {
                            mWebAppInterface.downloadFile(finalFileName, url);
                        } catch (Exception e) {

                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                };
                dialog.show();
            }
        });

        // Applies whatever callback was stored before inflation, possibly null;
        // setOnScrollChangedCallback also applies later ones directly.
        mContentWebView.setOnScrollChangedCallback(mOnScrollChangedCallback);
        // The refresh gesture goes through reFreshData, which reloads after a failure and
        // otherwise asks the page to refresh itself.
        mPullToRefreshWebView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mContentWebView != null) {
                    reFreshData();
                }
            }
        });

    }

    public void initWebViewInterface() {
        initWebViewInterface(null);
    }

    /**
     * The bridge reports to this view unless another container is given. Nothing happens before
     * initWebView, and a new call replaces the stored bridge.
     */
    public void initWebViewInterface(IBaseWebViewContainer container) {
        if (mContentWebView == null) {
            return;
        }
        if (container == null) {
            mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, this);
        } else {
            mWebAppInterface = new SceneSdkBaseWebInterface(getContext(), mContentWebView, container);
        }
        mContentWebView.setJavascriptInterface(mWebAppInterface);
    }

    /**
     * Timing flags reset even when the view or bridge is missing, in which case nothing loads but
     * the URL is still reported. The loading page covers the content until progress reaches 100.
     */
    public void loadUrl() {
        mHadUploadResponse = false;
        mHadUploadFinishEvent = false;
        mHadHandleFinishRender = false;
        mStartLoadTime = System.currentTimeMillis();
        if (mContentWebView != null && mWebAppInterface != null) {
            mLoadSuccess = false;
            mHasError = false;
            showLoadingPage();
            onRefreshComplete();
            hideNoDataView();
            hideContentView();
            // Removing before posting restarts the window. For example, a reload at 20 s into a
            // pending load moves the timeout from 30 s to 50 s, so the old load cannot fail the
            // new one.
            if (mHandler != null && mTimeoutRunnable != null) {
                mHandler.removeCallbacks(mTimeoutRunnable);
                mHandler.postDelayed(mTimeoutRunnable, LOAD_TIME_OUT);
            }
            try {
                JSONObject data = new JSONObject();
                HashMap<String, String> headreMap = new HashMap<>();
                if (mAdPath != null) {
                    JSONObject adPathInfo = new JSONObject();
                    adPathInfo.put(StringDecoder.decode(""), mAdPath.getActivityEntrance());
                    adPathInfo.put(StringDecoder.decode(""), mAdPath.getActivitySource());
                    data.put(StringDecoder.decode(""), adPathInfo);
                    headreMap.put(StringDecoder.decode(""), adPathInfo.toString());
                }
                if (mWithHead) {
                    JSONObject pheadData = NetSeverUtils.getPheadJson(getContext());
                    data.put(StringDecoder.decode(""), pheadData);
                    headreMap.put(StringDecoder.decode(""), pheadData.toString());
                    data.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader());
                    headreMap.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader().toString());
                }

                if (mPostData != null && !TextUtils.isEmpty(mPostData)) {
                    JSONObject otherData = new JSONObject(mPostData);
                    Iterator<String> iterator = otherData.keys();
                    while (iterator.hasNext()) {
                        String next = iterator.next();
                        Object value = otherData.get(next);
                        data.put(next, value);
                    }

                }

                if (mUsePost) {

                    WebViewUtils.postJson(mContentWebView, mUrl, data);
                } else {
                    String dataStr = data.toString();
                    if (!TextUtils.isEmpty(dataStr) && !dataStr.equals(StringDecoder.decode(""))) {
                        mContentWebView.loadUrl(mUrl, headreMap);
                        SensorsDataAutoTrackHelper.loadUrl2(mContentWebView, mUrl, headreMap);
                    } else {
                        mContentWebView.loadUrl(mUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(mContentWebView, mUrl);
                    }
                }

            } catch (Exception e) {

            }
        }
        // Sent whenever a URL is set, whether or not a load was issued above.
        if (mUrl != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), mUrl);
            EventReporter.getInstance(getContext()).reportMap(StringDecoder.decode(""), map);
        }
    }

    /**
     * Selects the GET path; mPostData stays as set by an earlier postWebUrl and is still merged
     * into the data that decides between the header and plain loads.
     */
    public void loadWebUrl(String url, boolean needHead) {
        mUsePost = false;
        mUrl = url;
        mWithHead = needHead;
        loadUrl();
    }

    /**
     * The return value tells the host whether to skip its own back handling.
     */
    public boolean onBackPress() {
        if (takeOverBackPressed) {
            WebViewUtils.evaluateJs(mContentWebView, StringDecoder.decode(""));
        }
        return takeOverBackPressed;
    }

    /**
     * Registers for events first, then finds views, then creates the handler and timeout task that
     * loadUrl uses.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        EventBusUtil.register(this);
        initView();
        initData();
    }

    public void onPause() {
        if (callbackWhenResumAndPause) {
            WebViewUtils.evaluateJs(mContentWebView, StringDecoder.decode(""));
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.finishRefresh();
        }
        if (mOnRefreshProxyListener != null) {
            mOnRefreshProxyListener.onComplete();
        }
    }

    public void onResume() {
        if (mWebAppInterface != null) {
            // Posts this bridge's flag with code 0; onWebNotifyEvent in each registered view keeps
            // mOnNotify true only when the flag matches, so only the resumed page answers web
            // message events.
            String flag = mWebAppInterface.getUniqueFlag();
            if (flag != null) {
                CodeEvent action = new CodeEvent(0, flag);
                EventBus.getDefault().post(action);
            }
        }
        if (callbackWhenResumAndPause) {

            WebViewUtils.evaluateJs(mContentWebView, StringDecoder.decode(""));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(CommonEvent action) {

        // Forwards the event type and data into a decoded script template, only while this view is
        // the active receiver and for code 0.
        if (mOnNotify && action != null && mContentWebView != null && action.getWhat() == 0) {
            StringPair bean = action.getData();
            String eventType = bean.name;
            String data = bean.value;
            AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), data, TAG);
            WebViewUtils.evaluateJs(mContentWebView,
                    WebViewUtils.fillPlaceholders(StringDecoder.decode(""), eventType, data));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(CodeEvent action) {
        if (action == null || mContentWebView == null) {
            return;
        }
        if (action.getWhat() == 0) {
            String flag = "";
            // With no bridge or no flag in the event, every view keeps receiving messages.
            if (mWebAppInterface != null && action.getData() != null) {
                flag = mWebAppInterface.getUniqueFlag();
                mOnNotify = flag.equals(action.getData());
            } else {
                mOnNotify = true;
            }
            LogUtils.logi(TAG, StringDecoder.decode("") + flag + StringDecoder.decode("") + mOnNotify);
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mOpenFileChooserCallBack != null) {

            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    /**
     * Selects the POST path and stores data that later loads and followed links also send.
     */
    public void postWebUrl(String url, String data, boolean needHead) {
        mUrl = url;
        mUsePost = true;
        mWithHead = needHead;
        mPostData = data;
        loadUrl();
    }

    @Override
    public void pullToRefresh() {
        if (mPullToRefreshWebView != null) {
            mPullToRefreshWebView.autoRefresh();
        }
    }

    /**
     * After a failure this reloads fully through loadUrl; otherwise it asks the page script to
     * refresh its own content.
     */
    public void reFreshData() {
        if (mContentWebView != null) {
            if (mHasError) {
                loadUrl();
            } else {
                WebViewUtils.evaluateJs(mContentWebView, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Repeats the last request through WebView.reload, without the loading page, the timeout or
     * the rebuilt body that reload uses through loadUrl.
     */
    public void reLoadUrl() {
        if (mContentWebView != null) {
            mContentWebView.reload();
        }
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    public void setActionButtons(String data) {
    }

    public void setAdPath(SceneAdPath adPath) {
        mAdPath = adPath;
    }

    public void setCusWebLoadListener(WebViewCallback iWebViewLoadListener) {
        this.mWebLoadListener = iWebViewLoadListener;
    }

    public void setFileChooserCallBack(BaseWebChromeClient.FileChooserCallBack mOpenFileChooserCallBack) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    public void setLoadListener(LoadedListener iLoadListener) {
        this.mILoadListener = iLoadListener;
    }

    private OnRefreshProxyListener mOnRefreshProxyListener;

    public void setOnRefreshProxyListener(OnRefreshProxyListener listener) {
        this.mOnRefreshProxyListener = listener;
    }

    private ObservableWebView.OnScrollChangedCallback mOnScrollChangedCallback;

    /**
     * Stored for initWebView and applied at once when the web view already exists.
     */
    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback callback) {
        this.mOnScrollChangedCallback = callback;
        if (mContentWebView != null) {
            mContentWebView.setOnScrollChangedCallback(callback);
        }
    }

    public void showContentView() {
        ViewUtils.show(mContentWebView);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardBean) {
        // A new dialog is built on each call; null beans are ignored.
        if (rewardBean != null) {
            DayRewardExitTipDialog dayRewardExitTipDialog = new DayRewardExitTipDialog(getActivity());
            dayRewardExitTipDialog.showWithBean(rewardBean);
        }
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
        }
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(mPageLoading);
    }

    public void showNoDataView() {
        ViewUtils.show(mNodataView);
    }

    public void showRefreshWebView() {
        ViewUtils.show(mPullToRefreshWebView);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean rewardBean) {
        if (mDayRewardFloatView == null) {
            // The ViewStub is inflated on the first call only; later calls reuse the cached view.
            mDayRewardFloatView = (DayRewardFloatView) ((ViewStub) findViewById(R.id.day_reward_container)).inflate();
        }
        mDayRewardFloatView.setAuto(false);
        mDayRewardFloatView.setData(rewardBean);
    }

    @Override
    public void updateTipStatus(int rewardId) {

    }

    /**
     * Called when progress first reaches 100 in a load, even when that load already timed out.
     */
    public static interface LoadedListener {
        public void onLoaded();
    }

    /**
     * Called on every onRefreshComplete, including the one at the start of each loadUrl.
     */
    public static interface OnRefreshProxyListener {
        public void onComplete();
    }

}
