/*
 * Shows one city's weather page in a RecyclerView with pull-to-refresh, as a child page of
 * GreatWeatherFragment. onCreate reads the area code, name and page index from the arguments.
 * lazyFetchData then builds the views and observers and starts loadPageData. For page 0 that
 * method takes the place name from the saved location, reuses cached page data if it is under five
 * minutes old, and otherwise requests the rain reminder and then the weather page. Visibility
 * changes push forecast text to the parent fragment and notify the adapter's ad holders.
 */
package com.obraren.littleweather.page.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetor.server.ctsbroach.R;
import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.littleweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.NewsLinearLayoutManager;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCloseEvent;
import unnamed.CityWeatherChangeObserver;
import unnamed.CityWeatherChangeObserver2;
import unnamed.LiveDataBus;
import unnamed.LiveDataStore;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.RefreshListener;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;
import unnamed.WeatherResponseCallback;

public class GreatCityWeatherFragment extends LayoutBaseFragment {
    public static final String LOG_TAG = StringDecoder.decode("");
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public NewsLinearLayoutManager layoutManager;
    public GreatCityWeatherAdapter adapter;
    /**
     * Must be non-empty before showTwentyFourHourForecast passes anything to the parent.
     */
    public String cityId;
    public String locationName = "";
    public String adCode = "";
    public WeatherPageDataBean pageData;
    /**
     * Position of this page among the city pages; only page 0 reads the saved location.
     */
    public int pageIndex = 0;
    public WeatherRainReminderBean rainReminder;
    /**
     * Starts at 0, so the first loadPageData call always falls outside the five-minute window and
     * fetches.
     */
    public long lastFetchTime;

    /**
     * Set once lazyFetchData has built the views, so that onVisible does not act before they
     * exist.
     */
    public boolean initialized = false;


    @Override
    public int getLayoutId() {
        return R.layout.wb70;
    }

    /**
     * Must run before loadPageData, which uses refreshLayout and adapter.
     */
    @Override
    public void lazyFetchData() {
        refreshLayout = rootView.findViewById(R.id.refreshLayout);

        // Only pull-down refresh is used on this page.
        refreshLayout.setEnableLoadMore(false);

        recyclerView = rootView.findViewById(R.id.content_recycler_view);
        layoutManager = new NewsLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        StringDecoder.decode("");
        adapter = new GreatCityWeatherAdapter(getContext());
        recyclerView.setAdapter(adapter);

        IntentFilter itFilter = new IntentFilter();
        itFilter.addAction(StringDecoder.decode(""));
        getActivity().registerReceiver(null, itFilter);

        //刷新
        refreshLayout.setOnRefreshListener(new RefreshListener(this));


        // Two observers are registered with this fragment as lifecycle owner, so they receive
        // updates only while it is active.
        LiveDataBus.observeString(StringDecoder.decode(""), this, new CityWeatherChangeObserver(this));

        LiveDataStore.Holder.INSTANCE.getLiveData(StringDecoder.decode("")).observe(this, new CityWeatherChangeObserver2(this));
        loadPageData();
        initialized = true;
    }

    // Interstitial ad close event; nothing to handle here.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CloseInsertScreenAD(AdCloseEvent event) {

    }

    /**
     * Both exits lead onward: the cache branch hides the loading dialog itself, and the network
     * branch always continues to loadWeatherData.
     */
    public void loadPageData() {
        showLoadingDialog();

        if (pageIndex == 0) {
            LocationModel locationModel = SharedPrefsStore.getLocation(requireContext());

            Logger.log(LOG_TAG, StringDecoder.decode("") + JSON.toJSONString(locationModel));
            if (locationModel == null) {
                Logger.log(LOG_TAG, StringDecoder.decode(""));
            } else {
                locationModel.getLatitude();
                locationModel.getLongitude();
                adCode = locationModel.getAdCode();
                // The place name falls back from the POI name to the street and then to the
                // district, taking the first one that is non-empty.
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    locationName = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    locationName = locationModel.getStreet();
                } else {
                    locationName = locationModel.getDistrict();
                }
                Logger.log(LOG_TAG, StringDecoder.decode("") + locationModel.getProvince() + StringDecoder.decode("") + locationModel.getCity() + StringDecoder.decode("") + locationModel.getDistrict() + StringDecoder.decode("") + locationModel.getStreet()

                        + StringDecoder.decode("") + locationModel.getPoiName());
            }
        }

        // Reuse the cached page data if it was fetched less than five minutes ago.
        if (System.currentTimeMillis() - lastFetchTime < 1000 * 60 * 5) {
            // Cache hit: for example, 120000 ms since lastFetchTime is under 300000 ms, so
            // pageData is rebound without a request and the pull-to-refresh spinner is stopped.
            Logger.log(LOG_TAG, StringDecoder.decode(""));
            refreshLayout.finishRefresh();
            adapter.setWeatherData(getChildFragmentManager(), pageData, locationName, adCode, pageIndex);
            hideLoadingDialog();
            return;
        }

        // A failed rain-reminder request only shows a toast; the weather page is fetched either
        // way, and rainReminder keeps its old value.
        WeatherApi.getInstance().getRainReminder(adCode, new IResponse<WeatherRainReminderBean>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // getContext is null once the fragment is detached, so the toast is skipped but
                // the fetch still goes on.
                Context context = getContext();
                if (context != null) {
                    ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                }
                loadWeatherData(GreatCityWeatherFragment.this);
            }

            @Override
            public void onSuccess(WeatherRainReminderBean data) {
                rainReminder = data;
                loadWeatherData(GreatCityWeatherFragment.this);
            }
        });
    }

    /**
     * Static, taking the fragment as a parameter; it uses the fragment's current adCode and hands
     * the fragment to WeatherResponseCallback.
     */
    public static void loadWeatherData(GreatCityWeatherFragment weatherFragment) {
        Logger.log(LOG_TAG, StringDecoder.decode("") + weatherFragment.adCode + StringDecoder.decode("") + 1);
        WeatherApiClient.getInstance().fetchWeatherPage(weatherFragment.adCode, 1, new WeatherResponseCallback(weatherFragment));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The EventBus registration here is paired with unregistering in onDestroyView.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            locationName = bundle.getString(StringDecoder.decode(""));
            adCode = bundle.getString(StringDecoder.decode(""));
            bundle.getString(StringDecoder.decode(""));
            bundle.getString(StringDecoder.decode(""));
            pageIndex = bundle.getInt(StringDecoder.decode(""));
        }
        // Covers a missing argument as well as an empty one, since TextUtils.isEmpty accepts null.
        if (TextUtils.isEmpty(adCode)) {
            adCode = StringDecoder.decode("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * adapter is null until lazyFetchData has run, hence the check.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode(""));
        if (adapter != null) {
            adapter.refreshADHolders();
        }
    }

    @Override
    public void onVisible() {
        visible = true;
        // Before initialization the flag is only recorded; the forecast is shown on a later call
        // once initialized is true.
        if (initialized) {
            showTwentyFourHourForecast();
        }
    }

    /**
     * Returns without effect when the activity is gone or finishing, when cityId is empty, or when
     * the page is not visible; otherwise it sends the place name and the 24-hour forecast to a
     * GreatWeatherFragment parent.
     */
    public final void showTwentyFourHourForecast() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        if (!visible) {
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof GreatWeatherFragment) {
            ((GreatWeatherFragment) parentFragment).updateForecastText(locationName, pageData.forecast24HourWeather);
        }
    }

    /**
     * This can be called before the views exist, so the adapter check decides whether anything
     * happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(StringDecoder.decode(""), StringDecoder.decode("") + locationName + StringDecoder.decode("") + isVisibleToUser + StringDecoder.decode("") + pageIndex);

        if (adapter != null) {
            // Posts only when this page is both visible and the selected city. For example, with
            // selectedCityIndex 2 page 2 posts, while page 1 refreshes its ad holders.
            if (isVisibleToUser && GreatWeatherFragment.selectedCityIndex == pageIndex) {
                LiveDataBus.postString(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                adapter.refreshADHolders();
            }
        }
    }

}
