/*
 * Wraps one private SharedPreferences file chosen by name. Reads go through read, which looks the
 * key up in getAll() and returns the value only if it has the expected boxed type, so a missing
 * key or a key of another type yields the default instead of a ClassCastException. Writes use
 * apply, visible to later reads at once but saved to disk in the background.
 */
package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开的 SharedPreferences 的读写封装
 */
public class SharePrefenceUtils {

    private final SharedPreferences sp;

    public SharePrefenceUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /** A key that holds a value of another type reads as the default (the stores' keys may be shared). */
    private <T> T read(String key, Class<T> type, T defValue) {
        Object value = sp.getAll().get(key);
        // An int 5 read through getLong gives 0L, since an Integer is not a Long.
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return read(key, Boolean.class, defValue);
    }

    public String getString(String key) {
        // Missing strings read as "" rather than null.
        return read(key, String.class, "");
    }

    public int getInt(String key) {
        return read(key, Integer.class, 0);
    }

    public long getLong(String key) {
        return read(key, Long.class, 0L);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
