/*
 * Shared holder of the key names for notification timestamps; getStore returns the app-wide MMKV
 * instance from KeyValueStore, where callers read and write those keys.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * 通知相关时间戳的存放处（应用的键值存储）
 */
public final class PrefsManager {
    public static final PrefsManager ignoredField = new PrefsManager();
    /** 上次显示预警通知的时间 */
    public static final String lastWarningTimeKey = StringDecoder.decode("");
    /** 上次推送天气通知的时间 */
    public static final String LAST_PUSH_TIME_KEY = StringDecoder.decode("");

    private PrefsManager() {
    }

    public MMKV getStore() {
        return KeyValueStore.getInstance();
    }
}
