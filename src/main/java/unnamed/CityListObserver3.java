/*
 * Rebuilds the weather pager each time the observed city list changes. The first city is
 * overwritten with the stored location, and the merged entry is written back through the view
 * model's cacheLocation. One GreatCityWeatherFragment per city is then handed to a fresh
 * MainSectionsPagerAdapter. The observer writes shared static state on GreatWeatherFragment
 * (cityInfoList, selectedCityIndex) and on StringConstants2 (keyD, keyF). It clears
 * CityWeatherCache when data was already loaded and posts to LiveDataBus channels.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.obraren.littleweather.page.fragment.GreatCityWeatherFragment;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.location.LocationModel;
import com.obraren.weather.adapter.MainSectionsPagerAdapter;
import com.obraren.weather.model.bean.CityInfoBean;
import com.xm.ark.support.functions.widget.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认城市，如果定位需要单独列出来
 */
public class CityListObserver3 implements Observer<List<CityInfoBean>> {
    public final GreatWeatherFragment fragment;
    public CityListObserver3(GreatWeatherFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onChanged(List<CityInfoBean> newCityInfoList) {
        // Detached fragments are skipped because requireContext and getChildFragmentManager below
        // need the fragment to be attached.
        if (!fragment.isAdded()) {
            return;
        }
        // 更新城市列表
        Logger.info(StringDecoder.decode(""), JSON.toJSONString(newCityInfoList));
        // The list is logged before this check, so a null list is logged and then ignored without
        // updating the header.
        if (null == newCityInfoList) {
            return;
        }
        if (newCityInfoList.size() > 0) {
            // 用定位信息覆盖第一个城市
            LocationModel locationModel = SharedPrefsStore.getLocation(fragment.requireContext());
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(locationModel));
            if (null != locationModel) {
                newCityInfoList.get(0).setCitycode(locationModel.getAdCode());
                // The display name is the POI name, else the street, else the district; for
                // example, an empty POI name with street Main St gives Main St.
                String name = locationModel.getDistrict();
                if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                    name = locationModel.getPoiName();
                } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                    name = locationModel.getStreet();
                }
                newCityInfoList.get(0).setNamecn(name);
                newCityInfoList.get(0).setProvince(locationModel.getProvince());
                newCityInfoList.get(0).setDistrictcn(locationModel.getDistrict());
            } else {
                // With no stored location, an empty model is filled from the first city below, so
                // cacheLocation still receives an entry.
                locationModel = new LocationModel();
            }
            // The fields shift here: the city's province, district and name go into the model's
            // province, city and district.
            locationModel.setProvince(newCityInfoList.get(0).getProvince());
            locationModel.setCity(newCityInfoList.get(0).getDistrictcn());
            locationModel.setDistrict(newCityInfoList.get(0).getNamecn());
            fragment.weatherViewModel.cacheLocation(locationModel, StringDecoder.decode(""), StringDecoder.decode(""));
            //刷新城市列表
            GreatWeatherFragment.cityInfoList = newCityInfoList;
            // A pending request selects the last city, for example index 3 for 4 cities; otherwise
            // the previous static index is reused as is.
            if (fragment.hasPendingRequest) {
                GreatWeatherFragment.selectedCityIndex = GreatWeatherFragment.cityInfoList.size() - 1;
            }
            // LinkedHashMap keeps the list order for the pages; cities that share a namecn
            // collapse to one entry at the first position, holding the last fragment.
            LinkedHashMap<String, Fragment> fragmentMap = new LinkedHashMap<>();
            for (int i = 0; i < newCityInfoList.size(); i++) {
                String namecn = newCityInfoList.get(i).getNamecn();
                String citycode = newCityInfoList.get(i).getCitycode();
                String lat = newCityInfoList.get(i).getLat();
                String lng = newCityInfoList.get(i).getLng();
                GreatCityWeatherFragment cityFragment = new GreatCityWeatherFragment();
                cityFragment.pageIndex = i;
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), namecn);
                bundle.putString(StringDecoder.decode(""), citycode);
                bundle.putString(StringDecoder.decode(""), lat);
                bundle.putString(StringDecoder.decode(""), lng);
                bundle.putInt(StringDecoder.decode(""), i);
                cityFragment.setArguments(bundle);
                fragmentMap.put(namecn, cityFragment);
            }
            fragment.fragmentMap = fragmentMap;
            ArrayList<Fragment> fragments = new ArrayList<>(fragment.fragmentMap.values());
            // All pages except the current one stay alive off screen; for example, 5 cities give a
            // limit of 4.
            fragment.viewPager.setOffscreenPageLimit(fragment.fragmentMap.size() - 1);
            if (fragment.pagerAdapter != null) {
                fragment.pagerAdapter = null;
            }
            // A new adapter is built on every update instead of reusing the old one, and
            // setAdapter then binds the new fragment list.
            fragment.pagerAdapter = new MainSectionsPagerAdapter(fragment.getChildFragmentManager());
            fragment.pagerAdapter.fragments = new ArrayList<>(fragments);
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            fragment.pagerAdapter.notifyDataSetChanged();
            // Passing false jumps to the selected page without the scroll animation.
            fragment.viewPager.setCurrentItem(GreatWeatherFragment.selectedCityIndex, false);
            // 清空缓存并通知刷新
            if (fragment.isDataLoaded) {
                Map<String, CityWeatherCache.CacheEntry> cacheMap = CityWeatherCache.getInstance().cacheMap;
                if (cacheMap != null) {
                    cacheMap.clear();
                }
                fragment.isDataLoaded = false;
                LiveDataBus.Holder.INSTANCE.getChannel(StringDecoder.decode("")).postValue(null);
            }
            // This channel is posted on every non-empty update, whatever isDataLoaded is.
            LiveDataBus.Holder.INSTANCE.getChannel(StringDecoder.decode("")).postValue(null);
            // Publishes the selected city's name and code into static StringConstants2 fields.
            StringConstants2.keyD = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getNamecn();
            StringConstants2.keyF = GreatWeatherFragment.cityInfoList.get(GreatWeatherFragment.selectedCityIndex).getCitycode();
        }
        // Also runs for an empty list, where all the pager work above is skipped.
        fragment.updateWeatherHeader();
    }
}
