/*
 * Static facade over StatsTracker and a few utilities for request URLs and headers, event
 * tracking, view models, sizes, notification and wallpaper checks, and air-quality text. The
 * reminder methods each return a Triple of prompt text, whether to prompt, and a number, built
 * from one Forecast15DayBean day (plus the previous day for temperature). appStarted is neither
 * read nor written in this class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.BarUtils;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.HashMap;

import kotlin.Triple;

import org.json.JSONObject;

/**
 * 请求地址、请求头、打点与天气提醒等辅助方法
 */
public final class RequestBuilderFactory {
    /** 应用已有页面启动过 */
    public static boolean appStarted;

    private RequestBuilderFactory() {
    }

    // ---- 请求

    public static String buildUrl(String path) {
        // buildUrl, create, createRequest and buildKey all return the same
        // StatsTracker.buildUrl(path) result.
        return StatsTracker.buildUrl(path);
    }

    public static String create(String path) {
        return StatsTracker.buildUrl(path);
    }

    public static String createRequest(String path) {
        return StatsTracker.buildUrl(path);
    }

    public static String buildKey(String path) {
        return StatsTracker.buildUrl(path);
    }

    public static JSONObject buildHeader(Application application) {
        return StatsTracker.buildHeaders(application);
    }

    /** 错误码与错误信息 */
    public static Pair<String, String> parseVolleyError(VolleyError error) {
        return StatsTracker.parseError(error);
    }

    // ---- 打点

    public static void recordPath(String eventName) {
        // recordPath, reportEvent, obtainRetrofit and startRequest all send only the event name
        // through StatsTracker.track.
        StatsTracker.track(eventName);
    }

    public static void reportEvent(String eventName) {
        StatsTracker.track(eventName);
    }

    public static void obtainRetrofit(String eventName) {
        StatsTracker.track(eventName);
    }

    public static void startRequest(String eventName) {
        StatsTracker.track(eventName);
    }

    public static void requestWithParams(String eventName, HashMap<String, Object> properties) {
        StatsTracker.trackEvent(eventName, properties);
    }

    // ---- 页面

    public static <T extends ViewModel> T obtainViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return StatsTracker.getViewModel(owner, modelClass);
    }

    public static float dpToPx(int dp) {
        return StatsTracker.dpToPx(dp);
    }

    public static int getStatusBarHeight(Resources resources) {
        return BarUtils.getStatusBarHeight();
    }

    public static boolean isEnabled(Context context) {
        return StatsTracker.isNotificationEnabled(context);
    }

    /** 把视频设为正在使用的视频壁纸 */
    public static boolean tryOpenFile(String path, int requestCode, ContextHost host) {
        // Returns the StatsTracker result, with path, requestCode and host passed through
        // unchanged.
        return StatsTracker.tryOpen(path, requestCode, host);
    }

    /** 经系统壁纸页设置视频壁纸 */
    public static void openWithFallback(String path, Activity activity, int requestCode) {
        StatsTracker.openFallback(path, activity, requestCode);
    }

    // ---- 空气质量

    public static String getAqiText(int aqi) {
        return StatsTracker.getAqiText(aqi);
    }

    public static int getAqiBackgroundRes(int aqi) {
        return WeatherResourceMapper.getAirQualityBackground(aqi);
    }

    // ---- 智能提醒：提示文本、是否提示、数值

    /** 当天空气质量达到轻度污染时提醒 */
    public static Triple<String, Boolean, Integer> airQualityNotify(Object smartEntity, Forecast15DayBean forecast) {
        // A missing aqi block gives 0, which is not above 100, so no reminder is raised.
        int aqi = forecast.aqi == null ? 0 : forecast.aqi.avg;
        String text = StringDecoder.decode("") + AirQualityFormatter.formatAirQuality(aqi);
        // The threshold is strict: an average of 100 gives false and 101 gives true, and the raw
        // aqi is returned as the value.
        return new Triple<>(text, aqi > 100, aqi);
    }

    /** 当天有雨时提醒 */
    public static Triple<String, Boolean, Integer> rainNotify(Object smartEntity, Forecast15DayBean forecast) {
        // A null skycon value is replaced before contains runs, so contains is never called on
        // null.
        String weather = forecast.skyconValue == null ? "" : forecast.skyconValue;
        boolean rain = weather.contains(StringDecoder.decode(""));
        // The value is 1 when the weather matches and 0 otherwise, the same as the boolean.
        return new Triple<>(StringDecoder.decode("") + forecast.skyconDesc, rain, rain ? 1 : 0);
    }

    /** 与前一天相比升降温达到 5 度时提醒 */
    public static Triple<String, Boolean, Integer> temperatureNotify(Object smartEntity, Forecast15DayBean forecast,
                                                                     Forecast15DayBean previous) {
        int change = 0;
        // If either day lacks temperature, change stays 0 and no reminder fires; previous itself
        // must not be null.
        if (forecast.temperature != null && previous.temperature != null) {
            // Example: averages of 12 today and 18 yesterday give a change of -6, so its absolute
            // value 6 meets the threshold and -6 is returned.
            change = forecast.temperature.avg - previous.temperature.avg;
        }
        // The prefix is chosen by the sign of change, with 0 taking the non-positive branch, and
        // the size is printed without a sign.
        String text = StringDecoder.decode(change > 0 ? "" : "") + Math.abs(change) + StringDecoder.decode("");
        // A change of exactly 5 degrees qualifies because the test is >=.
        return new Triple<>(text, Math.abs(change) >= 5, change);
    }
}
