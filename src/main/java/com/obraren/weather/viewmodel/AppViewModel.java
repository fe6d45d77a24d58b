/*
 * Fetches the combined weather for one city and passes the result on to the rest of the app.
 * loadWeather sends the city code and coordinates to WeatherApi. On success, the anonymous
 * IResponse stores sunset and sunrise parts as integers in the app preferences. It then builds a
 * JSON summary of current conditions, posts it as a sticky EventBus event and also saves it as a
 * string. Finally it starts WidgetUpdateService and stores a second JSON object for the next
 * forecast day. A failed request leaves all of this untouched.
 */
package com.obraren.weather.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.appwidgets.WidgetUpdateService;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder;
import unnamed.GeneralWeatherResponse;
import unnamed.JsonWrapper;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;
import unnamed.WeatherResourceMapper;

public class AppViewModel extends AndroidViewModel{


    public Application application;

    public AppViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }


    /**
     * The result is handled later, in the anonymous callback, which keeps the city bean so the
     * value from getNamecn can go into the summary.
     */
    public final void loadWeather(final CityInfoBean cityInfoBean) {
        Logger.log(TAG, StringDecoder.decode(""));
        WeatherApiClient client = WeatherApiClient.getInstance();
        IResponse<GeneralWeatherBean> response = new IResponse<GeneralWeatherBean>() {
            @Override
            public void onSuccess(GeneralWeatherBean bean) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                // A null bean skips the preferences, the summary and the event, but the widget
                // refresh and saveTomorrowWeather still run; saveTomorrowWeather returns early on
                // null.
                if (bean != null) {
                    if (bean.realTimeWeather != null) {
                        RealTimeBean mRealTimeWeather = bean.realTimeWeather;
                        String sunset = mRealTimeWeather.sunsetTime;
                        String sunrise = mRealTimeWeather.sunriseTime;
                        // Both times are split by the same separator, and each must give at least
                        // two integer parts, or the index access or parseInt throws out of
                        // onSuccess. Parts 0 and 1 of each time go to separate keys.
                        String[] splitSunsetTimes = sunset.split(StringDecoder.decode(""));
                        String[] splitSunriseTimes = sunrise.split(StringDecoder.decode(""));
                        ActivityHolder holder = ActivityHolder.Holder.INSTANCE;
                        // Four separate editors each apply one key; apply updates memory at once
                        // and writes to disk in the background.
                        holder.getContext().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit()
                                .putInt(SharedPrefsStore.reservedKey18, Integer.parseInt(splitSunsetTimes[0])).apply();
                        holder.getContext().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit()
                                .putInt(SharedPrefsStore.reservedKey20, Integer.parseInt(splitSunriseTimes[0])).apply();
                        holder.getContext().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit()
                                .putInt(SharedPrefsStore.reservedKey19, Integer.parseInt(splitSunsetTimes[1])).apply();
                        holder.getContext().getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit()
                                .putInt(SharedPrefsStore.reservedKey21, Integer.parseInt(splitSunriseTimes[1])).apply();
                    }

                    // A JSONException stops any further fields from being added, but the partly
                    // filled object is still posted and saved below.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.temperature);
                        jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skycon);
                        jsonObject.put(StringDecoder.decode(""), cityInfoBean.getNamecn());
                        jsonObject.put(StringDecoder.decode(""), bean.forecastKeypoint);
                        jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skyconType);
                        List<RealTimeBean.AqiListBean> aqiList = bean.realTimeWeather.aqiList;
                        // AQI fields are added only when the list has entries. The description
                        // comes from the first entry, while the number and the icon id both come
                        // from the single aqi value.
                        if (aqiList != null && !aqiList.isEmpty()) {
                            jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.aqiList.get(0).avgDesc);
                            int res = WeatherResourceMapper.getAqicIconRes(bean.realTimeWeather.aqi, false);
                            jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.aqi);
                            jsonObject.put(StringDecoder.decode(""), res);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Posted sticky, so a subscriber that registers after this point still
                    // receives the most recent summary.
                    EventBus.getDefault().postSticky(new JsonWrapper(jsonObject));
                    SharedPrefsStore.saveAppStringA(ActivityHolder.Holder.INSTANCE.getContext(), jsonObject.toString());
                }

                //刷新天气数据更新widget
                updateWidget();

                cityInfoBean.getNamecn();
                onWeatherLoaded();

                saveTomorrowWeather(bean);
            }

            @Override
            public void onFailure(String msg, String msgCode) {
            }
        };
        // Requests by city code plus latitude and longitude; GeneralWeatherResponse is given both
        // the client and the anonymous response above.
        WeatherApi.getInstance().getGeneralWeather(cityInfoBean.getCitycode(), cityInfoBean.getLat(), cityInfoBean.getLng(),
                new GeneralWeatherResponse(client, response));
    }

    /**
     * Index 1 of the forecast list is taken as the next day, so at least two entries are needed.
     * With one entry or a null bean nothing is written, and the previous stored value stays.
     * Realtime fields are added only when present, and the whole object replaces the string under
     * tomorrowWeatherKey.
     */
    private void saveTomorrowWeather(GeneralWeatherBean bean) {
        if (bean == null || bean.forecast15DayWeathers.size() <= 1) {
            return;
        }
        Forecast15DayBean forecast15DayBean = bean.forecast15DayWeathers.get(1);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.temperature.min);
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.temperature.max);
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.weatherChangeDesc);
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.aqi.avgDesc);
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.daytimeWeather);
            if (bean.realTimeWeather != null) {
                jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.forecastKeypoint);
                jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.temperature);
                jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skycon);
                jsonObject.put(StringDecoder.decode(""), bean.realTimeWeather.skyconType);
            }
            jsonObject.put(StringDecoder.decode(""), forecast15DayBean.aqi);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Context context = ActivityHolder.Holder.INSTANCE.getContext();
        context.getSharedPreferences(SharedPrefsStore.appPrefsFile, Context.MODE_PRIVATE).edit()
                .putString(SharedPrefsStore.tomorrowWeatherKey, jsonObject.toString()).apply();
    }

    public final void onWeatherLoaded() {
    }

    public static final String TAG = StringDecoder.decode("");

    /**
     * Exceptions from building the intent or starting the service are caught and ignored, so a
     * refused service start never stops the remaining steps of onSuccess.
     */
    private void updateWidget() {
        Logger.log(TAG, StringDecoder.decode(""));
        try {
            Intent intent = new Intent(application.getApplicationContext(), WidgetUpdateService.class);
            application.getApplicationContext().startService(intent);
            Logger.log(TAG, StringDecoder.decode(""));
        } catch (Exception e) {
        }
    }

}
