// Stand-in for com.tencent.mmkv.MMKVLogLevel (MMKV, whose native library does not load on this JVM host).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
