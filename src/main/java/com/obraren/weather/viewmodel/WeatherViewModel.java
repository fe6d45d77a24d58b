/*
 * Gives the weather screen its followed cities and reports a location event once. loadCities
 * queries CityRepository, converts each CityInfo row into a CityInfoBean and posts the list to
 * cityListLiveData, with a null check on that field before every post. cacheLocation sends one
 * statistics report and uses a boolean in the app preferences so later calls return before
 * reporting.
 */
package com.obraren.weather.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.CityInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.CityRepository;
import unnamed.SharedPrefsStore;
import unnamed.StatisticsReporter;
import unnamed.StringDecoder;

public class WeatherViewModel extends ViewModel {

    // 关注的城市LiveData
    public MutableLiveData<List<CityInfoBean>> cityListLiveData;

    /**
     * 查询城市并更新到livedata
     */
    public void loadCities() {

        // 城市数据
        final List<CityInfoBean> cityList = new ArrayList<>();

        CityRepository.getInstance(ActivityHolder.Holder.INSTANCE.getContext()).queryCities(new CityRepository.CityListCallback() {

            @Override
            public void onFailed(String errorMsg) {
                // Failure and a null result both post null, while an empty result posts an empty
                // list.
                if (cityListLiveData != null) {
                    cityListLiveData.postValue(null);
                }
            }

            @Override
            public void onSuccess(List<CityInfo> dbBeanList) {
                if (dbBeanList != null) {
                    for (CityInfo dbBean : dbBeanList) {
                        // Each row becomes a new bean holding its code, latitude, longitude, name,
                        // district and province; three stored rows give a three-item list in query
                        // order.
                        CityInfoBean cityInfo = new CityInfoBean();
                        cityInfo.setCitycode(dbBean.getCityCode());
                        cityInfo.setLat(dbBean.getLatitude());
                        cityInfo.setLng(dbBean.getLongitude());
                        cityInfo.setNamecn(dbBean.getName__cn());
                        cityInfo.setDistrictcn(dbBean.getDistrict_cn());
                        cityInfo.setProvince(dbBean.getProvince());
                        cityList.add(cityInfo);
                    }

                    if (cityListLiveData != null) {
                        cityListLiveData.postValue(cityList);
                    }
                } else {
                    if (cityListLiveData != null) {
                        cityListLiveData.postValue(null);
                    }
                }
            }
        });

    }


    /**
     * 上报一次定位信息
     *
     * @param location 定位结果
     */
    public void cacheLocation(LocationModel location, String cityCode, String cityName) {
        SharedPreferences preferences = Utils.getApp().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE);
        // The flag defaults to false, so the first call on a fresh preferences file reports.
        boolean isLocationCache = preferences.getBoolean(SharedPrefsStore.locationFlagKey, false);
        if (isLocationCache) {
            return;
        }
        // With a location the report carries province, city and district plus the code and name;
        // without one, only the code and name are sent.
        if (location != null) {
            StatisticsReporter.report(StringDecoder.decode(""),
                    StringDecoder.decode(""), location.getProvince(),
                    StringDecoder.decode(""), location.getCity(),
                    StringDecoder.decode(""), location.getDistrict(),
                    StringDecoder.decode(""), cityCode,
                    StringDecoder.decode(""), cityName);
        } else {
            StatisticsReporter.report(StringDecoder.decode(""),
                    StringDecoder.decode(""), cityCode,
                    StringDecoder.decode(""), cityName);
        }
        // Set after either branch, so any later call returns at the flag check; apply persists it
        // in the background.
        Utils.getApp().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit().putBoolean(SharedPrefsStore.locationFlagKey, true).apply();
    }

}
