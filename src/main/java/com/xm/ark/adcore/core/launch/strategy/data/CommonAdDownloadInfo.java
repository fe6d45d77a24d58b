/*
 * Holds the details of an ad-driven app download: URL, app and package names, a notify flag, and
 * whether to go through an app market along with a market option string. Equality and hashing
 * cover all six fields. isJumpMarket uses the device ROM to decide whether the market option
 * applies.
 */
package com.xm.ark.adcore.core.launch.strategy.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;

import java.io.Serializable;

import unnamed.StringDecoder;

public class CommonAdDownloadInfo implements Serializable {
    private String downloadUrl;
    private String appName;
    private String packageName;
    private boolean needNotify;
    private boolean isMarketDownload;
    /**
     * A string searched for single digits in isJumpMarket. For example, "13" enables the market
     * jump on both Huawei and Vivo devices.
     */
    private String marketOption;

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * with a plain instance and keep equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof CommonAdDownloadInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof CommonAdDownloadInfo)) {
            return false;
        } else {
            CommonAdDownloadInfo other = (CommonAdDownloadInfo)o;
            // Both sides must accept each other. The instanceof test above checks only one
            // direction.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isNeedNotify() != other.isNeedNotify()) {
                return false;
            } else if (this.isMarketDownload() != other.isMarketDownload()) {
                return false;
            } else {
                Object this$downloadUrl = this.getDownloadUrl();
                Object other$downloadUrl = other.getDownloadUrl();
                // The string fields are compared null-safely: two nulls count as equal, and null
                // against a value counts as unequal.
                if (this$downloadUrl == null) {
                    if (other$downloadUrl != null) {
                        return false;
                    }
                } else if (!this$downloadUrl.equals(other$downloadUrl)) {
                    return false;
                }

                Object this$appName = this.getAppName();
                Object other$appName = other.getAppName();
                if (this$appName == null) {
                    if (other$appName != null) {
                        return false;
                    }
                } else if (!this$appName.equals(other$appName)) {
                    return false;
                }

                Object this$packageName = this.getPackageName();
                Object other$packageName = other.getPackageName();
                if (this$packageName == null) {
                    if (other$packageName != null) {
                        return false;
                    }
                } else if (!this$packageName.equals(other$packageName)) {
                    return false;
                }

                Object this$marketOption = this.getMarketOption();
                Object other$marketOption = other.getMarketOption();
                if (this$marketOption == null) {
                    if (other$marketOption != null) {
                        return false;
                    }
                } else if (!this$marketOption.equals(other$marketOption)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each step multiplies by 59 and adds the next field's code: 79 for true, 97 for false, 43
        // for null, otherwise the string's hash. With needNotify false, the first step gives
        // 1*59+97 = 156.
        int result1 = result * 59 + (this.isNeedNotify() ? 79 : 97);
        result1 = result1 * 59 + (this.isMarketDownload() ? 79 : 97);
        Object $downloadUrl = this.getDownloadUrl();
        result1 = result1 * 59 + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
        Object $appName = this.getAppName();
        result1 = result1 * 59 + ($appName == null ? 43 : $appName.hashCode());
        Object $packageName = this.getPackageName();
        result1 = result1 * 59 + ($packageName == null ? 43 : $packageName.hashCode());
        Object $marketOption = this.getMarketOption();
        result1 = result1 * 59 + ($marketOption == null ? 43 : $marketOption.hashCode());
        // Overflow simply wraps around in int arithmetic, which is acceptable for a hash. Objects
        // that are equal produce equal values because the same six fields are used.
        return result1;
    }


    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isNeedNotify() {
        return this.needNotify;
    }

    public boolean isMarketDownload() {
        return this.isMarketDownload;
    }

    public String getMarketOption() {
        return this.marketOption;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public void setMarketDownload(boolean isMarketDownload) {
        this.isMarketDownload = isMarketDownload;
    }

    public void setMarketOption(String marketOption) {
        this.marketOption = marketOption;
    }

    @Override
    public String toString() {
        // Joins StringDecoder labels with each field value in declaration order. Null fields print
        // as "null".
        return StringDecoder.decode("") + this.getDownloadUrl() + StringDecoder.decode("") + this.getAppName() + StringDecoder.decode("") + this.getPackageName() + StringDecoder.decode("") + this.isNeedNotify() + StringDecoder.decode("") + this.isMarketDownload() + StringDecoder.decode("") + this.getMarketOption() + StringDecoder.decode("");
    }


    //是否获取并调转市场
    public boolean isJumpMarket() {
        // Needs both the market flag and a non-empty option. Only the first matching ROM check
        // counts, and an unrecognised ROM falls through to false.
        if (isMarketDownload && !TextUtils.isEmpty(marketOption)) {
            if (RomUtils.isHuawei()) {
                // String.valueOf(1) is "1", so this is a substring test. An option such as "12"
                // also passes for Oppo.
                return marketOption.contains(String.valueOf(1));
            } else if (RomUtils.isOppo()) {
                return marketOption.contains(String.valueOf(2));
            } else if (RomUtils.isVivo()) {
                return marketOption.contains(String.valueOf(3));
            } else if (RomUtils.isXiaomi()) {
                return marketOption.contains(String.valueOf(4));
            }
        }

        return false;
    }
}
