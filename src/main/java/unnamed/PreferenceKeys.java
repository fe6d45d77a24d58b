/*
 * Holds the SharedPreferences file name and key constants for the weather page, each produced once
 * at class load by StringDecoder.decode.
 */
package unnamed;

/**
 * 天气页的 SharedPreferences 文件名与键
 */
public final class PreferenceKeys {
    public static final String PREFS_NAME = StringDecoder.decode("");
    /** 天气页引导是否已展示 */
    public static final String KEY_WEATHER_GUIDE_SHOWN = StringDecoder.decode("");
    /** 最近一次定位的经纬度，"纬度<分隔符>经度" */
    public static final String KEY_LAT_LNG = StringDecoder.decode("");

    private PreferenceKeys() {
    }
}
