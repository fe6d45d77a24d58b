/*
 * Reacts to a new city list for the weather screen. When the fragment is attached and the list is
 * non-empty, it caches the first city as the location and builds one CityWeatherFragment per city.
 * It then installs a fresh pager adapter over those pages, selects the page at
 * WeatherFragment.fetchCount and updates the indicator. An empty list marks location as rejected,
 * and if locating had also failed it shows a toast and navigates with ARouter. A null list changes
 * nothing.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.location.LocationModel;
import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 城市列表刷新监听
 */
public class CityListObserver implements Observer<List<CityInfoBean>> {
    public final WeatherFragment weatherFragment;

    public CityListObserver(WeatherFragment fragment) {
        this.weatherFragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<CityInfoBean> cityList) {
        // getChildFragmentManager throws on a fragment that is not attached, so all work is
        // skipped until the fragment is added.
        if (weatherFragment.isAdded()) {
            AdLogger.log(uj.o0O0o0oO(""), JSON.toJSONString(cityList));
            if (cityList != null) {
                if (cityList.size() > 0) {
                    LocationModel locationModel = new LocationModel();
                    // The first city stands in for the current location: province stays province,
                    // district name becomes the city and the city's own name becomes the district.
                    locationModel.setProvince(cityList.get(0).getProvince());
                    locationModel.setCity(cityList.get(0).getDistrictcn());
                    locationModel.setDistrict(cityList.get(0).getNamecn());
                    weatherFragment.viewModel.cacheLocation(locationModel, uj.o0O0o0oO(""), uj.o0O0o0oO(""));
                    weatherFragment.locationPermissionRejected = false;
                    weatherFragment.cityInfoList = cityList;
                    // In night mode the selected page index jumps to the last city. For example, 3
                    // cities set fetchCount to 2.
                    if (weatherFragment.nightFlag) {
                        WeatherFragment.fetchCount = weatherFragment.cityInfoList.size() - 1;
                    }
                    // 每个城市对应一个天气页面
                    LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        String namecn = cityList.get(i).getNamecn();
                        String citycode = cityList.get(i).getCitycode();
                        String lat = cityList.get(i).getLat();
                        String lng = cityList.get(i).getLng();
                        Fragment fragment = new CityWeatherFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(uj.o0O0o0oO(""), namecn);
                        bundle.putString(uj.o0O0o0oO(""), citycode);
                        bundle.putString(uj.o0O0o0oO(""), lat);
                        bundle.putString(uj.o0O0o0oO(""), lng);
                        // The page's position in the list is stored with the other arguments so
                        // each page knows its index.
                        bundle.putInt(uj.o0O0o0oO(""), i);
                        fragment.setArguments(bundle);
                        fragmentMap.put(namecn, fragment);
                    }
                    weatherFragment.fragmentMap = fragmentMap;
                    weatherFragment.fragments = new ArrayList<>(weatherFragment.fragmentMap.values());
                    // Keeping pages minus one offscreen keeps every city page alive. For example,
                    // 4 pages give a limit of 3.
                    weatherFragment.viewPager.setOffscreenPageLimit(weatherFragment.fragmentMap.size() - 1);
                    if (weatherFragment.pagerAdapter != null) {
                        weatherFragment.pagerAdapter = null;
                    }
                    // A new adapter over a copy of the page list is built on every change, rather
                    // than reusing the old adapter.
                    weatherFragment.pagerAdapter = new MainSectionsPagerAdapter(weatherFragment.getChildFragmentManager());
                    weatherFragment.pagerAdapter.fragments = new ArrayList<>(weatherFragment.fragments);
                    weatherFragment.viewPager.setAdapter(weatherFragment.pagerAdapter);
                    weatherFragment.pagerAdapter.notifyDataSetChanged();
                    // Passing false jumps straight to the page without a smooth scroll.
                    weatherFragment.viewPager.setCurrentItem(WeatherFragment.fetchCount, false);
                    weatherFragment.updateIndicator(weatherFragment.fragments.size(), WeatherFragment.fetchCount);
                    // Runs once per refresh: the TTS listeners are cleared, the flag is reset, and
                    // a null value is posted to a shared LiveData.
                    if (weatherFragment.refreshFlag) {
                        Map<String, TtsPlayer.UtteranceCallback> callbackMap = TtsPlayer.getInstance().listeners;
                        if (callbackMap != null) {
                            callbackMap.clear();
                        }
                        weatherFragment.refreshFlag = false;
                        LiveDataStore.Holder.INSTANCE.getLiveData(uj.o0O0o0oO("")).postValue(null);
                    }
                    // If the permission is missing and the stored setting is false, info for the
                    // first city is requested with no callback.
                    if (!PermissionUtils.isGranted(uj.o0O0o0oO(""))
                            && !SharedPrefsStore.getBooleanSettingB(Utils.getApp())) {
                        WeatherApiClient.getInstance().requestCityInfo(weatherFragment.cityInfoList.get(0).getCitycode(), null);
                    }
                } else {
                    // An empty list means no usable city, so location is treated as rejected.
                    weatherFragment.locationPermissionRejected = true;
                    if (weatherFragment.locationFailed) {
                        ToastUtils.showSingleToast(ContextProvider.Holder.INSTANCE.getContext(), uj.o0O0o0oO(""));
                        ARouter.getInstance().build(Uri.parse(uj.o0O0o0oO(""))).navigation();
                    }
                }
            }
        }
    }
}
