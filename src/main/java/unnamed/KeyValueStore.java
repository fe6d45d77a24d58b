/*
 * Static access to the default MMKV instance. Each read returns its given default when the key is
 * absent; getLong falls back to 0L and getString(key) to an empty string.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * App-wide key-value store on the default MMKV.
 */
public class KeyValueStore {
    public static final MMKV store = MMKV.defaultMMKV();
    /**
     * Alias of store; both names refer to the same MMKV object.
     */
    public static final MMKV storage = store;
    /**
     * Instance needed to call encode, the only non-static method.
     */
    public static final KeyValueStore INSTANCE = new KeyValueStore();

    public static MMKV getInstance() {
        return store;
    }

    public boolean encode(String key, String value) {
        return store.encode(key, value);
    }

    /**
     * Same lookup as getBoolean.
     */
    public static boolean get(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        store.encode(key, value);
    }

    public static long getLong(String key) {
        return store.decodeLong(key, 0L);
    }

    public static String getString(String key) {
        return store.decodeString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    /**
     * Unlike getString(key), a missing key yields null rather than an empty string.
     */
    public static String getValue(String key) {
        return store.decodeString(key, null);
    }
}
