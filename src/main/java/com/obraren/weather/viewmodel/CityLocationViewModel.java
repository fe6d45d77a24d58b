/*
 * Looks up a location for the given longitude, latitude and flag and publishes the returned list
 * of doubles through the location LiveData. AppHelper builds the request against a URL from
 * ApiUrls, and CityLocationResponse is created from the client and the anonymous response.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.obraren.database.bean.CityInfo;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.model.bean.RadarImagesBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AppHelper;
import unnamed.CityLocationResponse;
import unnamed.RequestBuilder;
import unnamed.StringDecoder;
import unnamed.ApiUrls;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;

public class CityLocationViewModel extends AndroidViewModel {
    public MutableLiveData<List<CityInfo>> cities;
    public MutableLiveData<List<RadarImagesBean>> radarImages;
    public MutableLiveData<RealTimeBean> realTimeWeather;
    public MutableLiveData<List<Double>> location;


    public CityLocationViewModel(@NonNull @NotNull Application application) {
        super(application);
       
    }


    public void queryCityLocation(String lon, String lat, String flag) {
        WeatherApiClient client = WeatherApiClient.getInstance();
        IResponse<List<Double>> response = new IResponse<List<Double>>() {
            @Override
            public void onFailure(String msg, String msgCode) {
                // Failure posts null, so observers must treat null as a failed lookup.
                location.postValue(null);
            }

            @Override
            public void onSuccess(List<Double> bean) {
                // A null or empty reply posts nothing, which leaves the previous value in place.
                if (bean != null && bean.size() > 0) {
                    location.postValue(bean);
                }
            }
        };
        WeatherApi.getInstance();
        CityLocationResponse callback = new CityLocationResponse(client, response);
        RequestBuilder request = AppHelper.newRequest(ApiUrls.getUrl(StringDecoder.decode("")));
        // Parameters are added in the order longitude, latitude, flag, each under its own name.
        request.addParam(StringDecoder.decode(""), lon);
        request.addParam(StringDecoder.decode(""), lat);
        request.addParam(StringDecoder.decode(""), flag);
        request.execute(callback);
    }


}
