/*
 * Turns a broadcast into scheduled weather notifications. onReceive first checks three global
 * switches. It then loads the per-day push counters, stored as JSON in shared preferences, and
 * zeroes them when the stored day is not today. Based on the hour, it starts the morning and
 * day-dress tasks or the night and tomorrow-dress tasks, plus the warning and rainfall tasks. Each
 * task is built with this receiver and the context, and is passed to requestCityInfo as the
 * callback that receives a city. pendingPushes is drained one entry per call by
 * showNextPendingPush, which runs after a CloseNotificationDialog event arrives.
 */
package com.lorvaria.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.lorvaria.notification.activity.NotificationCheckActivity;
import com.lorvaria.notification.bean.WeatherPushDataBean;
import com.lorvaria.notification.event.CloseNotificationDialog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AirQualityFormatter;
import unnamed.AppConfig;
import unnamed.AppHolder;
import unnamed.DebugConfig;
import unnamed.CityRepository;
import unnamed.DateUtilsKt;
import unnamed.DayDressPushTask;
import unnamed.LocationHelper;
import unnamed.LogUtils;
import unnamed.MorningWeatherPushTask;
import unnamed.NightWeatherPushTask;
import unnamed.RainfallPushTask;
import unnamed.ShowPendingPushTask;
import unnamed.StringDecryptor;
import unnamed.ThreadHelper;
import unnamed.TomorrowDressPushTask;
import unnamed.WarningPushTask;
import unnamed.WidgetPreferences;

public class NewWeatherRegularReceiver extends BroadcastReceiver {
    public static final String logTag = StringDecryptor.decrypt("");

    /**
     * Registering on the default EventBus is what lets onCloseNotificationDialog receive
     * CloseNotificationDialog events for this instance.
     */
    public NewWeatherRegularReceiver() {
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    /**
     * 获取定位城市详情
     */
    public static void requestCityInfo(Context context, NewWeatherRegularReceiver.CityInfoCallback callback) {
        // A location fix is requested only when the permission named by the decrypted string is
        // granted and location services are on. Otherwise the city comes from the saved city list.
        if (PermissionUtils.isGranted(StringDecryptor.decrypt("")) &&
                WeatherFragment.isLocationEnabled(context)) {
            //有定位权限，需要开启网络定位与GPS定位
            LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
                @Override
                public void onLocationSuccess(LocationModel locationModel) {
                    LogUtils.print(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + JSON.toJSONString(locationModel));

                    WidgetPreferences.saveLocation(context, locationModel);

                    // The display name falls back from POI name to street to district. For
                    // example, an empty POI name with a non-empty street gives the street. The
                    // district is used even if it is empty too.
                    String name;
                    if (!TextUtils.isEmpty(locationModel.getPoiName())) {
                        name = locationModel.getPoiName();
                    } else if (!TextUtils.isEmpty(locationModel.getStreet())) {
                        name = locationModel.getStreet();
                    } else {
                        name = locationModel.getDistrict();
                    }

                    // The city code is taken from the fix's adCode, and the coordinates and
                    // province are copied from the same fix.
                    CityInfo cityInfo = new CityInfo();
                    cityInfo.setCityCode(locationModel.getAdCode());
                    cityInfo.setName__cn(name);
                    cityInfo.setLatitude(locationModel.getLatitude());
                    cityInfo.setLongitude(locationModel.getLongitude());
                    cityInfo.setProvince(locationModel.getProvince());

                    // The city is handed to WidgetPreferences.saveCityInfo before the callback
                    // runs. The fallback branches read it back through loadCityInfo.
                    WidgetPreferences.saveCityInfo(context, cityInfo);

                    callback.onCityInfo(cityInfo);
                }

                @Override
                public void onPermissionRequired() {
                    // When permission is required, the callback gets the result of
                    // WidgetPreferences.loadCityInfo instead of a fresh fix.
                    callback.onCityInfo(WidgetPreferences.loadCityInfo(context));
                    LogUtils.print(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }

                @Override
                public void onLocationError(String reason) {

                }
            });
        } else {
            // The repository is built from the application context held by AppHolder, while the
            // passed context is used for the preferences calls.
            CityRepository.getInstance(AppHolder.Holder.instance.getContext()).queryCities(new CityRepository.CityListCallback() {
                @Override
                public void onSuccess(List<CityInfo> cityInfos) {
                    // For a null or empty list the callback is never invoked, so the task receives
                    // no city on this path.
                    if (cityInfos != null && cityInfos.size() > 0) {
                        //仅取第一个
                        CityInfo cityInfo = cityInfos.get(0);
                        WidgetPreferences.saveCityInfo(context, cityInfo);

                        callback.onCityInfo(cityInfo);
                    }
                }

                @Override
                public void onFailed(String reason) {
                    callback.onCityInfo(WidgetPreferences.loadCityInfo(context));
                }
            });
        }
    }


    /**
     * Assigned at the end of onReceive to the counters object used in that run.
     */
    public TimeWeatherPushBean lastPushBean;
    public ArrayList<WeatherPushDataBean.PushMsgDTO> pendingPushes = new ArrayList<>();

    public interface CityInfoCallback {
        void onCityInfo(CityInfo cityInfo);
    }

    /**
     * 展示下一条消息
     */
    public final void showNextPendingPush() {

        LogUtils.print(logTag, StringDecryptor.decrypt(""));
        LogUtils.print(logTag, StringDecryptor.decrypt("") + pendingPushes);
        // The loop acts only at index 0, so each call shows at most one message and removes it. An
        // empty list does nothing. For example, with three queued entries one is shown and two
        // remain for later calls.
        for (int i = 0; i < pendingPushes.size(); i++) {
            if (i == 0) {
                LogUtils.print(logTag, StringDecryptor.decrypt("") + pendingPushes.size());
                // The first argument is null, and the head message goes to the activity as a JSON
                // string.
                NotificationCheckActivity.startActivity(null, pendingPushes.get(0).getStyleID(), pendingPushes.get(0).getStyleID(), JSON.toJSONString(pendingPushes.get(0)));
                // The head is removed after the activity starts, so the next call shows the
                // following entry.
                pendingPushes.remove(0);
                LogUtils.print(logTag, StringDecryptor.decrypt("") + pendingPushes.size());
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the Android main thread, so the queue is touched from
     * that thread here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseNotificationDialog(CloseNotificationDialog event) {
        LogUtils.print(logTag, StringDecryptor.decrypt(""));
        showNextPendingPush();
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        // The tracking hook runs before any check, so it sees every broadcast, including those
        // that return early below.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtils.print(logTag, StringDecryptor.decrypt("") + intent.getAction() + StringDecryptor.decrypt("") + DebugConfig.isDebug + StringDecryptor.decrypt("") + AirQualityFormatter.isPushEnabled(context));

        // The three checks run in order: AppConfig.enabled false, DebugConfig.isDebug true, or
        // AirQualityFormatter.isPushEnabled false. Any one of them returns before the counters are
        // read, so nothing is scheduled.
        if (!AppConfig.enabled) {
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
            return;
        }

        if (DebugConfig.isDebug) {
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
            return;
        }

        if (!AirQualityFormatter.isPushEnabled(context)) {
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
            return;
        }

        // A single Calendar instant serves both the same-day test and the hour of day, so the two
        // always agree.
        Calendar calendar = Calendar.getInstance();
        TimeWeatherPushBean pushBean = null;
        // The counters are stored as a JSON string under KEY_TIME_WEATHER_PUSH. An empty default
        // skips parsing, and a null parse result is replaced by a fresh bean.
        String pushTimeString = context.getSharedPreferences(WidgetPreferences.PREF_NAME, Context.MODE_PRIVATE).getString(WidgetPreferences.KEY_TIME_WEATHER_PUSH, "");
        if (!TextUtils.isEmpty(pushTimeString)) {
            pushBean = JSON.parseObject(pushTimeString, TimeWeatherPushBean.class);
        }
        if(pushBean == null){
            pushBean = new TimeWeatherPushBean();
        }

        //先确认时间戳,如果是旧的，打印，并更新时间戳
        if (pushBean.getTimestamp() <= 0) {
            pushBean = new TimeWeatherPushBean();
            pushBean.setTimestamp(calendar.getTimeInMillis());
        } else if (!DateUtilsKt.isSameDay(pushBean.getTimestamp(), calendar.getTimeInMillis())) {
            pushBean.setMorningWeatherPushCount(0);
            pushBean.setAfternoonWeatherPushCount(0);
            pushBean.setNightWeatherPushCount(0);
            pushBean.setWarningWeatherPushCount(0);
            pushBean.setRainfallWeatherPushCount(0);
            pushBean.setDayDressPushCount(0);
            pushBean.setTomorrowDressPushCount(0);
            pushBean.setTimestamp(calendar.getTimeInMillis());
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
        }
        LogUtils.print(logTag, StringDecryptor.decrypt("") + JSON.toJSONString(pushBean));

        final TimeWeatherPushBean timeWeatherPushBean = pushBean;

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        LogUtils.print(logTag, StringDecryptor.decrypt("") + currentHour);
        // Hours 6 to 17 are daytime and hours 18 to 23 are evening. Hours 0 to 5 match neither
        // branch, so only the warning and rainfall tasks can start then.
        if (currentHour >= 6 && currentHour < 18) {
            //白天推送
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
            if (timeWeatherPushBean.getMorningWeatherPushCount() == 0) {
                //获取当前定位城市信息
                requestCityInfo(context, new MorningWeatherPushTask(
                        this, context));
                // The counter is raised as soon as the request starts, not when a notification
                // appears. A city lookup that never answers still counts as done for the day.
                timeWeatherPushBean.setMorningWeatherPushCount(timeWeatherPushBean.getMorningWeatherPushCount() + 1);
            }
            //获取当前定位城市信息
            if (timeWeatherPushBean.getDayDressPushCount() == 0) {
                requestCityInfo(context, new DayDressPushTask(
                        this, context));
                timeWeatherPushBean.setDayDressPushCount(timeWeatherPushBean.getDayDressPushCount() + 1);
                //穿衣任务
            }
        } else if (currentHour >= 18) {
            //晚间推送
            LogUtils.print(logTag, StringDecryptor.decrypt(""));
            //获取当前定位城市信息
            if (timeWeatherPushBean.getNightWeatherPushCount() == 0) {
                requestCityInfo(context, new NightWeatherPushTask(
                        this, context));
                timeWeatherPushBean.setNightWeatherPushCount(timeWeatherPushBean.getNightWeatherPushCount() + 1);
            }
            //获取当前定位城市信息
            if (timeWeatherPushBean.getTomorrowDressPushCount() == 0) {
                requestCityInfo(context, new TomorrowDressPushTask(
                        this, context));
                timeWeatherPushBean.setTomorrowDressPushCount(timeWeatherPushBean.getTomorrowDressPushCount() + 1);
            }
        }

        long lastRefreshTime = WidgetPreferences.loadLastRefreshTime(context);
        LogUtils.print(logTag, StringDecryptor.decrypt("") + lastRefreshTime);

        //警报、降雨通知每次只请求一次，距上次刷新超过间隔时间时记下这次的时间
        int pushIntervalTime = 2 * 60 * 1000;
        if (AirQualityFormatter.useLongInterval()) {
            pushIntervalTime = 30 * 60 * 1000;
        }
        LogUtils.print(logTag, StringDecryptor.decrypt("") + (System.currentTimeMillis() - lastRefreshTime > pushIntervalTime));
        // 天气预警
        if (context.getSharedPreferences(WidgetPreferences.PREF_NAME, Context.MODE_PRIVATE).getBoolean(WidgetPreferences.KEY_WARNING_PUSH_ENABLED, true)) {
            //需要进行天气警告推送
            if (timeWeatherPushBean.getWarningWeatherPushCount() == 0) {
                requestCityInfo(context, new WarningPushTask(
                        this, context));
            }
        }
        // 降雨
        if (context.getSharedPreferences(WidgetPreferences.PREF_NAME, Context.MODE_PRIVATE).getBoolean(WidgetPreferences.KEY_RAINFALL_PUSH_ENABLED, true)) {
            //需要进行降雨推送
            if (timeWeatherPushBean.getRainfallWeatherPushCount() == 0) {
                requestCityInfo(context, new RainfallPushTask(
                        this, context));
            }
        }
        // The comparison is strict. With the 2-minute interval and the last refresh 90 seconds
        // ago, no reset happens, while 121 seconds triggers WidgetPreferences.resetWarningState.
        if (System.currentTimeMillis() - lastRefreshTime > pushIntervalTime) {
            WidgetPreferences.resetWarningState(context);
        }

        //需要把最新的 pushBean 带出去
        lastPushBean = timeWeatherPushBean;
        // ShowPendingPushTask is built with this receiver and posted 2000 ms later on the main
        // thread, after all the requestCityInfo calls above have been started.
        ThreadHelper.postDelayedOnMain(new ShowPendingPushTask(this), 2000);
    }

}
