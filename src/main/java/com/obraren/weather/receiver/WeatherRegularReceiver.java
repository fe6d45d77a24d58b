/*
 * Reacts to broadcasts by refreshing cached weather for one city. onReceive first computes two
 * switches: one is the inverse of the ConfigCache flags, the other is the SharedPrefsStore flag.
 * When neither switch is on, it does nothing. The two named actions refresh at once, and any other
 * action refreshes only when more than 30 minutes have passed since the stored update time.
 * refreshWeather picks the city in this order: the saved default code, then a fresh location fix,
 * then the first stored city. requestWeatherForCity sends up to two asynchronous requests, each
 * gated by one switch, and stores their results.
 */
package com.obraren.weather.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.StatusWeather;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder2;
import unnamed.CityRepository;
import unnamed.ConfigCache;
import unnamed.EventTracker2;
import unnamed.JsonWrapper;
import unnamed.KeyValueStore;
import unnamed.LocationHelper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherResourceMapper;
import unnamed.WeatherStatusNotifier;

public class WeatherRegularReceiver extends BroadcastReceiver {


    /**
     * These action strings are decoded once, at class load. onReceive compares the incoming intent
     * action against locationRefreshAction and refreshAction.
     */
    public final static String logTag = StringDecoder.decode("");
    public final static String locationRefreshAction = StringDecoder.decode("");
    public final static String refreshAction = StringDecoder.decode("");
    public static WeatherRegularReceiver instance;

    /**
     * Always hands at most one city to requestWeatherForCity. The location and repository paths
     * finish in callbacks, so this method returns before any request is sent.
     */
    public void refreshWeather(final Context context) {
        // 优先使用已保存的城市数据
        String defaultCode = KeyValueStore.getString(StringDecoder.decode(""));
        String cityNameCn = KeyValueStore.getString(StringDecoder.decode(""));
        // A saved code wins even when the saved name is empty. The CityInfo built here sets only
        // the code and the name, with no coordinates or province.
        if (!TextUtils.isEmpty(defaultCode)) {
            CityInfo cityInfo = new CityInfo();
            cityInfo.setCityCode(defaultCode);
            cityInfo.setName__cn(cityNameCn);
            requestWeatherForCity(cityInfo,context);
            return;
        }

        // A location fix is requested only when the decoded permission is granted and
        // WeatherFragment reports location as enabled. Otherwise the stored city list is used.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))
                && WeatherFragment.isLocationEnabled(context)) {

            LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationSuccess(LocationModel result) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(result));
                    // The fix is saved before the weather request, so it stays stored even if that
                    // request fails.
                    SharedPrefsStore.saveLocation(context, result);

                    String cityName;
                    // The display name falls back from POI name to street to district. For
                    // example, an empty POI name with street "X Rd" gives "X Rd". The district is
                    // used even when it is empty.
                    if (!TextUtils.isEmpty(result.getPoiName())) {
                        cityName = result.getPoiName();
                    } else if (!TextUtils.isEmpty(result.getStreet())) {
                        cityName = result.getStreet();
                    } else {
                        cityName = result.getDistrict();
                    }

                    CityInfo cityInfo = new CityInfo();
                    // The adCode serves as the city code. Coordinates and province are copied so
                    // the general-weather request can pass them on.
                    cityInfo.setCityCode(result.getAdCode());
                    cityInfo.setName__cn(cityName);
                    cityInfo.setLatitude(result.getLatitude());   // 纬度
                    cityInfo.setLongitude(result.getLongitude());  // 经度
                    cityInfo.setProvince(result.getProvince());

                    requestWeatherForCity(cityInfo, context);
                }

                @Override
                public void onLocationError(String errorMsg) {

                }

                @Override
                public void onPermissionRequired() {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        } else {
            // The repository is opened with the context from ActivityHolder2, not with the
            // broadcast context.
            CityRepository.getInstance(ActivityHolder2.Holder.instance.getContext()).queryCities(new CityRepository.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cities) {
                    // Only the first stored city is refreshed. A null or empty list, like
                    // onFailed, leaves the cached weather unchanged.
                    if (cities != null && cities.size() > 0) {
                        CityInfo cityInfo = cities.get(0);
                        requestWeatherForCity(cityInfo, context);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {

                }
            });
        }
    }

    /**
     * Each request runs only when its own switch allows it, so zero, one or both requests are
     * sent. Both are asynchronous, and neither waits for the other.
     */
    public final void requestWeatherForCity(final CityInfo cityInfo, final Context context) {
        // The status request is enabled only when both ConfigCache.isFlagEnabled() and
        // ConfigCache.flagValid are false. For example, false and false gives newFlagValid true.
        boolean savedFlagValid = ConfigCache.isFlagEnabled() || ConfigCache.flagValid;
        boolean newFlagValid = !savedFlagValid;

        // The general-weather request follows the flag stored in SharedPrefsStore directly.
        boolean saveFlagValid = SharedPrefsStore.isFlagSet(context);
        boolean newFlagSaveValid = saveFlagValid;

        if (newFlagValid){
            //网络请求天气
            WeatherApi.getInstance().getStatusWeather(cityInfo.getCityCode(), new IResponse<StatusWeather>() {
                @Override
                public void onSuccess(StatusWeather data) {
                    // A response without current weather is dropped, so the last saved copy stays
                    // in place.
                    if(data != null && data.getCurrentWeather() != null){
                        Logger.log(StringDecoder.decode(""),StringDecoder.decode(""));
                        // City name, code, location and province are taken from the requested
                        // CityInfo, overwriting what the server sent, so the cached data names the
                        // chosen city.
                        data.getCurrentWeather().setCity(cityInfo.getName__cn());
                        data.getCurrentWeather().setCode(cityInfo.getCityCode());
                        data.getCurrentWeather().setLocation(cityInfo.getLatitude() + cityInfo.getLongitude());
                        data.getCurrentWeather().setProvince(cityInfo.getProvince());

                        //保存天气数据
                        SharedPrefsStore.saveAppStringB(ActivityHolder2.Holder.instance.getContext(), JSON.toJSONString(data));
                        // The notification is refreshed after the save. If the notifier singleton
                        // is null, this step is skipped.
                        WeatherStatusNotifier instance = WeatherStatusNotifier.getInstance();
                        if(instance != null){
                            instance.showWeatherNotification();
                        }

                    }
                }

                @Override
                public void onFailure(String errorCode, String errorDesp) {

                }
            });
        }

        if(newFlagSaveValid){
            WeatherApi.getInstance().getGeneralWeather(cityInfo.getCityCode(), cityInfo.getLatitude(), cityInfo.getLongitude(),
                    new IResponse<GeneralWeatherBean>() {
                        @Override
                        public void onSuccess(GeneralWeatherBean data) {

                            if(data!=null){
                                Logger.log(StringDecoder.decode(""),StringDecoder.decode(""));
                                // Builds a compact summary: temperature, skycon, city name,
                                // forecast keypoint and skycon type, plus AQI fields when aqiList
                                // is non-empty.
                                JSONObject object=new JSONObject();
                                try {
                                    object.put(StringDecoder.decode(""), data.realTimeWeather.temperature);
                                    object.put(StringDecoder.decode(""), data.realTimeWeather.skycon);
                                    object.put(StringDecoder.decode(""), cityInfo.getName__cn());
                                    object.put(StringDecoder.decode(""), data.forecastKeypoint);
                                    object.put(StringDecoder.decode(""), data.realTimeWeather.skyconType);
                                    // The AQI description comes from the first aqiList entry. The
                                    // numeric value and its icon resource come from
                                    // realTimeWeather.aqi.
                                    if(data.realTimeWeather.aqiList!=null&&!data.realTimeWeather.aqiList.isEmpty()){
                                        object.put(StringDecoder.decode(""), data.realTimeWeather.aqiList.get(0).avgDesc);
                                        int icon= WeatherResourceMapper.getAqicIconRes(data.realTimeWeather.aqi,false);
                                        object.put(StringDecoder.decode(""), data.realTimeWeather.aqi);
                                        object.put(StringDecoder.decode(""), icon);
                                    }
                                    // The summary is saved first and then posted sticky, so
                                    // subscribers that register later still receive the latest
                                    // one.
                                    SharedPrefsStore.saveAppStringA(ActivityHolder2.Holder.instance.getContext(), object.toString());
                                    //通过EventBus实现消息发送
                                    EventBus.getDefault().postSticky(new JsonWrapper(object));
                                } catch (JSONException e) {
                                    // A JSONException skips both the save and the post.
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorDesp) {
                        }
                    });
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes every broadcast to the Sensors Analytics helper before any filtering.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Same switch computation as in requestWeatherForCity, repeated so the receiver can stop
        // before any work is done.
        boolean savedFlagValid = ConfigCache.isFlagEnabled() || ConfigCache.flagValid;
        boolean newFlagValid = !savedFlagValid;
        boolean oldFlagValid = SharedPrefsStore.isFlagSet(context);
        Logger.log(logTag, StringDecoder.decode("") + intent.getAction() + StringDecoder.decode("") + newFlagValid + StringDecoder.decode("") + oldFlagValid + StringDecoder.decode("") + ConfigCache.isFlagEnabled() + StringDecoder.decode("") + ConfigCache.flagValid);

        // 两个开关都未开启时不处理
        if (!newFlagValid && !oldFlagValid){
            return;
        }

        // Both explicit actions refresh unconditionally and reset the update time. The location
        // action also records a tracking event.
        if(locationRefreshAction.equals(intent.getAction())){
            refreshWeather(context);
            // The timestamp is written right after the refresh starts, not when a request
            // succeeds, so a failed fetch still delays the next periodic refresh.
            SharedPrefsStore.updateLastUpdateTime(context);
            EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }else if(refreshAction.equals(intent.getAction())){
            refreshWeather(context);
            SharedPrefsStore.updateLastUpdateTime(context);
            return;
        }

        // Other actions are throttled by the stored update time. The limit is 1000*60*30 =
        // 1,800,000 ms. At 29 minutes after the last update nothing happens, and at 31 minutes a
        // refresh runs and the time is reset.
        long lastUpdateTime = SharedPrefsStore.getLastUpdateTime(context);
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastUpdateTime > 1000 * 60 * 30) {
            refreshWeather(context);
            SharedPrefsStore.updateLastUpdateTime(context);
        }
    }
}
