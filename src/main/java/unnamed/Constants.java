/*
 * Process-wide constants and mutable static state: decoded string labels, insert-ad counters and
 * flags, a shared per-city day/night map, and display switches.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用内共享的常量与运行时状态
 */
public final class Constants {
    /**
     * Each string is decoded once, when the class is first initialised.
     */
    public static final String LABEL = StringDecoder.decode("");
    public static final String PAGE_AIR_QUALITY = StringDecoder.decode("");
    public static final String TRACK_SOURCE = StringDecoder.decode("");
    public static final String trackSource = StringDecoder.decode("");
    public static final String currentCity = StringDecoder.decode("");
    public static final String defaultTag = StringDecoder.decode("");
    public static final String eventLabel = StringDecoder.decode("");
    public static final String trackingValue = StringDecoder.decode("");

    /** 插屏广告关闭几次后再次展示 */
    public static final int INSERT_AD_THRESHOLD = 1;
    /**
     * These are plain static fields that start at 0 or false. showLunar and showHoliday start
     * true.
     */
    public static int adLoadCount;
    public static int insertAdCounter;
    public static int insertAdShowCount;
    public static int insertAdCloseCount;
    public static boolean insertAdEnabled;

    /** 各城市当前是否为夜间；以下几个名称指向同一份记录 */
    public static final Map<String, Boolean> dayNightFlags = new HashMap<>();
    /**
     * These aliases point to one and the same HashMap. An entry put through any name is seen
     * through all of them, and clearing one clears them all.
     */
    public static final Map<String, Boolean> stateMap = dayNightFlags;
    public static final Map<String, Boolean> cityNightMap = dayNightFlags;
    public static final Map<String, Boolean> flagMap = dayNightFlags;

    public static boolean statusBarDark;
    public static boolean isFlagEnabled;
    public static boolean showLunar = true;
    public static boolean showHoliday = true;
    public static boolean weatherPushEnabled;
    public static boolean weatherPushSet;

    private Constants() {
    }
}
