/*
 * Runs the main weather screen. It shows a header with the location, a forecast summary, a
 * name-and-icon label and a chatbot entry above a ViewPager of city pages. lazyFetchData binds the
 * views, attaches click listeners and subscribes to the view model's city list and several
 * live-data channels. It then either asks for location permission or moves on to
 * checkLocationEnabled, which leads to requestLocation. The location callbacks either store the
 * location, upsert the default city and reload cities, or show a retry prompt or fall back to
 * reloading cities with a null location. The static cityInfoList and selectedCityIndex together
 * pick the current city, and updateWeatherHeader and showWeatherLoadingDialog read them to find
 * that city's saved entry.
 */
package com.obraren.littleweather.page.fragment;

import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.solnetor.server.ctsbroach.R;
import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.ViewModelFactory;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.viewmodel.WeatherViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.WeatherTimeoutListener;
import unnamed.ThreadHelper;
import unnamed.FragmentClickListener;
import unnamed.LocationAskDialog;
import unnamed.AlertDialog2;
import unnamed.WeatherRefreshListener;
import unnamed.DeviceIdHelper;
import unnamed.WeatherClickListener;
import unnamed.LocationLoadingDialog;
import unnamed.EventTracker2;
import unnamed.CityRepository;
import unnamed.LiveDataStore;
import unnamed.StatsTracker;
import unnamed.ChatBotAnimatorListener;
import unnamed.WeatherLoadingDialog;
import unnamed.CityListObserver3;
import unnamed.CityCodeObserver2;
import unnamed.LiveDataBus;
import unnamed.StringConstants2;
import unnamed.WeatherRefreshObserver;
import unnamed.WeatherChangeObserver;
import unnamed.WeatherPageChangeListener2;
import unnamed.WeatherPermissionCallback;
import unnamed.LocationHelper;
import unnamed.StringDecoder;
import unnamed.WeatherFragmentClickListener2;
import unnamed.KeyValueStore;
import unnamed.ActivityHolder2;
import unnamed.AvatarClickListener;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.WeatherClickListener2;
import unnamed.WeatherApiClient;
import unnamed.WeatherFragmentListener;
import unnamed.StatusBarHelper;
import unnamed.ChatBotClickListener;
import unnamed.WeatherPageContract;
import unnamed.SharedPrefsStore;
import unnamed.GreatWeatherClickListener2;
import unnamed.CityDeleteEvent;

public class GreatWeatherFragment extends LayoutBaseFragment implements WeatherPageContract {
    /**
     * Static, so it is shared by every instance. It is only read here, and each reader checks for
     * null and for size against selectedCityIndex before indexing.
     */
    public static List<CityInfoBean> cityInfoList;
    public TextView familyText, androidIdText;
    public ImageView addLocationButton, locationIcon, avatarImage, settingButton;
    public TextView locationText, areaDescText;
    public ViewPager viewPager;
    public LottieAnimationView chatBotAnimation;
    public WeatherViewModel weatherViewModel;
    public MainSectionsPagerAdapter pagerAdapter;
    public LinkedHashMap<String, Fragment> fragmentMap;
    /**
     * Index into cityInfoList of the current city. It is static, so it is shared with any other
     * code that changes the page.
     */
    public static int selectedCityIndex = 0;
    /**
     * Created only by requestLocation when shouldRetryLocation is set, so it may stay null;
     * dismissLoadingDialog checks for that.
     */
    public LocationLoadingDialog loadingDialog2;
    /**
     * Both failure callbacks offer the retry dialog only while this is below 1 and the fragment is
     * added. Otherwise they fall back to saveLocationAndRefresh.
     */
    public int retryCount = 0;
    /**
     * Set when a retry dialog is shown, so the next requestLocation call opens the loading dialog.
     * requestLocation clears it as soon as that dialog is shown.
     */
    public boolean shouldRetryLocation = false;
    public static final String logTag = StringDecoder.decode("");
    public int pendingRequestCount = 0;
    public Boolean hasPendingRequest = false;
    public boolean isDataLoaded = false;

    @Override
    public int getLayoutId() {
        return R.layout.rpwk;
    }

    @Override
    public void lazyFetchData() {
        // Scoped to the activity through the factory, so other fragments of the same activity that
        // use this scope get the same WeatherViewModel instance.
        weatherViewModel = ViewModelProviders.of(requireActivity(),
                ViewModelFactory.getInstance(requireActivity().getApplication())).get(WeatherViewModel.class);
        ConstraintLayout layoutTitle;

        viewPager = rootView.findViewById(R.id.fragment_container);
        layoutTitle = rootView.findViewById(R.id.cl_title_layout);
        addLocationButton = rootView.findViewById(R.id.iv_add_location);
        locationIcon = rootView.findViewById(R.id.iv_location_icon);
        locationText = rootView.findViewById(R.id.tv_location);
        areaDescText = rootView.findViewById(R.id.tv_area_desc);
        avatarImage = rootView.findViewById(R.id.iv_avatar);
        familyText = rootView.findViewById(R.id.tv_family);
        settingButton = rootView.findViewById(R.id.iv_setting);
        androidIdText = rootView.findViewById(R.id.tv_AndroidId);
        fragmentMap = new LinkedHashMap<>();

        viewPager.addOnPageChangeListener(new WeatherPageChangeListener2(this));

        // Shows the device id from its ninth character onward. An id shorter than 8 characters
        // makes substring throw StringIndexOutOfBoundsException.
        androidIdText.setText(DeviceIdHelper.getDeviceId(getActivity()).substring(8));
        locationIcon.setOnClickListener(new FragmentClickListener(this));
        addLocationButton.setOnClickListener(new WeatherClickListener2(this));
        locationText.setOnClickListener(new WeatherClickListener(this));
        avatarImage.setOnClickListener(new AvatarClickListener(this));

        familyText.setOnClickListener(new WeatherFragmentClickListener2(this));
        settingButton.setOnClickListener(new GreatWeatherClickListener2(this));

        chatBotAnimation = rootView.findViewById(R.id.lottie_chatBotEntrance);
        rootView.findViewById(R.id.tv_chatbot_entrance).setOnClickListener(new ChatBotClickListener(this));
        chatBotAnimation.setOnClickListener(new ChatBotClickListener(this));

        chatBotAnimation.setAnimation(StringDecoder.decode(""));
        chatBotAnimation.playAnimation();
        Random random = new Random();
        chatBotAnimation.addAnimatorListener(new ChatBotAnimatorListener(this, random));
        // The view model creates its city list live data lazily
        if (weatherViewModel.cityListLiveData == null) {
            weatherViewModel.cityListLiveData = new MutableLiveData<>();
        }
        // Observers registered with this fragment as owner stop receiving updates when the
        // fragment's lifecycle is destroyed.
        weatherViewModel.cityListLiveData.observe(this, new CityListObserver3(this));
        LiveDataBus.observeString(StringDecoder.decode(""), this, new CityCodeObserver2(this));
        LiveDataStore liveDataStore = LiveDataStore.Holder.INSTANCE;
        // This observer's owner is the activity, so it stays registered until the activity is
        // destroyed, even after this fragment goes away.
        liveDataStore.getLiveData(StringDecoder.decode("")).observe(getActivity(), new WeatherRefreshObserver(this));
        liveDataStore.getLiveData(StringDecoder.decode("")).observe(this, new WeatherChangeObserver(this));

        // Without the permission, the ask dialog's WeatherPermissionCallback decides what happens
        // next. With it, the provider check runs at once.
        if (!PermissionUtils.isGranted(StringDecoder.decode(""))) {
            LocationAskDialog askDialog = new LocationAskDialog(requireActivity());
            askDialog.listener = new WeatherPermissionCallback(this);
            askDialog.show();
        } else {
            checkLocationEnabled();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so deleteCityData receives events for the
        // fragment's whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
        StatusBarHelper.setStatusBarDark(getActivity(), true);
    }

    /**
     * Looks up the saved value for the current city under a key built from a decoded prefix plus
     * the city code, and splits it into exactly two parts: a display name and a type number. For
     * example, parts ["A", "3"] set the name to A and the icon to ssdc. A missing list, an index
     * out of range, an empty value or a part count other than 2 all end in the default text and
     * drawable. A second part that is not an integer makes parseInt throw NumberFormatException.
     */
    public final void updateWeatherHeader() {
        if (cityInfoList != null && cityInfoList.size() > selectedCityIndex) {
            String cityCode = cityInfoList.get(selectedCityIndex).getCitycode();

            String savedLocation = KeyValueStore.getValue(StringDecoder.decode("") + cityCode);

            if (!TextUtils.isEmpty(savedLocation)) {
                String[] parts = savedLocation.split(StringDecoder.decode(""));
                if (parts.length == 2) {
                    familyText.setText(parts[0]);

                    int locationType = Integer.parseInt(parts[1]);
                    int iconResId = 0;

                    switch (locationType) {
                        case 1:
                            iconResId = R.drawable.ss6g;
                            break;
                        case 2:
                            iconResId = R.drawable.ss90;
                            break;
                        case 3:
                            iconResId = R.drawable.ssdc;
                            break;
                        case 4:
                            iconResId = R.drawable.ssqx;
                            break;
                        default:
                            iconResId = 0;
                            break;
                    }

                    // For a type outside 1 to 4, iconResId stays 0, which clears the image instead
                    // of showing the default drawable.
                    avatarImage.setImageResource(iconResId);
                    return;
                }
            }
        }

        // Fallback used whenever the saved entry for the current city cannot be used.
        familyText.setText(StringDecoder.decode(""));
        avatarImage.setImageResource(R.drawable.vx2n);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCityData(CityDeleteEvent deleteCityEvent) {
        weatherViewModel.loadCities();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Location counts as available if either of the two queried providers is on, and then
     * requestLocation runs at once. Otherwise a dialog lets the user open a settings screen, with
     * request code 102, or cancel, which continues without a location.
     */
    public final void checkLocationEnabled() {
        boolean locationEnabled;
        LocationManager manager = (LocationManager) requireActivity().getSystemService(StringDecoder.decode(""));
        boolean isGpsEnabled = manager.isProviderEnabled(StringDecoder.decode(""));
        boolean isNetworkEnabled = manager.isProviderEnabled(StringDecoder.decode(""));
        locationEnabled = isGpsEnabled || isNetworkEnabled;
        Logger.log(logTag, StringDecoder.decode("")
                + locationEnabled);

        if (locationEnabled) {
            requestLocation();
        } else {
            LocationAskDialog dialog = new LocationAskDialog(requireActivity());
            dialog.listener = new LocationAskDialog.LocationAskListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(StringDecoder.decode(""));
                    // 102 is the request code returned with this activity result.
                    startActivityForResult(intent, 102);
                }

                @Override
                public void onCancel() {
                    saveLocationAndRefresh(GreatWeatherFragment.this);
                }
            };
            dialog.show();
        }
    }

    /**
     * Static and taking the fragment, so anonymous callbacks and listener classes can call it. It
     * saves null as the location, then reloads cities through the view model.
     */
    public static void saveLocationAndRefresh(GreatWeatherFragment fragment) {
        Log.e(logTag, StringDecoder.decode(""));
        SharedPrefsStore.saveLocation(Utils.getApp(), null);
        fragment.weatherViewModel.loadCities();
    }

    /**
     * isAdded is checked before requireActivity because requireActivity throws once the fragment
     * is detached. The finishing check skips dismissing a dialog whose window is being torn down.
     */
    public static void dismissLoadingDialog(GreatWeatherFragment fragment) {
        if (fragment.loadingDialog2 != null && fragment.isAdded() && !fragment.requireActivity().isFinishing()) {
            fragment.loadingDialog2.dismiss();
        }
    }

    public final void requestLocation() {
        // Only a retry, flagged by a failure callback, shows the loading dialog. The first request
        // runs without it.
        if (shouldRetryLocation) {
            loadingDialog2 = new LocationLoadingDialog(requireActivity());
            loadingDialog2.timeoutListener = new WeatherTimeoutListener(this);
            loadingDialog2.show();
            shouldRetryLocation = false;
        }
        // Fails fast when the fragment is no longer attached
        requireActivity();
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onPermissionRequired() {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                dismissLoadingDialog(GreatWeatherFragment.this);
                // Shows the retry dialog, and the flag makes the next request show the loading
                // dialog. Past the retry limit, or when detached, the code goes straight to the
                // no-location fallback.
                if (retryCount < 1 && isAdded()) {
                    shouldRetryLocation = true;
                    AlertDialog2 alertDialog = new AlertDialog2(requireActivity());
                    alertDialog.listener = new WeatherRefreshListener(GreatWeatherFragment.this);
                    alertDialog.show();
                } else {
                    dismissLoadingDialog(GreatWeatherFragment.this);
                    saveLocationAndRefresh(GreatWeatherFragment.this);
                }
            }

            @Override
            public void onLocationSuccess(LocationModel location) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""
                ) + JSON.toJSONString(location));
                // The dialog first shows a message, then closes 1500 ms later. The delayed dismiss
                // goes through dismissLoadingDialog so that it does nothing if the fragment has
                // detached in the meantime.
                if (loadingDialog2 != null) {
                    loadingDialog2.locationTextView.setText(StringDecoder.decode(""));
                    ThreadHelper.postDelayedOnMain(() -> dismissLoadingDialog(GreatWeatherFragment.this), 1500L);
                }
                SharedPrefsStore.saveLocation(Utils.getApp(), location);
                weatherViewModel.loadCities();
                // When this setting is false, city info for the ad code is requested, and the
                // upserted city is marked as default.
                boolean isLocationOn = SharedPrefsStore.getBooleanSettingB(Utils.getApp());
                boolean isDefault = false;
                if (!isLocationOn) {
                    WeatherApiClient.getInstance().requestCityInfo(location.getAdCode(), null);
                    isDefault = true;
                }

                // Takes the most specific non-empty name: the POI name, else the street, else the
                // district. For example, an empty POI name and a street "S" give "S".
                String cityName;
                if (!TextUtils.isEmpty(location.getPoiName())) {
                    cityName = location.getPoiName();
                } else if (!TextUtils.isEmpty(location.getStreet())) {
                    cityName = location.getStreet();
                } else {
                    cityName = location.getDistrict();
                }
                // These keep the raw POI name even when it is empty. onSaved later overwrites the
                // user string with the chosen cityName, but only if the upsert succeeds.
                StringConstants2.keyD = location.getPoiName();
                StringConstants2.keyF = location.getAdCode();
                ActivityHolder2 appHolder = ActivityHolder2.Holder.INSTANCE;
                SharedPrefsStore.saveStringSetting(appHolder.getContext(), StringConstants2.keyF);
                SharedPrefsStore.setUserString(appHolder.getContext(), StringConstants2.keyD);
                CityRepository.getInstance(appHolder.getContext()).upsertDefaultCity(location.getAdCode(), location.getProvince(), location.getCity(), cityName, isDefault, new CityRepository.CityInfoCallback() {
                    @Override
                    public void onSaved(CityInfo city) {
                        ActivityHolder2 savedHolder = ActivityHolder2.Holder.INSTANCE;
                        SharedPrefsStore.saveStringSetting(savedHolder.getContext(), location.getAdCode());
                        SharedPrefsStore.setUserString(savedHolder.getContext(), cityName);
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                    }
                });
                weatherViewModel.cacheLocation(location, StringDecoder.decode(""), StringDecoder.decode(""));
            }

            @Override
            public void onLocationError(final String errorCode) {
                // Same retry-or-fallback pattern as the permission case. The view model first
                // caches a null location here, and the error code is logged only on the fallback
                // path.
                dismissLoadingDialog(GreatWeatherFragment.this);
                weatherViewModel.cacheLocation(null, StringDecoder.decode(""), StringDecoder.decode(""));

                if (retryCount < 1 && isAdded()) {
                    shouldRetryLocation = true;
                    AlertDialog2 alertDialog = new AlertDialog2(requireActivity());
                    alertDialog.listener = new WeatherRefreshListener(GreatWeatherFragment.this);
                    alertDialog.show();
                } else {
                    dismissLoadingDialog(GreatWeatherFragment.this);
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + errorCode);
                    saveLocationAndRefresh(GreatWeatherFragment.this);
                }
            }
        });
    }

    /**
     * Opens the selection dialog only when the current city index is valid. A saved two-part entry
     * prefills the name and marks its type, and the dialog's choice is handled by
     * WeatherFragmentListener.
     */
    public final void showWeatherLoadingDialog() {
        if (cityInfoList != null && cityInfoList.size() > selectedCityIndex) {
            String cityCode = cityInfoList.get(selectedCityIndex).getCitycode();
            String savedLocation = KeyValueStore.getValue(StringDecoder.decode("") + cityCode);

            WeatherLoadingDialog dialog = new WeatherLoadingDialog(getContext());
            dialog.show();

            if (!TextUtils.isEmpty(savedLocation)) {
                String[] parts = savedLocation.split(StringDecoder.decode(""));
                if (parts.length == 2) {
                    String savedFamilyText = parts[0];
                    int savedDrawable = Integer.parseInt(parts[1]);

                    // Mark the saved type as the selected option
                    dialog.selectedType = savedDrawable;
                    dialog.nameText.setText(savedFamilyText);
                    // Clears the first image before marking. Only the image for the saved type
                    // gets the marker, and any type other than 1, 2 or 3 marks the fourth image.
                    dialog.firstTypeImage.setImageResource(0);
                    if (savedDrawable == 1) {
                        dialog.firstTypeImage.setImageResource(R.drawable.ss3i);
                    } else if (savedDrawable == 2) {
                        dialog.secondTypeImage.setImageResource(R.drawable.ss3i);
                    } else if (savedDrawable == 3) {
                        dialog.thirdTypeImage.setImageResource(R.drawable.ss3i);
                    } else {
                        dialog.fourthTypeImage.setImageResource(R.drawable.ss3i);
                    }
                }
            }
            dialog.selectListener = new WeatherFragmentListener(this);
        }
    }

    public void updateForecastText(String location, Forecast24HourWeatherBean forecastResponse) {
        // Leaves the views unchanged once the activity is gone or closing.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity()
                .isFinishing()) {
            return;
        }
        // A null response or an empty forecastKeypoint both clear the description line, so the
        // text of a previous city never remains.
        if (forecastResponse != null) {
            if (TextUtils.isEmpty(forecastResponse.forecastKeypoint)) {
                areaDescText.setText("");
            } else {
                areaDescText.setText(forecastResponse.forecastKeypoint);
            }
        } else {
            areaDescText.setText("");
        }
        // The location text is set every time the guard passes, whatever the forecast result.
        locationText.setText(location);
    }

    public final void navigateToTarget() {
        // Navigates through ARouter to a route built from a decoded URI, then records one stats
        // event and one three-argument tracking event.
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation();
        StatsTracker.track(StringDecoder.decode(""));
        EventTracker2.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }
}
