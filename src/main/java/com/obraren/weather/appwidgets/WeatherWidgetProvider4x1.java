/*
 * Home-screen 4x1 weather widget provider. Lifecycle callbacks record in WidgetPreferences whether
 * the widget is placed and send analytics events. Every received broadcast, and any sticky
 * WeatherDataEvent, leads to the static updateWidget. updateWidget parses cached weather JSON from
 * shared preferences into static fields. Half a second later, on the main thread, it fills the
 * layout, wires the open-app and refresh taps and pushes the views to every instance of this
 * provider. The static remoteViews and weather fields are the state shared between the parse step
 * and the delayed step.
 */
package com.obraren.weather.appwidgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AirQualityFormatter;
import unnamed.AppHolder;
import unnamed.WidgetPreferences;
import unnamed.WeatherResourceMapper;
import unnamed.ThreadHelper;
import unnamed.WeatherDataEvent;
import unnamed.AnalyticsTracker;
import unnamed.StringDecryptor;

/**
 * @description 天气组件4x1
 */
public class WeatherWidgetProvider4x1 extends BaseAppWidgetProvider {
    /**
     * Replaced on every updateWidget call. The delayed runnable reads this field rather than a
     * local, so it fills whichever RemoteViews was built most recently.
     */
    public static RemoteViews remoteViews;

    public WeatherWidgetProvider4x1() {
        // Only registers when no subscriber for WeatherDataEvent exists yet, so at most the first
        // provider instance created in the process is registered with EventBus.
        if (!EventBus.getDefault().hasSubscriberForEvent(WeatherDataEvent.class)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Being sticky, the last posted event is delivered as soon as registration happens. The
     * event's contents are ignored, and the widget reloads from preferences using the application
     * context.
     */
    @Subscribe(sticky = true)
    public void onWeatherData(WeatherDataEvent event) {
        updateWidget(Utils.getApp());
    }

    @Override
    public void onDeleted(@Nullable Context context, @Nullable int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Clears the enabled flag whenever any widget instance is deleted, then reports an
        // analytics event with no extra data.
        WidgetPreferences.setWidgetEnabled(AppHolder.Holder.INSTANCE.getContext(), false);
        AnalyticsTracker.trackEvent(StringDecryptor.decrypt(""), null, null);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetPreferences.setWidgetEnabled(AppHolder.Holder.INSTANCE.getContext(), false);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetPreferences.setWidgetEnabled(AppHolder.Holder.INSTANCE.getContext(), true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // After base handling, every broadcast this provider receives triggers a full rebuild,
        // including the enable, disable and delete broadcasts.
        super.onReceive(context, intent);
        updateWidget(context);
    }

    /**
     * 显示天气相关
     */
    public static void updateWidget(Context context) {
        Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // A fresh RemoteViews is built each call, so views not set below keep their layout
        // defaults.
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.add_weather_widget_4x1);

        //读取缓存的天气数据
        String weatherData = AppHolder.Holder.INSTANCE.getContext()
                .getSharedPreferences(WidgetPreferences.PREFS_NAME, 0)
                .getString(WidgetPreferences.KEY_WEATHER_DATA, "");
        // With no cached data, no runnable is posted and the widget is left as it was.
        if (weatherData != null && !TextUtils.isEmpty(weatherData)) {
            try {
                // optString gives "" and optInt gives 0 for a missing key. On malformed JSON, the
                // fields keep their values from the previous call (null or 0 at first), and the
                // update still goes ahead.
                JSONObject json = new JSONObject(weatherData);
                temperature = json.optString(StringDecryptor.decrypt(""));
                weatherText = json.optString(StringDecryptor.decrypt(""));
                location = json.optString(StringDecryptor.decrypt(""));
                currentText = json.optString(StringDecryptor.decrypt(""));
                weatherCode = json.optString(StringDecryptor.decrypt(""));
                json.optString(StringDecryptor.decrypt(""));
                airQuality = json.optInt(StringDecryptor.decrypt(""));
                json.optInt(StringDecryptor.decrypt(""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Runs on the main thread after 500 ms. It reads the static fields when it runs, so a
            // later call within that window decides what is shown.
            ThreadHelper.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    remoteViews.setTextViewText(R.id.tv_weather, weatherText);
                    remoteViews.setTextViewText(R.id.tv_temp, temperature);
                    remoteViews.setTextViewText(R.id.tv_location, location);
                    remoteViews.setTextViewText(R.id.tv_current, currentText);
                    remoteViews.setTextViewText(R.id.tv_air, AirQualityFormatter.formatAirQuality(airQuality));
                    remoteViews.setImageViewResource(R.id.iv_weather, WeatherResourceMapper.getWeatherIconRes(weatherCode));
                    remoteViews.setImageViewResource(R.id.iv_air, WeatherResourceMapper.getAqicIconRes(airQuality, true));

                    //点击天气UI
                    Postcard postcard = ARouter.getInstance().build(StringDecryptor.decrypt(""));
                    LogisticsCenter.completion(postcard);
                    Class<?> destination = postcard.getDestination();
                    Intent intent = new Intent(context, destination);
                    // Required because the activity is started from a widget, outside any
                    // activity's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing
                    // PendingIntent is kept and its extras replaced.
                    PendingIntent p1 = PendingIntent.getActivity(context, 0,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    remoteViews.setOnClickPendingIntent(R.id.rl_widget_root, p1);

                    if (remoteViews != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(""));
                        remoteViews.setTextViewText(R.id.tv_time, StringDecryptor.decrypt("") + sdf.format(new Date(System.currentTimeMillis())));
                    }

                    //刷新类型的广播
                    Intent mIntent = new Intent(StringDecryptor.decrypt(""));
                    // Request code 5601 with FLAG_CANCEL_CURRENT cancels any earlier matching
                    // broadcast PendingIntent before a new one is made. The two helper calls
                    // bracket that creation with the same arguments.
                    PushAutoTrackHelper.hookIntentGetBroadcast(context, 5601, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    PendingIntent refreshIntent = PendingIntent.getBroadcast(context, 5601, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(refreshIntent, context, 5601, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    remoteViews.setOnClickPendingIntent(R.id.ll_refresh, refreshIntent);

                    // Addressing the provider class updates all placed instances of this widget at
                    // once.
                    ComponentName componentName = new ComponentName(context, WeatherWidgetProvider4x1.class);
                    try {
                        // Any exception from the widget manager is caught here, so the trailing
                        // log call still runs.
                        AppWidgetManager.getInstance(context).updateAppWidget(componentName, remoteViews);
                    } catch (Exception exception) {

                    }
                    Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }
            }, 500L);

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Marks the widget as enabled and reports analytics before the base class handles the
        // update.
        WidgetPreferences.setWidgetEnabled(AppHolder.Holder.INSTANCE.getContext(), true);
        AnalyticsTracker.trackEvent(StringDecryptor.decrypt(""), null, null);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    /**
     * Filled by updateWidget's parse step and read by its delayed runnable. They start as null and
     * 0 until cached data is first parsed.
     */
    public static String temperature = null; //温度
    public static String weatherText = null; //天气类型
    public static String location = null; // 地址
    public static String currentText = null;
    public static String weatherCode;
    public static int airQuality = 0;
}
