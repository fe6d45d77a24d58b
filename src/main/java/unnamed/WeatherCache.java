/*
 * Reads a city's cached forecast from the app context's preferences in private mode (0). It
 * returns null when nothing is stored for that city code, and nothing here writes the entry.
 */
package unnamed;

/**
 * 按城市缓存的 15 日天气（JSON），存在 spName 的 SharedPreferences 里，键为 forecastKeyPrefix + 城市代码
 */
public final class WeatherCache {
    public static final String spName = StringDecoder.decode("");
    public static final String forecastKeyPrefix = StringDecoder.decode("");

    private WeatherCache() {
    }

    public static String getCachedWeather(String cityCode) {
        return ActivityHolder2.getAppComponent().getContext().getSharedPreferences(spName, 0)
                .getString(forecastKeyPrefix + cityCode, null);
    }
}
