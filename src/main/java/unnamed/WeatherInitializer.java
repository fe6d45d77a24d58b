/*
 * init() only calls TtsPlayer.getInstance(), so that instance is obtained ahead of use.
 */
package unnamed;

/**
 * 首页的准备：先建好各城市页共用的语音播报器
 */
public final class WeatherInitializer {

    private WeatherInitializer() {
    }

    public static void init() {
        TtsPlayer.getInstance();
    }
}
