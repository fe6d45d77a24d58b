/*
 * Holds only constants; the private constructor blocks instances, and both strings come from
 * StringDecoder.
 */
package unnamed;

/**
 * 天气页的 SharedPreferences 文件名与键
 */
public final class WeatherPrefs {
    public static final String SP_NAME = StringDecoder.decode("");
    /** 上滑引导是否已展示 */
    public static final String KEY_SLIDE_UP_GUIDE = StringDecoder.decode("");

    private WeatherPrefs() {
    }
}
