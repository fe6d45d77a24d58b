/*
 * Builds and runs the weather home screen: it binds the header, city pager, float ads and
 * background views, then locates the device and feeds the result into the city list and saved
 * preferences. lazyFetchData wires views, click handlers and LiveData observers against an
 * activity-scoped WeatherViewModel, then starts the chain requestLocationPermission →
 * checkLocationAndLocate → startLocation, with onActivityResult resuming it after the settings
 * screen. Success saves the location, upserts the default city and calls viewModel.loadCities;
 * refusal, or an error once cityRetryCount is at least 1, ends in onLocationFailed, which clears
 * the saved location and reloads cities anyway. EventBus subscriptions, registered in onCreate and
 * removed in onDestroy, drive the locating banner, city reloads, ad and launch-page routing.
 * updateWeatherBackground turns weatherCode and dayNightKey into a Lottie effect plus a background
 * drawable.
 */
package com.obraren.weather;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.view.FloatAdView;
import com.obraren.weather.viewmodel.WeatherViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityStack;
import unnamed.AdCloseEvent;
import unnamed.AdLogger;
import unnamed.AlertDialog2;
import unnamed.AppContextHolder;
import unnamed.BackLayoutPostTask;
import unnamed.BackNewsClickListener;
import unnamed.CalendarClickListener;
import unnamed.CityCodeObserver;
import unnamed.CityDeleteEvent;
import unnamed.CityListObserver;
import unnamed.CityRepository;
import unnamed.ConfigCache;
import unnamed.Constants;
import unnamed.EventTracker2;
import unnamed.FlagPair;
import unnamed.HomeGuideEvent;
import unnamed.ImageFormat;
import unnamed.LaunchStatusEvent;
import unnamed.LiveDataBus;
import unnamed.LiveDataStore;
import unnamed.LocationAskDialog;
import unnamed.LocationHelper;
import unnamed.LocationLoadingDialog;
import unnamed.LocationTextEvent;
import unnamed.LocationTimeoutListener;
import unnamed.MainTabListener;
import unnamed.RedRainEvent;
import unnamed.RouteClickListener;
import unnamed.SharedPrefsStore;
import unnamed.SlidePopCloseEvent;
import unnamed.StatsTracker;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;
import unnamed.Preconditions;
import unnamed.WeatherApiClient;
import unnamed.WeatherConsumer;
import unnamed.WeatherFragmentHeightUpdater;
import unnamed.WeatherFragmentObserver;
import unnamed.VisibilityAware;
import unnamed.WeatherInitializer;
import unnamed.WeatherObserver;
import unnamed.WeatherObserver2;
import unnamed.WeatherPageChangeListener;
import unnamed.WeatherPaddingTask;
import unnamed.WeatherRefreshCallback;
import unnamed.WeatherResourceMapper;
import unnamed.WeatherViewUpdateTask;

/**
 * ARouter registers the class under this path, so callers can obtain the fragment by path rather
 * than by class; VisibilityAware supplies the onVisible and onInvisible hooks further down.
 */
@Route(path = "/weather/WeatherFragment")
public class WeatherFragment extends LayoutBaseFragment implements VisibilityAware {

    public static final String logTag = StringDecoder.decode("");
    /**
     * Static, so one count is shared by every instance; UpdateLocation only retries locating while
     * it is 0.
     */
    public static int fetchCount = 0;
    public LocationLoadingDialog loadingDialog3;
    /**
     * Starts at 0, so the three-minute skip in startLocation never blocks the first locate
     * attempt.
     */
    public long lastLocateTime;          // 定位成功时间

    /**
     * Created in lazyFetchData only when the pager view was found; the LinkedHashMap keeps its
     * entries in insertion order.
     */
    public LinkedHashMap<String, Fragment> fragmentMap;
    public RelativeLayout backLayout;
    public RelativeLayout titleLayout;
    public RelativeLayout welfareLayout;
    public ImageView welfareIcon;
    public View viewSettingIcon;
    public FrameLayout cityLocationLayout;
    public TextView locationText;
    public View locationIcon;
    public LinearLayout indicatorLayout;

    public RelativeLayout notLocationLayout;
    public RelativeLayout calendarLayout;

    public ImageView weatherIcon;
    public TextView weatherLocationText;
    public TextView weatherTempText;

    public ImageView newsWeatherIcon;
    public TextView weatherNewsText;
    public TextView newsTempText;
    public ViewPager viewPager;
    public String cityName;
    public MainSectionsPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments;
    public WeatherViewModel viewModel;  //数据类

    public LinearLayout cityNameLayout;
    public LottieAnimationView positioningSuccessAnim;
    public ImageView loadingIcon;
    public TextView cityNameText;

    public List<CityInfoBean> cityInfoList;
    public RotateAnimation loadingAnimation;

    /**
     * 悬浮广告
     **/
    public FloatAdView firstFloatAd;
    public FloatAdView secondFloatAd;

    public ImageView weatherBgImage;
    public View titleBgView;
    public LottieAnimationView weatherLottieView;
    public FrameLayout wallpaperLayout;
    public int selectedIndex = 0;
    public ImageView backButtonNews;
    public MainTabListener weatherHelper;

    public String weatherCode;      // 特效code
    public String defaultText = "";
    public String dayNightKey = ""; // 白天黑夜key
    public Boolean nightFlag = Boolean.FALSE;
    /**
     * Set true by lazyFetchData and cleared by resetFirstFetch.
     */
    public boolean dataLoaded = true;
    public boolean shouldShowAd = false;
    /**
     * Holds 0 or 1; scrollHandler reads it as the direction of the next city-bar slide and flips
     * it when a slide ends.
     */
    public int scrollState;
    /**
     * Pixel distance of the slide; scrollHandler moves the bar a tenth of it per 10 ms step.
     */
    public int scrollRange;
    /**
     * Compared with 1 in both location failure callbacks: below 1 the user gets a retry dialog,
     * otherwise the failure is handled as final.
     */
    public int cityRetryCount = 0;
    /**
     * One-shot flag: startLocation shows the loading dialog only when it is set and clears it at
     * once, so only the attempt right after a permission grant, a settings return or an error
     * retry gets a dialog.
     */
    public boolean needLocationRefresh = false;
    public boolean refreshFlag = false;
    public boolean isVisibleToUser = false;
    public boolean locationPermissionRejected = false; // 没有可用的城市

    /**
     * Animates the city-location bar's top margin between 0 and -scrollRange in steps of
     * scrollRange / 10, re-posting message 101 every 10 ms until a step would leave that range.
     */
    @SuppressLint("HandlerLeak")
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Steps that arrive after the fragment is detached are dropped without re-posting,
            // which ends the loop.
            if (isDetached()) {
                return;
            }
            switch (msg.what) {
                case 101:
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cityLocationLayout.getLayoutParams();
                    if (scrollState == 1) {
                        // scrollState 1 slides the bar down toward 0; any other value slides it up
                        // toward -scrollRange.
                        layoutParams.topMargin += scrollRange / 10;
                    } else {
                        layoutParams.topMargin -= scrollRange / 10;
                    }
                    // Worked example: scrollRange 200 and scrollState 0 move the margin 0, -20,
                    // -40 … -200, each applied; the next step gives -220, which fails this check
                    // and goes to the else branch.
                    if (layoutParams.topMargin >= -scrollRange && layoutParams.topMargin <= 0) {
                        cityLocationLayout.setLayoutParams(layoutParams);
                        scrollHandler.sendEmptyMessageDelayed(101, 10);
                    } else {
                        // Drops any further queued 101 messages so this slide stops here.
                        scrollHandler.removeMessages(101);
                        // Flip the direction for the next slide and snap to the exact end: after
                        // sliding up, scrollState becomes 1 and the margin is set to -scrollRange,
                        // so the overshooting step is never shown.
                        scrollState = scrollState == 0 ? 1 : 0;
                        layoutParams.topMargin = scrollState != 0 ? -scrollRange : 0;
                        cityLocationLayout.setLayoutParams(layoutParams);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    public boolean locationFailed; // 定位失败标记
    public boolean launchStatusReceived;   //标识是否已获取启动页状态
    public boolean pendingLaunch;     //标识是否需要拉起启动页面

    public WeatherFragment() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        locationFailed = false;
        launchStatusReceived = false;
        pendingLaunch = false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    /**
     * 判断是否已请求地理位置权限
     */
    public final void requestLocationPermission() {
        // When the permission is already held the ask dialog is skipped; otherwise
        // LocationAskDialog shows first and only its confirm button triggers the system permission
        // request.
        boolean locationPermission = PermissionUtils.isGranted(StringDecoder.decode(""));
        if (!locationPermission) {
            LocationAskDialog askDialog = new LocationAskDialog(requireActivity());
            askDialog.listener = new LocationAskDialog.LocationAskListener() {
                @Override
                public void onConfirm() {
                    PermissionUtils.permission(StringDecoder.decode("")).callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            // 需要调用LocationHelper，拉取定位
                            needLocationRefresh = true;
                            // needLocationRefresh, set just above, makes startLocation show the
                            // loading dialog for this first attempt after the grant.
                            checkLocationAndLocate();
                        }

                        @Override
                        public void onDenied() {
                            EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                            // Denial and cancel both end in onLocationFailed, which sets
                            // locationFailed and stops UpdateLocation from asking again.
                            onLocationFailed();
                        }
                    }).request();
                }

                @Override
                public void onCancel() {
                    onLocationFailed();
                }
            };
            askDialog.show();
        } else {
            // Clearing locationFailed lets a later UpdateLocation event retry locating after an
            // earlier failure.
            locationFailed = false;
            checkLocationAndLocate();
        }
    }

    /**
     * 开始定位
     */
    public final void startLocation() {
        // 已经定位成功，且不到3分钟，不需要重新定位
        if (System.currentTimeMillis() - lastLocateTime < 3 * 60 * 1000L) {
            // 3 * 60 * 1000 = 180000 ms; a call within that window of the last success is logged
            // and ignored. lastLocateTime is only set on success, so failures never start this
            // cooldown.
            AdLogger.log(logTag, StringDecoder.decode(""));
            return;
        }
        // 需要时显示加载框
        if (needLocationRefresh) {
            // The dialog holds a LocationTimeoutListener built on this fragment; keeping it in
            // loadingDialog3 lets dismissLoadingDialog close it from any of the callbacks.
            loadingDialog3 = new LocationLoadingDialog(requireActivity());
            loadingDialog3.timeoutListener = new LocationTimeoutListener(this);
            loadingDialog3.show();
            needLocationRefresh = false;
        }

        requireActivity();
        // The callbacks run whenever LocationHelper reports and call requireActivity or
        // requireContext, which throw if the fragment is no longer attached by then.
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(LocationModel locationModel) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
                // Only attempts that showed the loading dialog update it; it shows the result text
                // and is closed 1500 ms later on the main thread.
                if (loadingDialog3 != null) {
                    // 更新对话框中的位置信息
                    String locationName = StringDecoder.decode("");
                    loadingDialog3.locationTextView.setText(locationName);
                    // 1.5秒后关闭对话框
                    ThreadHelper.postDelayedOnMain(() -> dismissLoadingDialog(WeatherFragment.this), 1500L);
                }
                cityName = locationModel.getCity();
                // Recording the success time starts the three-minute cooldown checked at the top
                // of this method.
                lastLocateTime = System.currentTimeMillis();
                SharedPrefsStore.saveLocation(requireContext(), locationModel);
                // Reload the city list now that the saved location has changed.
                viewModel.loadCities();
                // When this preference is false, city info for the adCode is requested and
                // canSettingFlag becomes true, which is then passed to upsertDefaultCity.
                boolean isSettingFlag = SharedPrefsStore.getBooleanSettingB(Utils.getApp());
                boolean canSettingFlag = false;
                if (!isSettingFlag) {
                    WeatherApiClient.getInstance().requestCityInfo(locationModel.getAdCode(), null);
                    canSettingFlag = true;
                }
                // 优先级：PoiName > Street > district
                String address;
                // Picks the most specific non-empty name: the POI name wins, then the street,
                // otherwise the district even if that is empty. Example: an empty POI name with
                // street "Main St" gives "Main St".
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    address = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    address = locationModel.getStreet();
                } else {
                    address = locationModel.getDistrict();
                }
                // The anonymous callback below needs an effectively final variable, so the chosen
                // name is copied here.
                String finalName = address;
                CityRepository.getInstance(AppContextHolder.LazyHolder.INSTANCE.getContext()).upsertDefaultCity(
                        locationModel.getAdCode(),
                        locationModel.getProvince(),
                        locationModel.getCity(),
                        address,
                        canSettingFlag,
                        new CityRepository.CityInfoCallback() {
                            @Override
                            public void onSaved(final CityInfo city) {
                                // Once the default city is stored, the adCode and the chosen
                                // address name are written to preferences; a failed save is
                                // ignored and leaves both unchanged.
                                AppContextHolder appContextHolder = AppContextHolder.LazyHolder.INSTANCE;
                                SharedPrefsStore.saveStringSetting(appContextHolder.getContext(), locationModel.getAdCode());
                                SharedPrefsStore.setUserString(appContextHolder.getContext(), finalName);
                            }

                            @Override
                            public void onFailed(String e) {
                            }
                        }
                );
                // The view model gets the location object here and null on error, so its cached
                // location follows the latest attempt.
                viewModel.cacheLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onLocationError(String error) {
                dismissLoadingDialog(WeatherFragment.this);
                viewModel.cacheLocation(null, StringDecoder.decode(""), StringDecoder.decode(""));
                // While cityRetryCount is below 1 an error shows AlertDialog2 with
                // WeatherRefreshCallback as its listener, and needLocationRefresh makes the next
                // attempt show the loading dialog; from 1 up the error is logged and handled as a
                // final failure.
                if (cityRetryCount < 1) {
                    // 首次失败，弹出提示
                    needLocationRefresh = true;
                    AlertDialog2 dialog2 = new AlertDialog2(requireActivity());
                    dialog2.listener = new WeatherRefreshCallback(WeatherFragment.this);
                    dialog2.show();
                } else {
                    dismissLoadingDialog(WeatherFragment.this);
                    // 定位失败
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
                    onLocationFailed();
                }
            }

            @Override
            public void onPermissionRequired() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                dismissLoadingDialog(WeatherFragment.this);
                // Same retry rule as onLocationError, but at 1 or more the dialog is only
                // dismissed; onLocationFailed is not called, so locationFailed stays unchanged.
                if (cityRetryCount < 1) {
                    // 首次失败，弹出提示
                    needLocationRefresh = true;
                    AlertDialog2 dialog2 = new AlertDialog2(requireActivity());
                    dialog2.listener = new WeatherRefreshCallback(WeatherFragment.this);
                    dialog2.show();
                } else {
                    dismissLoadingDialog(WeatherFragment.this);
                }
            }
        });
    }

    @Override
    public void lazyFetchData() {
        // Marks the first fetch as done; resetFirstFetch clears the flag again.
        dataLoaded = true;

        FragmentActivity fragmentActivity = getActivity();
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(fragmentActivity.getApplication());
        // Scoped to the activity, so fragments of the same activity asking with this factory share
        // one WeatherViewModel instance.
        viewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory).get(WeatherViewModel.class);

        titleLayout = rootView.findViewById(R.id.rl_title_layout);
        wallpaperLayout = rootView.findViewById(R.id.fl_wallpaper_layout);
        FrameLayout effectLayout = rootView.findViewById(R.id.fl_effect_layout);
        weatherBgImage = rootView.findViewById(R.id.iv_weather_image_bg);

        weatherLottieView = rootView.findViewById(R.id.weather_lottie_view);
        titleBgView = rootView.findViewById(R.id.view_title_bg);

        welfareIcon = rootView.findViewById(R.id.view_welfare);
        welfareLayout = rootView.findViewById(R.id.rl_welfare);
        viewSettingIcon = rootView.findViewById(R.id.view_setting_icon);
        welfareLayout.setVisibility(View.GONE);

        cityLocationLayout = rootView.findViewById(R.id.fl_city_location);
        locationText = rootView.findViewById(R.id.tv_location);
        locationIcon = rootView.findViewById(R.id.iv_location);
        locationIcon.setVisibility(View.GONE);

        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        indicatorLayout.setVisibility(View.VISIBLE);

        weatherIcon = rootView.findViewById(R.id.iv_weather_icon);
        weatherLocationText = rootView.findViewById(R.id.tv_weather_location);
        weatherTempText = rootView.findViewById(R.id.tv_weather_temp);

        newsWeatherIcon = rootView.findViewById(R.id.iv_weather_icon_news);
        weatherNewsText = rootView.findViewById(R.id.tv_weather_news);
        newsTempText = rootView.findViewById(R.id.tv_weather_temp_news);

        viewPager = rootView.findViewById(R.id.fragment_container);
        firstFloatAd = rootView.findViewById(R.id.floatAdview1);
        secondFloatAd = rootView.findViewById(R.id.floatAdview2);
        cityNameLayout = rootView.findViewById(R.id.ll_cityName);
        positioningSuccessAnim = rootView.findViewById(R.id.lottie_positioning_successful);
        loadingIcon = rootView.findViewById(R.id.iv_loading);
        cityNameText = rootView.findViewById(R.id.tv_cityName);

        // Start with the wallpaper fully shown and the title background fully transparent.
        wallpaperLayout.setAlpha(1.0f);
        titleBgView.setAlpha(0.0f);

        // post queues each of these tasks to run later on the UI thread instead of during this
        // setup.
        cityLocationLayout.post(new WeatherFragmentHeightUpdater(this));

        // fragmentMap and the page listener only exist when the pager was found, so code that uses
        // fragmentMap must allow for null.
        if (viewPager != null) {
            fragmentMap = new LinkedHashMap<>();
            viewPager.addOnPageChangeListener(new WeatherPageChangeListener(this));
        }

        titleLayout.post(new WeatherPaddingTask(this));

        backButtonNews = rootView.findViewById(R.id.back_button_news);
        backLayout = rootView.findViewById(R.id.rl_back);
        backLayout.post(new BackLayoutPostTask(this));

        notLocationLayout = rootView.findViewById(R.id.rl_not_location_layout);
        notLocationLayout.setVisibility(View.GONE);
        AppContextHolder appContextHolder = AppContextHolder.LazyHolder.INSTANCE;
        Context appContext = appContextHolder.getContext();
        String prefsName = SharedPrefsStore.appPrefsFile;
        // A stored true under reservedKey13 shows the no-location banner and hides the page dots;
        // clicks on the banner go through RouteClickListener.
        if (appContext.getSharedPreferences(prefsName, 0).getBoolean(SharedPrefsStore.reservedKey13, false)) {
            notLocationLayout.setVisibility(View.VISIBLE);
            StatsTracker.trackEvent(StringDecoder.decode(""));
            indicatorLayout.setVisibility(View.GONE);
        }

        calendarLayout = rootView.findViewById(R.id.fl_calendar);
        calendarLayout.setVisibility(View.GONE);

        viewSettingIcon.setOnClickListener(new SettingIconClickListener(this));

        notLocationLayout.setOnClickListener(RouteClickListener.INSTANCE);

        // throttleFirst lets the first click through and drops any others within the next 2
        // seconds; WeatherConsumer then handles it on the main thread.
        Preconditions.clicks(cityLocationLayout)
                .throttleFirst(2L, TimeUnit.SECONDS) // 2秒中内只处理一次点击事件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeatherConsumer(this));

        backButtonNews.setOnClickListener(new BackNewsClickListener(this));
        calendarLayout.setOnClickListener(RouteClickListener.INSTANCE);

        // The welfare entry stays hidden unless a non-empty URL is stored under KEY_WELFARE_URL.
        String welfareUrl = appContextHolder.getContext().getSharedPreferences(prefsName, 0).getString(SharedPrefsStore.KEY_WELFARE_URL, "");
        if (!StringUtils.isEmpty(welfareUrl)) {
            welfareLayout.setVisibility(View.VISIBLE);
            Activity activity = getActivity();
            ImageView imageView = welfareIcon;

            String lowerWelfareImageURL = ImageFormat.SUFFIX;
            // Glide is only started for a live activity, since it refuses loads for a destroyed
            // one.
            if (!TextUtils.isEmpty(welfareUrl) && imageView != null && activity != null) {
                ActivityStack.getInstance();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // URLs ending in ImageFormat.SUFFIX, compared in lower case, cache the
                    // original data on disk; others use Glide's default caching.
                    if (welfareUrl.toLowerCase().endsWith(lowerWelfareImageURL)) {
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
                        Glide.with((Context) activity).load(welfareUrl).apply(options).into(imageView);
                    } else {
                        Glide.with((Context) activity).load(welfareUrl).into(imageView);
                    }
                }
            }

            StatsTracker.trackEvent(StringDecoder.decode(""));

            welfareLayout.setOnClickListener(new WelfareClickListener(this));
        }

        WeatherInitializer.init();

        LiveDataStore liveDataStore = LiveDataStore.LazyHolder.INSTANCE;
        liveDataStore.getLiveData(StringDecoder.decode("")).observe(this, new WeatherObserver2(this));
        // cityListLiveData may still be null on a fresh view model, so it is created before it is
        // observed.
        if (viewModel.cityListLiveData == null) {
            viewModel.cityListLiveData = new MutableLiveData<>();
        }
        viewModel.cityListLiveData.observe(this, new CityListObserver(this));
        LiveDataBus.observeString(StringDecoder.decode(""), this, new CityCodeObserver(this));
        // Bound to the activity's lifecycle rather than the fragment's, so this observer stays
        // active as long as the activity does.
        liveDataStore.getLiveData(StringDecoder.decode("")).observe(getActivity(), new WeatherObserver(this));
        liveDataStore.getLiveData(StringDecoder.decode("")).observe(this, new WeatherFragmentObserver(this));

        // Locating starts last, after every observer is registered, so values posted during the
        // chain already have listeners.
        requestLocationPermission();
    }


    /**
     * Rebuilds the page dots from scratch: fewer than two pages leave the row empty; otherwise
     * each page gets a square dot of the cpt_5dp size with a right margin of 1.6 times it, and the
     * dot at pos uses the solid white drawable. Example: size 3, pos 1 and a 10 px dot give three
     * 10 px views spaced 16 px apart, the middle one opaque.
     */
    public final void updateIndicator(int size, int pos) {
        indicatorLayout.removeAllViews();
        if (size <= 1) {
            return;
        }
        int itemSize = getResources().getDimensionPixelSize(R.dimen.cpt_5dp);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        viewParams.rightMargin = (int) (itemSize * 1.6);
        // Without a context no dots can be created; the row was already cleared above, so it stays
        // empty.
        Context context = getContext();
        if (context == null) {
            return;
        }
        for (int i = 0; i < size; i++) {
            View view = new View(context);
            view.setBackgroundResource(i == pos ? R.drawable.corner_12_solid_ffffff : R.drawable.corner_12_solid_66ffffff);
            indicatorLayout.addView(view, viewParams);
        }
    }

    /**
     * 关闭定位加载框
     */
    public static void dismissLoadingDialog(WeatherFragment fragment) {
        // 加载框存在且 Activity 未结束时关闭
        if (fragment.loadingDialog3 != null && !fragment.requireActivity().isFinishing()) {
            // 关闭加载框
            fragment.loadingDialog3.dismiss();
        }
    }

    /**
     * Clears the flag that lazyFetchData sets; a call when it is already false changes nothing.
     */
    public final void resetFirstFetch() {
        if (dataLoaded) {
            dataLoaded = false;
        }
    }

    // 检查是否启用了定位服务
    public static boolean isLocationEnabled(Context context) {
        // The returned value comes from the first provider check alone.
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        boolean gpsEnabled = locationManager.isProviderEnabled(StringDecoder.decode(""));
        locationManager.isProviderEnabled(StringDecoder.decode(""));
        return gpsEnabled;
    }

    /**
     * 检查定位设置
     */
    public final void checkLocationAndLocate() {
        boolean locationEnable = isLocationEnabled(requireActivity());
        AdLogger.log(logTag, StringDecoder.decode("") + locationEnable);
        // Enabled services go straight to startLocation; otherwise the dialog offers the settings
        // screen, launched with request code 102, which onActivityResult picks up.
        if (locationEnable) {
            startLocation();
        } else {
            // 引导用户打开定位设置
            LocationAskDialog dialog2 = new LocationAskDialog(requireActivity());
            dialog2.listener = new LocationAskDialog.LocationAskListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    WeatherFragment.this.startActivityForResult(intent, 102);
                }

                @Override
                public void onCancel() {
                    // Declining to open settings ends the attempt as a failure.
                    onLocationFailed();
                }
            };
            dialog2.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 102 from checkLocationAndLocate is handled; the service is checked again
        // because the user may return without enabling it, and needLocationRefresh makes the
        // resumed attempt show the loading dialog.
        if (requestCode == 102) {
            // 用户从定位设置返回，检查是否已开启定位
            if (isLocationEnabled(requireContext())) {
                // 定位已开启，重新拉起定位
                needLocationRefresh = true;
                startLocation();
            } else {
                // 定位未开启
                onLocationFailed();
            }
        }
    }

    /**
     * 更新悬浮广告
     */
    public void updateFloatAds(int verticalOffset) {
        // Each ad view gets the same offset plus its slot number, 1 or 2; a view that is null is
        // skipped.
        if (firstFloatAd != null) {
            firstFloatAd.updateSlide(verticalOffset, 1);
        }
        if (secondFloatAd != null) {
            secondFloatAd.updateSlide(verticalOffset, 2);
        }
    }


    /**
     * 显示首页标题栏
     */
    public void showHomeTitle() {
        backLayout.setVisibility(View.GONE);
        titleLayout.setVisibility(View.VISIBLE);
        // statusBarDark is a shared static; onVisible reapplies it, so the value set here is the
        // one restored when the page becomes visible again.
        Constants.statusBarDark = false;
        //更新状态栏
        StatusBarHelper.setStatusBarDark(getActivity(), Constants.statusBarDark);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so the @Subscribe methods receive
        // events for the fragment's whole life, including while it is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping pending 101 messages stops the slide loop; the field is then nulled so no new
        // steps can be queued.
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
        }
        scrollHandler = null;
    }

    @Override
    public void onInvisible() {
        isVisibleToUser = false;
        // Hiding the page always sets the status bar flag to false and stops every video player.
        if (getActivity() != null && getActivity().getWindow() != null) {
            StatusBarHelper.setStatusBarDark(getActivity(), false);
        }
        Jzvd.releaseAllVideos();
        AdLogger.log(StringDecoder.decode(""));
    }

    @Override
    public void onVisible() {
        isVisibleToUser = true;
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Restores the shared Constants.statusBarDark value, which showHomeTitle sets.
            StatusBarHelper.setStatusBarDark(getActivity(), Constants.statusBarDark);
        }
    }


    /**
     * 关闭插屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(AdCloseEvent adCloseEvent) {
        // Every close is counted; the first page's interstitial is only requested while the show
        // count is still 0, and fragments must then hold a CityWeatherFragment at index 0.
        Constants.insertAdCloseCount++;
        if (Constants.insertAdShowCount == 0) {
            if (fragments != null) {
                ((CityWeatherFragment) fragments.get(0)).showInsertAd(true);
            }
        }
    }

    /**
     * 更新地址信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateLocation(FlagPair event) {

        // A true first flag starts the locating state: an endless linear spin around the icon's
        // centre, one turn per 2000 ms.
        if (event.first) {
            loadingAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            loadingAnimation.setInterpolator(interpolator);
            loadingAnimation.setDuration(2000);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            cityNameLayout.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.VISIBLE);
            loadingIcon.setImageResource(R.drawable.ic_loading);
            loadingIcon.startAnimation(loadingAnimation);
            cityNameText.setText(StringDecoder.decode(""));

            // 尚未标记定位失败时，重新拉起定位
            if (fetchCount == 0 && !locationFailed) {
                // Locating is only retried while fetchCount is 0 and no failure was recorded, so
                // after onLocationFailed this event shows the spinner without asking again.
                requestLocationPermission();
            }
        } else {
            // A false first flag ends the locating state; second chooses which finished text is
            // shown.
            boolean locationStatus = event.second;
            // The pattern and time zone are set here, so the shown time does not follow the
            // device's default zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(""));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("")));
            String formattedTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            cityNameLayout.setVisibility(View.VISIBLE);
            loadingIcon.setVisibility(View.VISIBLE);
            // loadingAnimation is only set by the true branch and never reset in this class, so
            // once a spinner has run every later false event plays the success animation; before
            // that the bar just shows cityName.
            if (loadingAnimation != null) {
                loadingIcon.clearAnimation();
                loadingIcon.setImageResource(R.drawable.ic_loading_success);
                loadingIcon.setVisibility(View.INVISIBLE);
                positioningSuccessAnim.setVisibility(View.VISIBLE);
                positioningSuccessAnim.setAnimation(StringDecoder.decode(""));
                positioningSuccessAnim.playAnimation();
                // When second is true the text ends with the formatted current time.
                if (locationStatus) {
                    cityNameText.setText(StringDecoder.decode("") + formattedTime);
                } else {
                    cityNameText.setText(StringDecoder.decode(""));
                }

                // WeatherViewUpdateTask runs 3000 ms later on the main looper, since this
                // subscriber runs on the main thread.
                new android.os.Handler().postDelayed(new WeatherViewUpdateTask(WeatherFragment.this), 3000);
            } else {
                loadingIcon.setVisibility(View.GONE);
                cityNameText.setText(cityName);
            }
        }
    }


    /**
     * 地址信息删除，重新加载城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent event) {
        // Any city deletion makes the view model rebuild the city list.
        viewModel.loadCities();
    }


    /**
     * 获取启动页状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLaunchStatus(LaunchStatusEvent statusEvent) {
        //标识已请求服务器
        launchStatusReceived = true;
        //需要将启动页进行拉起展示
        if (pendingLaunch) {
            // Only when pendingLaunch was set earlier is the launch page opened, through ARouter
            // with the URI parsed from this string.
            Uri uri = Uri.parse(StringDecoder.decode(""));
            ARouter.getInstance().build(uri).navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomeGuide(HomeGuideEvent event) {
        int guideType = event.type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTvLocation(LocationTextEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeSlidePopEvent(SlidePopCloseEvent event) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedRain(RedRainEvent event) {}


    /**
     * 定位失败
     */
    public final void onLocationFailed() {
        // Marks the failure so UpdateLocation stops retrying, clears the saved location by storing
        // null, and still reloads cities so the list appears without a located city.
        locationFailed = true;
        Log.e(logTag, StringDecoder.decode(""));
        SharedPrefsStore.saveLocation(requireContext(), null);
        viewModel.loadCities();
    }


    /**
     * Picks a Lottie weather effect and a still background for weatherCode under the day or night
     * flag of dayNightKey; both steps map the code to an index from 0 to 19, or -1 for unknown
     * codes. weatherCode must be non-null, since hashCode is called on it directly.
     */
    public final void updateWeatherBackground() {
        // Any running effect is stopped first, so a change of weather never leaves the old
        // animation playing.
        weatherLottieView.cancelAnimation();
        String code = weatherCode;
        // A key missing from Constants.dayNightFlags counts as day.
        Boolean isNight = Constants.dayNightFlags.get(dayNightKey);
        if (isNight == null) {
            isNight = Boolean.FALSE;
        }
        // 0 means no background chosen yet; it stays 0 whenever no effect is played.
        int resId = 0;
        int typeIndex;
        // Switching on hashCode and then confirming with equals keeps a hash collision from
        // matching the wrong code; a failed equals or an unknown code gives -1.
        switch (code.hashCode()) {
            case 69790:
                typeIndex = code.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2110130:
                typeIndex = code.equals(StringDecoder.decode("")) ? 17 : -1;
                break;
            case 2537604:
                typeIndex = code.equals(StringDecoder.decode("")) ? 18 : -1;
                break;
            case 2664456:
                typeIndex = code.equals(StringDecoder.decode("")) ? 19 : -1;
                break;
            case 305717133:
                typeIndex = code.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 306014525:
                typeIndex = code.equals(StringDecoder.decode("")) ? 9 : -1;
                break;
            case 306057004:
                typeIndex = code.equals(StringDecoder.decode("")) ? 13 : -1;
                break;
            case 675785344:
                typeIndex = code.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case 899112444:
                typeIndex = code.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case 914632608:
                typeIndex = code.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 914930000:
                typeIndex = code.equals(StringDecoder.decode("")) ? 10 : -1;
                break;
            case 914972479:
                typeIndex = code.equals(StringDecoder.decode("")) ? 14 : -1;
                break;
            case 1516967530:
                typeIndex = code.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case 1665536330:
                typeIndex = code.equals(StringDecoder.decode("")) ? 12 : -1;
                break;
            case 1665578809:
                typeIndex = code.equals(StringDecoder.decode("")) ? 16 : -1;
                break;
            case 1821341542:
                typeIndex = code.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case 1842989692:
                typeIndex = code.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 1843287084:
                typeIndex = code.equals(StringDecoder.decode("")) ? 11 : -1;
                break;
            case 1843329563:
                typeIndex = code.equals(StringDecoder.decode("")) ? 15 : -1;
                break;
            case 1990778084:
                typeIndex = code.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        String effectResId;
        // Index 19 is handled outside the switch; 17, 18 and -1 reach default and give no effect,
        // which later leads to the fallback background. For indices 5 to 12 isNight is read, but
        // the same asset is chosen day and night.
        if (typeIndex != 19) {
            switch (typeIndex) {
                case 0:
                case 1:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 2:
                case 3:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 4:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    isNight.booleanValue();
                    effectResId = StringDecoder.decode("");
                    break;
                case 9:
                    isNight.booleanValue();
                    effectResId = StringDecoder.decode("");
                    break;
                case 10:
                    isNight.booleanValue();
                    effectResId = StringDecoder.decode("");
                    break;
                case 11:
                    isNight.booleanValue();
                    effectResId = StringDecoder.decode("");
                    break;
                case 12:
                    isNight.booleanValue();
                    effectResId = StringDecoder.decode("");
                    break;
                case 13:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 14:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 15:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                case 16:
                    effectResId = StringDecoder.decode(isNight ? "" : "");
                    break;
                default:
                    effectResId = null;
                    break;
            }
        } else {
            effectResId = StringDecoder.decode(isNight ? "" : "");
        }
        // The effect plays only when an asset was found and both ConfigCache checks are false; the
        // background is then chosen by a second lookup with the same index mapping.
        if (effectResId != null && !ConfigCache.flagValid && !ConfigCache.isFlagEnabled()) {
            weatherLottieView.setVisibility(View.VISIBLE);
            weatherLottieView.setAnimation(effectResId);
            weatherLottieView.playAnimation();
            String regionCode = weatherCode;
            Boolean regionNight = Constants.dayNightFlags.get(dayNightKey);
            if (regionNight == null) {
                regionNight = Boolean.FALSE;
            }
            int regionIndex;
            switch (regionCode.hashCode()) {
                case 69790:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 8 : -1;
                    break;
                case 2110130:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 17 : -1;
                    break;
                case 2537604:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 18 : -1;
                    break;
                case 2664456:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 19 : -1;
                    break;
                case 305717133:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 5 : -1;
                    break;
                case 306014525:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 9 : -1;
                    break;
                case 306057004:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 13 : -1;
                    break;
                case 675785344:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 2 : -1;
                    break;
                case 899112444:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 3 : -1;
                    break;
                case 914632608:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 6 : -1;
                    break;
                case 914930000:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 10 : -1;
                    break;
                case 914972479:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 14 : -1;
                    break;
                case 1516967530:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 0 : -1;
                    break;
                case 1665536330:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 12 : -1;
                    break;
                case 1665578809:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 16 : -1;
                    break;
                case 1821341542:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 1 : -1;
                    break;
                case 1842989692:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 7 : -1;
                    break;
                case 1843287084:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 11 : -1;
                    break;
                case 1843329563:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 15 : -1;
                    break;
                case 1990778084:
                    regionIndex = regionCode.equals(StringDecoder.decode("")) ? 4 : -1;
                    break;
                default:
                    regionIndex = -1;
                    break;
            }
            // Going by drawable names, indices share backgrounds in groups: 0–1 clear, 2–3 partly
            // cloudy, 5–8 fog, 9–10 rain, 13–14 snow, 15–16 heavy snow and 19 wind, each with a
            // night variant; 17, 18 and -1 leave resId at 0.
            if (regionIndex != 19) {
                switch (regionIndex) {
                    case 0:
                    case 1:
                        resId = regionNight ? R.drawable.wwp_clear_day_night : R.drawable.wwp_clear_day;
                        break;
                    case 2:
                    case 3:
                        resId = regionNight ? R.drawable.wwp_partly_cloudy_night : R.drawable.wwp_partly_cloudy_day;
                        break;
                    case 4:
                        resId = regionNight ? R.drawable.wwp_cloudy_night : R.drawable.wwp_cloudy_day_json;
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        resId = regionNight ? R.drawable.wwp_fog_night : R.drawable.wwp_fog_day;
                        break;
                    case 9:
                        resId = regionNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json;
                        break;
                    case 10:
                        resId = regionNight ? R.drawable.wwp_rain_night : R.drawable.wwp_rain_day_json;
                        break;
                    case 11:
                        resId = regionNight ? R.drawable.wwp_heavy_rain_night : R.drawable.wwp_heavy_rain_day_json;
                        break;
                    case 12:
                        resId = regionNight ? R.drawable.wwp_storm_rain_night : R.drawable.wwp_storm_rain_json;
                        break;
                    case 13:
                    case 14:
                        resId = regionNight ? R.drawable.wwp_snow_night : R.drawable.wwp_snow_day;
                        break;
                    case 15:
                    case 16:
                        resId = regionNight ? R.drawable.wwp_snow_heavy_night : R.drawable.wwp_snow_heavy_day;
                        break;
                    default:
                        break;
                }
            } else {
                resId = regionNight ? R.drawable.wwp_wind_night : R.drawable.wwp_wind_day;
            }
        }
        // Every path that left resId at 0 — an unknown code, index 17 or 18, or effects blocked by
        // ConfigCache — takes the colour resource from WeatherResourceMapper and hides the Lottie
        // view. Example: an unknown code gives typeIndex -1, effectResId null and resId 0, so the
        // mapper's resource is loaded.
        if (resId == 0) {
            // 没有匹配的天气，取默认背景
            resId = WeatherResourceMapper.getWeatherColorRes(weatherCode, true);
            weatherLottieView.setVisibility(View.GONE);
        }
        Context context = getContext();
        ImageView imageModel2 = weatherBgImage;
        if (imageModel2 != null && context != null) {
            // Each load skips Glide's memory and disk caches, so the resource is decoded afresh,
            // with winfo_bg shown until it is ready; nothing is loaded when the fragment has no
            // context or the image view is null.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.winfo_bg)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).load(resId);
            requestBuilder.into(imageModel2);
        }
    }
}
