// Stand-in for com.alpha.io.util.SoMMKVUtils (an unserved SDK's key-value store): one SharedPreferences file.
package com.alpha.io.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SoMMKVUtils {
    private static final SoMMKVUtils INSTANCE = new SoMMKVUtils();

    private SharedPreferences prefs;

    public static SoMMKVUtils get() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("so_mmkv", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
