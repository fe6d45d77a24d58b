/*
 * Shows a web page in an activity that is set up entirely from intent extras. The page can be
 * loaded with optional common headers and extra JSON fields, or sent as a POST, and JavaScript
 * bridges are attached to it. onCreate reads the extras, builds the action bar or guide bar,
 * installs the bridges (including a one-shot class taken from WebInterfaceRegistry), the chrome,
 * web and download clients and an optional daily task view, then calls loadPage. loadPage resets
 * the per-load flags that reportPageFinished checks and restarts a 30-second timeout runnable.
 * EventBus events carry a per-page unique flag so that only the page whose flag matches forwards
 * web messages to JavaScript; onDestroy and onDetachedFromWindow release the WebView, handler
 * posts, listeners and the EventBus registration.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonClickListener;
import com.xm.ark.adcore.web.actionbarbutton.view.MoreButtonClickListener;
import com.xm.ark.adcore.web.actionbarbutton.view.MoreMenuItemClickListener;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ContentLayoutListener;
import unnamed.HdAdDataHolder;
import unnamed.RefreshHelper;
import unnamed.ReloadCallback;
import unnamed.PullRefreshCallback;
import unnamed.StringPair;
import unnamed.StringEvent;
import unnamed.FilePathResolver;
import unnamed.WebProgressListener;
import unnamed.CommonEvent;
import unnamed.ImageLoader;
import unnamed.CommonWebViewClient;
import unnamed.CodeEvent;
import unnamed.AdSdkCore;
import unnamed.DownloadConfirmListener;
import unnamed.WebLoadFinishTask;
import unnamed.HideViewRunnable;
import unnamed.TimestampRecorder;
import unnamed.AndroidIdCopyListener;
import unnamed.WebViewTimerConsumer;
import unnamed.BaseWebChromeClient;
import unnamed.AdLogFormatter;
import unnamed.WebViewActivityListener;
import unnamed.WebViewUtils;
import unnamed.WebBackClickListener;
import unnamed.ActionBarButtonHandler;
import unnamed.ActionBarSettingPopup;
import unnamed.EventReporter;
import unnamed.StringDecoder;
import unnamed.HudongAdManager;
import unnamed.WebInterfaceRegistry;

/**
 * Serves as the container that JavaScript bridges receive (IBaseWebViewContainer), and takes
 * file-chooser callbacks through openFileChooserCallBack and showFileChooserCallBack.
 */
public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, BaseWebChromeClient.FileChooserCallBack {
    /**
     * Read once when the instance is constructed, then passed to WebViewUtils.initWebView in
     * onCreate.
     */
    public final boolean isTestEnv = AdSdkCore.isDebugMode();
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    public final String logTag = getClass().getSimpleName();
    public static final int defaultCode = 0;
    public String title;
    public String url;
    public String extraJson;
    /**
     * Defaults to true here and again as the default of its intent extra; when true, loadPage puts
     * the common header JSON into both the request headers map and the body object.
     */
    public boolean sendHeaders = true;
    /**
     * When true, loadPage sends the JSON object with WebViewUtils.postJson instead of calling
     * loadUrl.
     */
    public boolean postMode;
    /**
     * Only decides whether onCreate shows the guide bar instead of the action bar; refreshing
     * itself stays disabled until enablePullToRefresh(true) is called.
     */
    public boolean pullToRefreshEnabled;
    /**
     * Set from JavaScript through enableReloadWhenLogin; while true, any StringEvent reloads the
     * page.
     */
    public boolean reloadWhenLogin;
    /**
     * When true, the back key steps back through WebView history before it closes the activity.
     */
    public boolean webHistoryEnabled;
    public String pageId;
    public String jsInterfaceClassName;
    /**
     * Main bridge created in onCreate; loadPage leaves the WebView untouched while this is null,
     * and its unique flag identifies this page in CodeEvents.
     */
    public SceneSdkBaseWebInterface jsInterface;
    /**
     * Set from an intent extra; the task view is inflated only when this is true and the view was
     * not shown today.
     */
    public boolean showTaskView;
    /**
     * Stays false until the first startWebTaskIfNeeded call; later calls arm the task award.
     */
    public boolean taskViewShown;
    public String extraTag;
    /**
     * onBackPressed passes the back key to a script only when this, jsBackEnabled and
     * !loadingFinished all hold; loadPage resets the last two to false.
     */
    public boolean backPressEnabled;
    public boolean jsBackEnabled;
    public boolean loadingFinished;
    /**
     * When true, onPause and onResume each evaluate a script in the page; it can also be toggled
     * through enableOnResumeOnPause.
     */
    public boolean reloadOnResume;
    public boolean pageLoaded;
    /**
     * Value 1 hides the fake status bar view and makes the refresh container and WebView
     * transparent.
     */
    public int pageType;
    //颜色参数 string类型
    public String titleBarColor = StringDecoder.decode("");
    public String titleTextColor = StringDecoder.decode("");
    //返回按钮是否为深色
    public boolean darkBackButton = true;
    /**
     * Passed negated to StatusBarUtil.setTranslate in onCreate.
     */
    public boolean showStatusBarTranslate = true;
    //should this activity be full screen?
    public boolean fullScreen;
    //should this activity show a title?
    public boolean showTitle;
    /**
     * Holds a global layout listener and its content view; onDestroy removes that listener from
     * the view tree observer.
     */
    public ContentLayoutListener layoutListener;
    /**
     * Created lazily by setActionButtons and reused on later calls; onDestroy clears its view
     * references.
     */
    public ActionBarButtonHandler actionButtonsHelper;
    /**
     * Entrance and source are copied from the extras and fall back to default strings when the
     * keys are missing.
     */
    public SceneAdPath adPath;

    /**
     * Main-looper handler; every pending post is cleared and the field set to null in onDestroy.
     */
    public Handler mainHandler;
    /**
     * Posted 30 seconds after each loadPage call; an earlier pending copy is removed first so
     * reloads do not stack timeouts.
     */
    public Runnable timeoutRunnable;
    public Runnable reloadRunnable;

    public CommonActionBar actionBar;
    public View webviewGuideBar;
    //banner广告容器
    public ViewGroup bannerContainer;
    public TextView titleView;
    public IconImageView menuImage;
    public ImageView backButton;
    public ImageView closeButton;
    public ViewGroup nativeAdGroup;
    public CommonErrorView errorView;
    public CommonPageLoading loadingPage;
    public CommonPullToRefreshWebView pullToRefreshView;
    public ObservableWebView webView;
    public ProgressBar progressBar;
    public WebTaskView webTaskView;
    /**
     * Pending chooser callbacks; onActivityResult or the permission-denied path answers whichever
     * is set, with a Uri or with null.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    public DayRewardFloatView rewardFloatView;
    public View energyTip;
    public View energyCloseTip;

    /**
     * refreshing, statsReported and loadFinishedOnce are cleared at the start of every loadPage
     * call; pageStartTime is stamped there as the base for the load duration.
     */
    public boolean refreshing;
    public boolean statsReported;
    public boolean loadFinishedOnce;
    /**
     * Starts true and is rewritten by onWebNotifyEvent; while false, onWebMessageEvent drops
     * incoming messages.
     */
    public boolean matchesUniqueFlag = true;
    public long pageStartTime;
    /**
     * Taken from WebInterfaceRegistry.config at the end of onCreate; finish calls its ad
     * listener's onClose when it is set.
     */
    public HdAdDataHolder holder;
    public long lastLoadTime = 0L;
    public View.OnClickListener backClickListener;
    public View.OnClickListener closeClickListener;

    /**
     * Reports the load duration, the current URL and the error flag at most once per load:
     * statsReported blocks repeat calls until loadPage clears it. Example: pageStartTime 1000 and
     * current time 3500 give a reported duration of 2500 ms, and a second call for the same load
     * returns without reporting.
     */
    public static void reportPageFinished(CommonWebViewActivity activity, WebView view, boolean errorOccurred) {
        if (!activity.statsReported) {
            activity.statsReported = true;
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""),
                    System.currentTimeMillis() - activity.pageStartTime
            );
            map.put(StringDecoder.decode(""), view.getUrl());
            map.put(StringDecoder.decode(""), errorOccurred);
            EventReporter
                    .getInstance(activity.getApplicationContext())
                    .reportMap(StringDecoder.decode(""), map);
        }
    }

    /**
     * The container accessors below return views that stay null until onCreate assigns them.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /**
     * A null bean is ignored; otherwise a new exit tip dialog is created and shown for each call.
     */
    @Override
    public void showExitRewardView(AdModuleExcitationBean rewardBean) {
        if (rewardBean != null) {
            new DayRewardExitTipDialog(this).showWithBean(rewardBean);
        }
    }

    /**
     * Runs on the main thread. The event's content is not read: any StringEvent reloads the page,
     * but only while reloadWhenLogin is set and the WebView still exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(StringEvent event) {
        if (event != null && webView != null && reloadWhenLogin) {
            loadPage();
        }
    }

    /**
     * Every registered page receives the flag that a resumed page posts in onResume, and each one
     * compares it with its own bridge flag. Example: this page has flag "a" and the event carries
     * "b", so matchesUniqueFlag becomes false and this page stops forwarding web messages. A
     * missing bridge or missing event data resets it to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(CodeEvent event) {
        if (event != null && webView != null) {
            if(event.getWhat()==0) {
                String jsUniqueFlag = "";
                if (jsInterface != null && event.getData() != null) {
                    jsUniqueFlag = jsInterface.getUniqueFlag();
                    matchesUniqueFlag = jsUniqueFlag.equals(event.getData());
                } else {
                    matchesUniqueFlag=true;
                }

                LogUtils.logi(logTag, StringDecoder.decode("") + jsUniqueFlag + StringDecoder.decode("") + matchesUniqueFlag);
            }
        }
    }

    /**
     * Forwards a name/value message to the page only while matchesUniqueFlag is true; the pair is
     * filled into a script template with WebViewUtils.fillPlaceholders and evaluated in the
     * WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(CommonEvent event) {
        if (matchesUniqueFlag && event != null && webView != null) {
            if(event.getWhat()==0) {
                StringPair data = event.getData();
                AdLogFormatter.appendAndLog(new StringBuilder().append(StringDecoder.decode("")), data.value, logTag);
                WebViewUtils.evaluateJs(webView, WebViewUtils.fillPlaceholders(StringDecoder.decode(""), data.name, data.value));
            }
        }
    }

    /**
     * Reads every setting from the intent before any view is built, because the window flags,
     * layout choices and the first loadPage call all depend on them. The WebView clients are
     * installed before loadPage so the first load already goes through them, and the one-shot
     * registry values are taken and cleared within this call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageType = intent.getIntExtra(StringDecoder.decode(""), 0);
        title = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        sendHeaders = intent.getBooleanExtra(StringDecoder.decode(""), true);
        postMode = intent.getBooleanExtra(StringDecoder.decode(""), false);
        pullToRefreshEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        extraTag = intent.getStringExtra(StringDecoder.decode(""));
        backPressEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        reloadOnResume = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        showTitle = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraJson = intent.getStringExtra(StringDecoder.decode(""));
        webHistoryEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        intent.getStringExtra(StringDecoder.decode(""));
        pageId = intent.getStringExtra(StringDecoder.decode(""));
        jsInterfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        showTaskView = intent.getBooleanExtra(StringDecoder.decode(""), false);
        titleBarColor = intent.getStringExtra(StringDecoder.decode(""));
        titleTextColor = intent.getStringExtra(StringDecoder.decode(""));
        //返回按钮的颜色是否为深色
        darkBackButton = intent.getBooleanExtra(StringDecoder.decode(""), true);
        showStatusBarTranslate=intent.getBooleanExtra(StringDecoder.decode(""), true);
        adPath = new SceneAdPath();
        // The two path fields are set only when the intent has an extras bundle; otherwise adPath
        // keeps its defaults.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            adPath.setActivityEntrance(bundle.getString(StringDecoder.decode(""), StringDecoder.decode("")));
            adPath.setActivitySource(bundle.getString(StringDecoder.decode(""), StringDecoder.decode("")));
        }
        //eventbus
        EventBusUtil.register(this);
        // EventBus registration happens just above and is undone in onDestroy. Window features
        // must be requested before setContentView, which is why the full-screen flags are set at
        // this point.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        StatusBarUtil.setTranslate(this,!showStatusBarTranslate);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        // For page type 1, the fake status bar view is hidden right after the layout is inflated.
        if (pageType==1) {
            //隐藏status bar
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }

        // These helpers all hold this activity; the two runnables are posted or removed later
        // through mainHandler.
        layoutListener = new ContentLayoutListener(this);
        mainHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new WebLoadFinishTask(this);
        reloadRunnable = new HideViewRunnable(this);

        actionBar = findViewById(R.id.actionbar);
        View fadedStatusBArView = findViewById(R.id.common_webview_fade_status);
        // Parses the configured color and falls back to a fixed default on any exception; the
        // result is used for both the action bar and the fake status bar.
        int titleBarColor;
        try {
            titleBarColor = Color.parseColor(this.titleBarColor);
        } catch (Exception e) {
            titleBarColor = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.setBackgroundColor(titleBarColor);
        fadedStatusBArView.setBackgroundColor(titleBarColor);

        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(),fadedStatusBArView);
        actionBar.setTitle(title);
        int titleTextColor;
        try {
            titleTextColor = Color.parseColor(this.titleTextColor);
        } catch (Exception e) {
            titleTextColor = Color.parseColor(StringDecoder.decode(""));
        }
        actionBar.getTitle().setTextColor(titleTextColor);
        actionBar.getMenu().setTextColor(titleTextColor);
        actionBar.getBackButton().setImageResource(darkBackButton?R.mipmap.icon_common_back_black:R.mipmap.icon_common_back_white);
        // A long press on the action bar title is handled by AndroidIdCopyListener.
        actionBar.getTitle().setOnLongClickListener(new AndroidIdCopyListener(this));
        actionBar.setBackButtonOnClickListener(new WebBackClickListener(this));
        // Steps back through WebView history when there is any and otherwise finishes; the click
        // is tracked on both paths, and also when the WebView is already gone.
        backClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (webView == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    // Refreshes the close button after going back, so it disappears once no
                    // history is left.
                    updateCloseButtonVisibility();
                } else {
                    finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        closeClickListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        webviewGuideBar = (View) findViewById(R.id.webview_guide_bar);

        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuImage = (IconImageView) findViewById(R.id.menu_img);
        // This listener only records the click for tracking and does nothing else.
        menuImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
        );

        // A non-empty title forces the title on, even when the extra asked to hide it.
        if(!TextUtils.isEmpty(title)) {
            showTitle = true;
        }
        // Full screen hides the action bar, the guide bar and the fake status bar. Otherwise the
        // action bar shows only with a title and no pull-to-refresh, and the guide bar shows
        // exactly when pull-to-refresh was requested.
        if(fullScreen) {
            hideActionBar();
            hideWebviewGuideBar();
            //隐藏status bar
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            if(showTitle&&!pullToRefreshEnabled) {
                showActionBar();
            } else {
                hideActionBar();
            }
            if(pullToRefreshEnabled) {
                LogUtils.logi(logTag,StringDecoder.decode(""));
                ViewUtils.show(webviewGuideBar);
            } else {
                hideWebviewGuideBar();
            }
        }
        errorView = (CommonErrorView) findViewById(R.id.no_data_view);

        // The error view's refresh button simply runs loadPage again, which hides the error view.
        errorView.setRefrshBtClickListner(
                new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        loadPage();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }
        );
        loadingPage = (CommonPageLoading) findViewById(R.id.page_loading);
        pullToRefreshView = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // Refreshing starts disabled; a bridge call to enablePullToRefresh(true) turns it on.
        enablePullToRefresh(false);
        pullToRefreshView.setOnRefreshListener(new PullRefreshCallback(this));
        // The WebView is the refreshable child of the pull-to-refresh container, not a separate
        // view in the layout.
        webView = (ObservableWebView) pullToRefreshView.getRefreshableView();
        if (pageType==1) {
            pullToRefreshView.setBackgroundColor(Color.TRANSPARENT);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (webView != null) {
            jsInterface = new SceneSdkBaseWebInterface(this,webView,this);
            webView.setJavascriptInterface(jsInterface);
            // An optional extra bridge class named in the intent is created through its
            // no-argument constructor; any failure is only logged and the page still loads.
            if (!TextUtils.isEmpty(jsInterfaceClassName)) {
                try {
                    Object customInterface = Class.forName(jsInterfaceClassName).newInstance();
                    webView.addJavascriptInterface(customInterface);
                } catch (Exception e) {
                    LogUtils.logw(null, StringDecoder.decode(""));
                }
            }

            //java to js
            WebInterfaceRegistry registry = WebInterfaceRegistry.getInstance();
            // The registry holds a single pending (name, class) pair and it is cleared as soon as
            // it is read, so a registration applies only to the next activity created. A pair with
            // a null name or null class is dropped, and the class must have a (Context, WebView,
            // IBaseWebViewContainer) constructor.
            Pair<String,Class<? extends BaseWebInterface>> pair = registry.interfaces;
            registry.interfaces = null;

            if (pair != null) {
                Class<? extends BaseWebInterface> clazz = pair.second;
                if (clazz == null || pair.first == null) {
                    pair = null;
                }
                if (pair != null) {
                    try {
                        BaseWebInterface registeredInterface = clazz.getDeclaredConstructor(Context.class,WebView.class,IBaseWebViewContainer.class).newInstance(this,webView,this);
                        webView.addJavascriptInterface(registeredInterface, pair.first);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        WebViewUtils.initWebView(getApplicationContext(), webView, isTestEnv);

        webView.setWebChromeClient(new WebProgressListener(this,this));
        webView.setWebViewClient(new CommonWebViewClient(this));
        webView.setDownloadListener(new DownloadConfirmListener(this));

        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);

        bannerContainer = findViewById(R.id.fl_ad_container);
        nativeAdGroup = findViewById(R.id.native_ad_group);

        // The task view is shown unless the timestamp stored by TimestampRecorder falls on today's
        // day of the month. A missing app context or a stored value of 0 also counts as not shown.
        // Example: a stored time on day 12 while today is day 13 gives showedToday false, so the
        // view appears.
        if(showTaskView) {
            // the task view is shown unless it was already shown today
            boolean showedToday = true;
            if (AdSdkCore.getAppContext() != null) {
                long t = AdSdkCore.getAppContext()
                        .getSharedPreferences(TimestampRecorder.PREF_NAME, Context.MODE_PRIVATE)
                        .getLong(TimestampRecorder.KEY_TIME, 0L);
                if (t != 0L) {
                    Calendar shownCalendar = Calendar.getInstance();
                    shownCalendar.setTimeInMillis(t);
                    if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) != shownCalendar.get(Calendar.DAY_OF_MONTH)) {
                        showedToday = false;
                    }
                } else {
                    showedToday = false;
                }
            } else {
                showedToday = false;
            }
            if(!showedToday){
                if (webTaskView == null) {
                    // A ViewStub can be inflated only once, so the null check keeps this block
                    // from running twice; scroll and click listeners feed progress into the task
                    // view.
                    webTaskView = (WebTaskView) ((ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub)).inflate();
                    webView.setOnScrollChangedCallback(new WebViewActivityListener(CommonWebViewActivity.this));
                    webView.setCustomOncliclListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View view) {
                            // Each click inside the WebView adds 1000 to the task view's progress.
                            webTaskView.addProgress(1000L);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }

                webTaskView.setVisibility(View.VISIBLE);
                new RefreshHelper(new WebViewTimerConsumer(CommonWebViewActivity.this));
            }
        }
        // The first load starts only after the clients, bridges and optional task view are in
        // place.
        loadPage();

        // Requests an interactive ad, with ReloadCallback bound to this activity as the result
        // callback.
        HudongAdManager.getInstance(getApplicationContext()).requestAd(StringDecoder.decode(""), new ReloadCallback(this));

        // Same one-shot handoff as the bridge class: the registry's config is taken and cleared,
        // so a later activity does not see it.
        WebInterfaceRegistry registry = WebInterfaceRegistry.getInstance();
        HdAdDataHolder config = registry.config;
        registry.config = null;
        holder = config;
    }

    public void hideWebviewGuideBar() {
        LogUtils.logi(logTag,StringDecoder.decode(""));
        ViewUtils.hide(webviewGuideBar);
    }

    /**
     * Both action bar toggles log their action before changing the visibility.
     */
    public final void showActionBar() {
        LogUtils.logi(logTag,StringDecoder.decode(""));
        ViewUtils.show(actionBar);
    }

    public final void hideActionBar() {
        LogUtils.logi(logTag,StringDecoder.decode(""));
        ViewUtils.hide(actionBar);
    }

    /**
     * Bridge-triggered reload; it goes through the same loadPage path as the error view's refresh
     * button.
     */
    @Override
    public void reload() {
        loadPage();
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadWhenLogin = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        reloadOnResume = enable;
    }

    /**
     * Both calls are ignored when the refresh container does not exist.
     */
    @Override
    public void pullToRefresh() {
        if(pullToRefreshView!=null) {
            pullToRefreshView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        if(pullToRefreshView!=null) {
            pullToRefreshView.refreshComplete();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        backPressEnabled = enable;
    }

    /**
     * The close button is visible only while the WebView has back history.
     */
    public final void updateCloseButtonVisibility() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the action bar menu from a JSON list, and does nothing once the activity is
     * destroyed. In plain mode each bean becomes one button tagged with its index, so
     * ActionBarButtonClickListener can map a click back to its bean. Type 0 shows an icon, type 1
     * shows text, and any other type shows both. Example: beans of types 0, 1 and 2 give three
     * buttons tagged 0, 1 and 2. In "more" mode a single button opens a popup.
     */
    @Override
    public void setActionButtons(String jsonBeans){
        if(isDestroyed()) {
            return;
        }
        if (this.actionButtonsHelper == null) {
            this.actionButtonsHelper = new ActionBarButtonHandler(getApplicationContext());
        }
        ActionBarButtonList buttonsList = JSON.parseObject(jsonBeans,ActionBarButtonList.class);
        ActionBarButtonHandler helper = this.actionButtonsHelper;
        LinearLayout menuContainer = actionBar.getMenuContainer();
        helper.buttons = buttonsList;
        helper.webView = webView;
        helper.container = menuContainer;
        // Old buttons are removed first, so repeated calls replace the menu instead of adding to
        // it.
        menuContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(helper.context);
        if (!buttonsList.isMoreType()) {
            int index = 0;
            for (ActionBarButtonBean bean : buttonsList.getButtons()) {
                RelativeLayout buttonLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button, null);
                menuContainer.addView(buttonLayout);
                if (bean.getType() == 0) {
                    ImageView icon = (ImageView) buttonLayout.findViewById(R.id.icon);
                    ImageLoader.getInstance().displayImage(bean.getSrc(), icon, null);
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (bean.getType() == 1) {
                    ((TextView) buttonLayout.findViewById(R.id.text)).setText(bean.getSrc());
                    buttonLayout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    ImageView icon = (ImageView) buttonLayout.findViewById(R.id.icon);
                    ImageLoader.getInstance().displayImage(bean.getSrc(), icon, null);
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView) buttonLayout.findViewById(R.id.text2)).setText(bean.getText());
                    buttonLayout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }
                if (bean.hasRedPoint()) {
                    buttonLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                buttonLayout.setTag(Integer.valueOf(index));
                buttonLayout.setOnClickListener(new ActionBarButtonClickListener(helper));
                index++;
            }
        } else {
            RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button_more, null);
            menuContainer.addView(moreLayout);
            if (buttonsList.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            // The popup and its items are built only when the helper has no popup yet; later calls
            // reuse the existing popup and its items, even when the new list differs.
            if (helper.moreMenu == null) {
                ActionBarSettingPopup popup = new ActionBarSettingPopup(helper.context);
                helper.moreMenu = popup;
                List<ActionBarButtonBean> buttons = buttonsList.getButtons();
                popup.contentView.removeAllViews();
                if (buttons != null && popup.itemLayoutParams != null) {
                    popup.buttons = buttons;
                    popup.adapter = helper;
                    LayoutInflater popupInflater = LayoutInflater.from(popup.context);
                    int index = 0;
                    for (ActionBarButtonBean bean : buttons) {
                        RelativeLayout itemLayout = (RelativeLayout) popupInflater.inflate(R.layout.scenesdk_webview_action_bar_button_more_item, null);
                        popup.contentView.addView(itemLayout, popup.itemLayoutParams);
                        ((TextView) itemLayout.findViewById(R.id.text)).setText(bean.getSrc());
                        // The first item hides its divider line; every item is tagged with its
                        // index for MoreMenuItemClickListener.
                        if (index == 0) {
                            itemLayout.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                        }
                        if (bean.hasRedPoint()) {
                            itemLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                        }
                        itemLayout.setTag(Integer.valueOf(index));
                        itemLayout.setOnClickListener(new MoreMenuItemClickListener(popup));
                        index++;
                    }
                }
            }
            moreLayout.setOnClickListener(new MoreButtonClickListener(helper, moreLayout));
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        if(pullToRefreshView!=null) {
            pullToRefreshView.setEnableRefresh(enable);
        }
    }

    /**
     * The first call only records that the task view has been shown. A later call arms the award
     * once, and if the progress has already completed, the award is requested immediately.
     */
    public final void startWebTaskIfNeeded() {
        if (showTaskView && webTaskView != null) {
            if (taskViewShown) {
                if(!webTaskView.requestAwardWhenDone) {
                    webTaskView.requestAwardWhenDone = true;
                    if (webTaskView.progressComplete) {
                        webTaskView.requestAward();
                    }
                }
            }
            taskViewShown = true;
        }
    }

    /**
     * Starts a fresh load. The per-load flags are reset, the loading page is shown and the
     * 30-second timeout is restarted, and then a JSON body is built. When sendHeaders is true, the
     * common header JSON (with the logout style added) and the SDK request header are put into
     * both the body object and the headers map as strings. Extra JSON keys are merged only into
     * the body object and replace keys with the same name. Example: sendHeaders false and
     * extraJson {"a":1} give the body {"a":1} and an empty headers map, and a GET uses
     * loadUrl(url, headersMap). Any exception is printed, and the URL is reported even when the
     * WebView is gone.
     */
    public void loadPage() {
        pageStartTime = System.currentTimeMillis();
        refreshing = false;
        statsReported = false;
        loadFinishedOnce = false;

        if (webView != null && jsInterface != null) {
            jsBackEnabled = false;
            loadingFinished = false;

            showLoadingPage();
            onRefreshComplete();

            LogUtils.logi(logTag,StringDecoder.decode(""));
            ViewUtils.hide(errorView);
            if (!fullScreen&&showTitle) {
                showActionBar();
            }
            if (mainHandler != null && timeoutRunnable != null) {
                mainHandler.removeCallbacks(timeoutRunnable);
                // Removing the pending timeout first means only the latest load's timeout can
                // fire.
                mainHandler.postDelayed(timeoutRunnable, 30 * 1000L);
            }

            try {
                JSONObject obj = new JSONObject();
                Map<String,String> headersMap = new HashMap<>();
                if (sendHeaders) {
                    JSONObject head = NetSeverUtils.getPheadJson(getApplicationContext());
                    head.put(StringDecoder.decode(""), AdSdkCore.getLogoutStyle().toString());
                    obj.put(StringDecoder.decode(""), head);
                    headersMap.put(StringDecoder.decode(""), head.toString());
                    obj.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader());
                    headersMap.put(StringDecoder.decode(""),AdSdkCore.getRequestHeader().toString());
                    LogUtils.logw(null,StringDecoder.decode("")+headersMap.get(StringDecoder.decode("")));
                }

                if (extraJson != null&&!TextUtils.isEmpty(extraJson)) {
                    JSONObject extra = new JSONObject(extraJson);
                    Iterator<String> i = extra.keys();
                    while (i.hasNext()) {
                        String key = i.next();
                        obj.put(key, extra.get(key));
                    }
                }
                if (postMode) {
                    WebViewUtils.postJson(this.webView, url, obj);
                } else {
                    String jsonStr = obj.toString();
                    // When the body text is empty or equals the decoded constant, the URL loads
                    // without headers; otherwise the headers map goes with it.
                    if (TextUtils.isEmpty(jsonStr) || jsonStr.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(url);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                    } else {
                        webView.loadUrl(url, headersMap);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headersMap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(url!=null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""),url);
            EventReporter
                    .getInstance(getApplicationContext())
                    .reportMap(StringDecoder.decode(""), map);
        }
    }

    /**
     * Releases everything onCreate created: the WebView, the bridge, the loading and error views,
     * all handler posts, the layout listener and the action-button references. EventBus is
     * unregistered last, so events still arriving during teardown find null fields and are skipped
     * by their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView!=null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if(jsInterface!=null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if(loadingPage!=null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }
        if(errorView!=null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if(mainHandler!=null) {
            if(timeoutRunnable!=null) {
                mainHandler.removeCallbacks(timeoutRunnable);
            }
            if(reloadRunnable!=null) {
                mainHandler.removeCallbacks(reloadRunnable);
            }
            // Clears every remaining post on the handler, including any that the runnables above
            // do not cover.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        timeoutRunnable = null;

        if(layoutListener!=null) {
            if(layoutListener.layoutListener!=null&&layoutListener.contentView!=null) {
                ViewTreeObserver obs = layoutListener.contentView.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(layoutListener.layoutListener);
                layoutListener.layoutListener = null;
            }
            layoutListener = null;
        }

        // Breaks the links from the helper and its popup back to the WebView and the menu
        // container.
        if (actionButtonsHelper != null) {
            actionButtonsHelper.webView = null;
            actionButtonsHelper.container = null;
            ActionBarSettingPopup popup = actionButtonsHelper.moreMenu;
            if (popup != null) {
                popup.adapter = null;
                actionButtonsHelper.moreMenu = null;
            }
            actionButtonsHelper = null;
        }
        if (holder != null) {
            holder = null;
        }

        EventBusUtil.unregister(this);
    }

    /**
     * Only stores the legacy single-Uri callback; no picker is launched here, and onActivityResult
     * answers it later.
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> callback,
                                        String acceptType) {
        uploadMessage = callback;
    }

    /**
     * Stores the callback and reacts only when the URL contains the decoded marker text. With the
     * permission granted it opens an image picker with request code 10000. Without it, both
     * pending callbacks are answered with null so the page is not left waiting, and a toast is
     * shown.
     */
    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
        if(url.contains(StringDecoder.decode(""))) {
            if (ContextCompat.checkSelfPermission(CommonWebViewActivity.this,
                    StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent();
                i.setAction(StringDecoder.decode(""));
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
                this.startActivityForResult(
                        i,
                        10000);

            } else {
                try {
                    if(uploadMessage != null){
                        uploadMessage.onReceiveValue(null);
                    }
                    if(this.filePathCallback != null){
                        this.filePathCallback.onReceiveValue(null);
                    }
                } catch(Exception e) {
                }
                ToastUtils.showShort(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Handles request codes 10000 and 10001 on a worker thread when the result is OK. The chosen
     * file is resolved to a path, decoded at 1280 by 1280, inserted into MediaStore, and the new
     * Uri is delivered to the legacy callback first, or else to the array callback, which is then
     * cleared. Any missing image gives null to whichever callbacks are set. A cancelled result
     * answers null, and other results change nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 10000 ||requestCode == 10001)&& resultCode == Activity.RESULT_OK) {
            ThreadUtils.runInGlobalWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String imagePath = null;
                        if(requestCode == 10000) {
                            if (data.getData() != null) {
                                Uri uri = data.getData();
                                imagePath = FilePathResolver.getFilePath(getApplicationContext(), uri);
                            }
                        } else {
                            imagePath = Environment.getExternalStorageDirectory() + (String) null;
                            File f = new File(imagePath);
                            if(!(f.exists()&&f.isFile())) {
                                imagePath = null;
                            } else {
                                imagePath = f.getPath();
                            }
                        }

                        Uri imageUri = null;
                        if(imagePath != null) {
                            // The decoded bitmap, not the original file, is inserted into
                            // MediaStore, and the Uri of that insert is what the page receives.
                            Bitmap img = FilePathResolver.decodeSampledBitmap(imagePath, 1280, 1280);
                            if (img != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                img.compress(Bitmap.CompressFormat.JPEG,80,baos);
                                imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), img, StringDecoder.decode("") + System.currentTimeMillis(), null));
                            }
                        }
                        // If both callbacks have already been answered or were never set, the
                        // decoded image is not delivered anywhere.
                        if(uploadMessage == null && filePathCallback == null){
                            return;
                        }
                        if (imageUri != null){
                            if(uploadMessage != null){
                                uploadMessage.onReceiveValue(imageUri);
                                uploadMessage = null;
                            } else {
                                filePathCallback.onReceiveValue(new Uri[]{imageUri});
                                filePathCallback = null;
                            }
                        } else {
                            try {
                                if(uploadMessage != null){
                                    uploadMessage.onReceiveValue(null);
                                }
                                if(filePathCallback != null){
                                    filePathCallback.onReceiveValue(null);
                                }
                            } catch(Exception e) {
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            if(Activity.RESULT_CANCELED == resultCode){
                try {
                    if(uploadMessage != null){
                        uploadMessage.onReceiveValue(null);
                    }
                    if(filePathCallback != null){
                        filePathCallback.onReceiveValue(null);
                    }
                } catch(Exception e) {
                }
            }
        }
    }

    /**
     * Both lifecycle hooks run their scripts only while reloadOnResume is set, letting the page
     * react to pause and resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (reloadOnResume) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Posts this page's unique flag so every registered page, this one included, updates
     * matchesUniqueFlag; as a result the most recently resumed page is the one that forwards web
     * messages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (jsInterface != null) {
            String jsUniqueFlag = jsInterface.getUniqueFlag();

            if (jsUniqueFlag != null) {
                CodeEvent event = new CodeEvent(0,jsUniqueFlag);
                EventBus.getDefault().post(event);
            }
        }
        if (reloadOnResume) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        }
    }

    /**
     * Destroys the WebView here as well as in onDestroy; onDestroy skips it because the field is
     * nulled. The task view is marked award-pending, and its running progress animation and
     * pending ready runnable are stopped.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(webView!=null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if(webTaskView!=null) {
            webTaskView.awardPending = true;
            if(webTaskView.progressView!=null) {
                if(webTaskView.progressView.progressAnimator!=null&&webTaskView.progressView.progressAnimator.isRunning()) {
                    webTaskView.progressView.progressAnimator.cancel();
                }
            }
            if(webTaskView.readyRunnable!=null) {
                webTaskView.removeCallbacks(webTaskView.readyRunnable);
            }
        }
    }

    /**
     * Passes the back key to the page's script when back handling is enabled by the bridge and by
     * the page and loading has not finished. Otherwise it walks back through WebView history if
     * that is enabled, and finally falls back to the default behaviour, which closes the activity.
     */
    @Override
    public void onBackPressed() {
        if (backPressEnabled && webView != null && jsBackEnabled && !loadingFinished) {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        } else {
            if (webHistoryEnabled && webView.canGoBack()) {
                webView.goBack();
                updateCloseButtonVisibility();
            } else {
                if(extraTag != null) {
                    TextUtils.isEmpty(extraTag.trim());
                }
                super.onBackPressed();
            }
        }
    }

    /**
     * The loading page is shown by loadPage; hideLoadingPage is called from outside this class.
     */
    @Override
    public void showLoadingPage() {
        LogUtils.logi(logTag,StringDecoder.decode(""));
        ViewUtils.show(loadingPage);
    }

    @Override
    public void hideLoadingPage() {
        LogUtils.logi(logTag,StringDecoder.decode(""));
        ViewUtils.hide(loadingPage);
    }

    /**
     * Both dialog hooks are empty, so bridge calls to them have no effect here.
     */
    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    /**
     * The reward view stub is inflated on first use and reused; automatic mode is turned off
     * before each new bean is set.
     */
    @Override
    public void showRewardView(AdModuleExcitationBean rewardBean) {
        if(rewardFloatView==null) {
            rewardFloatView = (DayRewardFloatView)
                    ((ViewStub) findViewById(R.id.day_reward_container)).inflate();
        }
        rewardFloatView.setAuto(false);
        rewardFloatView.setData(rewardBean);
    }

    /**
     * Status 1 adds an energy tip, and status 3 adds a full-size close tip that hides itself when
     * tapped; both are added to the content view of the top activity, which may differ from this
     * one. Statuses 2 and 4 hide the matching tip, and any other value hides both. Failures while
     * adding a tip are printed and ignored.
     */
    @Override
    public void updateTipStatus(int tipStatus) {
        switch (tipStatus) {
            case 1:
                try {
                    Activity activity = AdSdkCore.getTopActivity();
                    View rootView = activity.findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        energyTip = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ((ViewGroup) rootView).addView(energyTip, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    Activity activity = ActivityUtils.getTopActivity();
                    View rootView = activity.findViewById(android.R.id.content);
                    if (rootView instanceof ViewGroup) {
                        energyCloseTip = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                        energyCloseTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                if (energyCloseTip != null) {
                                    energyCloseTip.setVisibility(View.GONE);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        ((ViewGroup) rootView).addView(energyCloseTip, layoutParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTip != null) {
                    energyTip.setVisibility(View.GONE);
                }
                if (energyCloseTip != null) {
                    energyCloseTip.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * close(), the close button and the back listener all finish through this method; after the
     * activity finishes, the ad listener held by holder gets onClose.
     */
    @Override
    public void finish() {
        super.finish();
        if(holder!=null){
            holder.data.adListener.onClose();
        }
    }
}
