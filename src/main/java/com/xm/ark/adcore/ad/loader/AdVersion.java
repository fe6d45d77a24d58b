/*
 * Immutable pair of a numeric target code and a display name for a required SDK version; both are
 * set once in the constructor and only read afterwards.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告平台 SDK 要求的最低版本
 */
public class AdVersion {

    private final int targetCode;
    private final String targetName;

    public AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
