/*
 * Fragment page that shows air quality and a 15-day forecast for one city in a RecyclerView, and
 * pauses or resumes the adapter's ads as visibility changes. onAttach settles cityCode and
 * cityName, either from stored settings or from fixed defaults when the permission is missing.
 * lazyFetchData then binds the views, styles the action bar, starts the real-time weather and
 * forecast requests, and registers listeners and a LiveDataBus observer. setUserVisibleHint
 * rereads the stored city each time the page becomes visible and reloads only when the code
 * differs. isUserVisible is set there and cleared in onPause, and it gates ad refreshes.
 */
package com.obraren.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.adapter.AirQualityAdapter;

import java.util.List;

import unnamed.AirQualityPaddingTask;
import unnamed.AirQualityResponse;
import unnamed.AirQualityScrollListener2;
import unnamed.AirQualityTouchListener2;
import unnamed.Constants;
import unnamed.EventTracker2;
import unnamed.LiveDataBus;
import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StringConstants2;
import unnamed.StringDecoder;
import unnamed.UiThreadResponse4;
import unnamed.VisibilityAware;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;

public class AirQualityFragment extends LayoutBaseFragment implements VisibilityAware {
    /**
     * The injector sets both city fields from the arguments bundle, and onAttach may replace them.
     */
    @Autowired
    public String cityCode;
    @Autowired
    public String cityName;

    public static final int INITIAL_INDEX = 0;

    static {
        StringDecoder.decode("");
    }

    public RecyclerView recyclerView;
    public AirQualityAdapter adapter;
    public NewsLinearLayoutManager layoutManager;
    public CommonActionBar actionBar;
    public ImageView backButton;
    public View titleUnderLine;
    public RelativeLayout backLayout;
    public TextView backText;

    public Context context;
    public boolean isLoaded = false;
    public int index;
    public String adapterKey = StringDecoder.decode("");

    /**
     * True while the page is shown to the user; the bus observer refreshes ads only while this is
     * set.
     */
    public boolean isUserVisible = false;

    /**
     * Set once the views are bound in lazyFetchData; until then setUserVisibleHint skips the city
     * reload.
     */
    public boolean isViewReady = false;

    @Override
    public void lazyFetchData() {
        // Needs rootView already inflated from getLayoutId's layout, because every later step uses
        // these views.
        actionBar = rootView.findViewById(R.id.actionbar);
        backButton = rootView.findViewById(R.id.back_button);
        titleUnderLine = rootView.findViewById(R.id.title_bar_under_line);

        backButton.setVisibility(View.GONE);
        titleUnderLine.setVisibility(View.GONE);

        isViewReady = true;

        actionBar.applyStatusBarPadding();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));

        ImageView backIcon = actionBar.getBackButton();
        backIcon.setPadding(0, 0, 0, 0);
        backIcon.setImageResource(R.drawable.ic_arrow_white);

        // Assumes the back icon sits in a RelativeLayout; any other parent makes this cast throw
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backIcon.getLayoutParams();
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backIcon.setLayoutParams(layoutParams);

        recyclerView = rootView.findViewById(R.id.air_quality_recycler_view);

        //RecyclerView的Adapter
        adapter = new AirQualityAdapter(adapterKey, getChildFragmentManager());

        layoutManager = new NewsLinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        backLayout = rootView.findViewById(R.id.rl_back);
        backText = rootView.findViewById(R.id.tv_back);

        // post queues the task to run later on the UI thread instead of running it inside this
        // method.
        backLayout.post(new AirQualityPaddingTask(this));

        String cityCode = this.cityCode;
        showLoadingDialog();
        // Two requests start together: real-time weather, answered by AirQualityResponse, and the
        // 15-day forecast, through loadData.
        WeatherApiClient.getInstance().fetchRealTimeWeather(cityCode, null, null, new AirQualityResponse(this));
        loadData(this.cityCode, null, null);

        // The title appends a string stored under the city name. For example, a city with stored
        // text "Good" reads "city Good", and with nothing stored only the name shows.
        // setUserVisibleHint and BackToTopClickListener repeat the same rule.
        String qualityTitle = SharedPrefsStore.getStringFromOtherPrefs(context, cityName);
        if (!TextUtils.isEmpty(qualityTitle)) {
            actionBar.setTitle(cityName + " " + qualityTitle);
        } else {
            actionBar.setTitle(cityName);
        }

        backText.setOnClickListener(new BackToTopClickListener(this));

        // The back icon listener only reports the click to analytics; the fragment is not closed
        // here.
        actionBar.setBackButtonOnClickListener(new BackIconClickListener(this));

        recyclerView.addOnItemTouchListener(new AirQualityTouchListener2(this));

        recyclerView.addOnScrollListener(new AirQualityScrollListener2(this));

        // Ads refresh only when the posted string equals one specific value and the page is
        // visible; any other value, or an invisible page, pauses them. Events that arrive before
        // the adapter exists are ignored.
        LiveDataBus.observeString(StringDecoder.decode(""), this, new Observer() {
            @Override
            public void onChanged(Object o) {
                String type = (String) o;
                if (adapter != null) {
                    if (StringDecoder.decode("").equals(type) && isUserVisible) {
                        adapter.refreshAds();
                    } else {
                        adapter.pauseAds();
                    }
                }
            }
        });

        EventTracker2.post(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), Constants.trackSource);
    }

    @Override
    public int getLayoutId() {
        return R.layout.weather_air_quality_activity;
    }

    /**
     * Only cityCode reaches get15DayForecast; the request is sent with null coordinates whatever
     * lat and lon hold.
     */
    public final void loadData(String cityCode, String lat, String lon) {
        WeatherApiClient client = WeatherApiClient.getInstance();
        IResponse response = new IResponse() {

            @Override
            public void onSuccess(Object o) {
                // A success replaces the adapter's whole forecast list and redraws every row; the
                // result must be a List or the cast throws.
                List list = (List) o;
                adapter.setForecastList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Uses the context stored in onAttach, so onAttach must have run before a failure
                // arrives.
                ToastUtils.showSingleToast(context, errorMsg);
            }
        };
        WeatherApi.getInstance().get15DayForecast(cityCode, null, null, new UiThreadResponse4(client, response));
    }

    /**
     * When the permission is granted, empty city fields are filled from stored settings and
     * injected values are kept. Without it, both fields are forced to fixed defaults, overriding
     * injected values. The context saved here is later used by loadData's failure toast and by the
     * title lookups.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {

            if (cityCode == null || TextUtils.isEmpty(cityCode)) {
                cityCode = SharedPrefsStore.getStringSetting(this.context);
            }

            if (cityName == null || TextUtils.isEmpty(cityName)) {
                cityName = SharedPrefsStore.getUserString(this.context);
            }
        } else {
            cityName = StringConstants2.keyD;
            cityCode = StringConstants2.keyF;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName);
        // Pausing ads and clearing isUserVisible stops bus events from resuming ads until
        // setUserVisibleHint(true) runs again.
        if (adapter != null) {
            adapter.pauseAds();
        }
        isUserVisible = false;
    }

    @Override
    public void onVisible() {
        // Marks the page visible and redraws every adapter row; adapter is null before
        // lazyFetchData, so nothing is redrawn then.
        visible = true;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before lazyFetchData creates the adapter, only the base class sees the hint, and
        // isUserVisible stays unchanged.
        if (adapter != null) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + cityName + StringDecoder.decode("") + isVisibleToUser);
            isUserVisible = isVisibleToUser;
            if (isVisibleToUser) {
                if (isViewReady) {
                    // These early returns also skip refreshAds.
                    if (context == null) {
                        return;
                    }

                    if (actionBar == null) {
                        return;
                    }

                    // Keeps the code from before the reread so that a change can be detected
                    // below. For example, with "A" before and a stored setting of "B" now, both
                    // requests restart; if it is still "A", nothing reloads and only the ads
                    // refresh.
                    String cityCode = this.cityCode;
                    if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
                        this.cityCode = SharedPrefsStore.getStringSetting(context);
                        cityName = SharedPrefsStore.getUserString(context);
                        String qualityTitle = SharedPrefsStore.getStringFromOtherPrefs(context, cityName);
                        if (!TextUtils.isEmpty(qualityTitle)) {
                            actionBar.setTitle(cityName + " " + qualityTitle);
                        } else {
                            actionBar.setTitle(cityName);
                        }
                    } else {
                        cityName = StringConstants2.keyD;
                        this.cityCode = StringConstants2.keyF;
                        actionBar.setTitle(cityName);
                    }
                    if (!cityCode.equals(this.cityCode)) {
                        String cityCode1 = this.cityCode;
                        showLoadingDialog();
                        WeatherApiClient.getInstance().fetchRealTimeWeather(cityCode1, null, null, new AirQualityResponse(this));
                        loadData(this.cityCode, null, null);
                    }
                }
                adapter.refreshAds();
            } else {
                adapter.pauseAds();
            }
        }
    }

    /**
     * Scrolls the list to the first row, restores the title, records a stats event and hides the
     * back-to-top text.
     */
    public static class BackToTopClickListener implements View.OnClickListener {
        public final AirQualityFragment fragment;

        public BackToTopClickListener(AirQualityFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            fragment.recyclerView.scrollToPosition(0);

            String qualityTitle = SharedPrefsStore.getStringFromOtherPrefs(fragment.context, fragment.cityName);
            if (!TextUtils.isEmpty(qualityTitle)) {
                fragment.actionBar.setTitle(fragment.cityName + " " + qualityTitle);
            } else {
                fragment.actionBar.setTitle(fragment.cityName);
            }
            StatsTracker.trackEvent(StringDecoder.decode(""));
            fragment.backText.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The fragment argument is ignored, and clicks are only reported to analytics.
     */
    public static class BackIconClickListener implements View.OnClickListener {
        public BackIconClickListener(AirQualityFragment fragment) {
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
