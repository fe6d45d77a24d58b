/*
 * Lazily created, process-wide holder of one string that its constructor loads from an MMKV store,
 * defaulting to an empty string, plus a check on whether a value may be used.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.base.utils.MMKVUtils;

public class ConfigCache2 {
    public static final String CACHE_ID = StringDecoder.decode("");
    public static final String CACHE_KEY = StringDecoder.decode("");
    public static final String CONFIG_PREFIX = StringDecoder.decode("");
    //单例实体
    public static volatile ConfigCache2 INSTANCE;
    public long lastUpdateTime;
    public volatile String cachedValue = "";
    public boolean isLoaded = false;
    public volatile boolean init = false;
    public volatile boolean syncing = false;

    public ConfigCache2() {
        cachedValue = MMKVUtils.mmkvWithID(StringDecoder.decode("")).getString(StringDecoder.decode(""), "");
    }

    public static ConfigCache2 getInstance() {
        // Double-checked locking: INSTANCE is volatile, so a thread that skips the lock sees a
        // fully built object, and the second check inside the lock keeps two racing threads from
        // both constructing one.
        if (INSTANCE == null) {
            synchronized (ConfigCache2.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ConfigCache2();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 内容非空且不以指定前缀开头时可用
     */
    public final boolean isUsable(String cacheValue) {
        // TextUtils.isEmpty also covers null, so null or an empty string gives false; any other
        // value is usable only when it lacks the prefix.
        if (TextUtils.isEmpty(cacheValue)) {
            return false;
        }
        return !cacheValue.startsWith(StringDecoder.decode(""));
    }
}
