package com.quavafen.wallpaper.utils;

import com.tencent.mmkv.MMKV;

/**
 * 壁纸模块的键值存储，存在默认的 MMKV 里
 */
public class MMVK {

    public static final MMVK INSTANCE = new MMVK();

    public static final MMVK instance = INSTANCE;

    public static MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }

    public static boolean hasKey(String key) {
        return getMmkv().contains(key);
    }

    public static boolean getBoolean(String key) {
        return getMmkv().decodeBool(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        getMmkv().encode(key, value);
    }

    public static void putInt(String key, int value) {
        getMmkv().encode(key, value);
    }
}
