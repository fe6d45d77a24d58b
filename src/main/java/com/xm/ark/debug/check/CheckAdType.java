/*
 * Enumerates the ad SDK entries whose versions the debug tools check. Each constant carries four
 * constructor-fixed values that are read back through getters, and KuaishouVersionCopy passes the
 * KUAISHOU constant to the host's loadedVersion lookup.
 */
package com.xm.ark.debug.check;

import unnamed.StringDecoder;

/**
 * 要检查版本的广告源 SDK：名称、SDK 里声明版本的类、要求的版本与最低版本号
 */
public enum CheckAdType {
    CSJ(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0),
    GDT(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0),
    KUAISHOU(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0),
    BAIDU(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), 0);

    private final String name;
    /**
     * Stored as given and exposed only through getFileName(); the enum itself never loads or reads
     * it.
     */
    private final String fileName;
    private final String version;
    /**
     * An int held beside the string version, so callers can compare it numerically; it is final
     * and set once per constant.
     */
    private final int minVersionCode;

    CheckAdType(String name, String fileName, String version, int minVersionCode) {
        this.name = name;
        this.fileName = fileName;
        this.version = version;
        this.minVersionCode = minVersionCode;
    }

    public String getName() {
        return name;
    }

    public String getFileName() {
        return fileName;
    }

    public String getVersion() {
        return version;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }
}
