/*
 * Thin static facade over SharedPrefsStore: each method passes the context on and returns whatever
 * the store returns. Two readers, cachedAdCode and cachedCityName, pull a single field out of the
 * stored city. It keeps no state of its own, so every call goes to the store.
 */
package unnamed;

import android.content.Context;

import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;

/**
 * 小组件与天气推送读写的偏好设置，存在应用的偏好文件 {@link SharedPrefsStore#appPrefsFile} 里
 */
public final class WidgetPreferences {
    /** 小组件读取的天气数据所在的文件与键 */
    public static final String PREFS_NAME = SharedPrefsStore.appPrefsFile;
    public static final String KEY_WEATHER_DATA = SharedPrefsStore.appStringKeyA;
    /** 天气推送的设置所在的文件与键 */
    public static final String PREF_NAME = SharedPrefsStore.appPrefsFile;
    /**
     * PREF_NAME equals PREFS_NAME above, so these push keys live in the same file as the widget
     * weather data.
     */
    public static final String KEY_TIME_WEATHER_PUSH = StringDecoder.decode("");
    public static final String KEY_WARNING_PUSH_ENABLED = StringDecoder.decode("");
    public static final String KEY_RAINFALL_PUSH_ENABLED = StringDecoder.decode("");

    private WidgetPreferences() {
    }

    public static void setWidgetEnabled(Context context, boolean enabled) {
        SharedPrefsStore.saveFlag(context, enabled);
    }

    public static void saveLocation(Context context, LocationModel location) {
        SharedPrefsStore.saveLocation(context, location);
    }

    public static LocationModel cachedLocation(Context context) {
        return SharedPrefsStore.getLocation(context);
    }

    public static void saveCityInfo(Context context, CityInfo cityInfo) {
        SharedPrefsStore.saveCity(context, cityInfo);
    }

    public static CityInfo loadCityInfo(Context context) {
        return SharedPrefsStore.getCity(context);
    }

    /**
     * Returns the stored city's code, or null when no city has been saved; nothing saved yet gives
     * null rather than an exception.
     */
    public static String cachedAdCode(Context context) {
        CityInfo cityInfo = SharedPrefsStore.getCity(context);
        return cityInfo == null ? null : cityInfo.getCityCode();
    }

    /**
     * Same lookup, returning getName__cn() of the stored city, or null.
     */
    public static String cachedCityName(Context context) {
        CityInfo cityInfo = SharedPrefsStore.getCity(context);
        return cityInfo == null ? null : cityInfo.getName__cn();
    }

    /** 上次显示预警、降雨推送的时间 */
    public static long loadLastRefreshTime(Context context) {
        return SharedPrefsStore.getLastUpdateTime(context);
    }

    /** 记下本次预警、降雨推送的时间，下次间隔足够才再推送 */
    public static void resetWarningState(Context context) {
        SharedPrefsStore.updateLastUpdateTime(context);
    }
}
