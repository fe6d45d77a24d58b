/*
 * Fixed int codes per ad-slot kind; ERROR uses -1 and code 5 has no constant, so getType values
 * are not contiguous.
 */
package com.xm.ark.adcore.global;

/**
 * 广告位类型，type 与广告位配置中的 positionType 对应
 */
public enum AdSourceType {

    ERROR(-1),
    OTHER(0),
    BANNER(1),
    FEED(2),
    SPLASH(3),
    REWARD_VIDEO(4),
    FULL_VIDEO(6);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
