/*
 * Holds one ad position's configuration as fastjson maps it from JSON. It carries two lists of ad
 * source entries (the "configs" and "bidConfigs" keys), pool, strategy, group and position
 * identifiers, cache switches, a show limit, an ecpm limit and a muted state. The nested
 * PositionConfigItem describes one ad source in those lists; it mixes JSON-mapped values with
 * fields that callers fill in through setters. isEmpty reports whether both lists are empty.
 * equals and hashCode cover every field of each class, so two beans match only when all scalars
 * match and both lists hold equal items in the same order.
 */
package com.xm.ark.adcore.ad.data;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 组合 配置广告源数据
 */
public class PositionConfigBean implements Serializable {

    /**
     * Starts as an empty list rather than null, so a bean whose JSON lacks "configs" still yields
     * a usable list. setAdConfig can store null again; isEmpty, equals and hashCode all handle
     * that case.
     */
    @JSONField(name = "configs")
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * Bid entries are kept apart from adConfig, but isEmpty counts both lists: the bean counts as
     * empty only when neither list has an entry.
     */
    @JSONField(name = "bidConfigs")
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    @JSONField(name = "adPoolId")
    private String adPoolId;
    @JSONField(name = "adPoolName")
    private String adPoolName;
    /**
     * A plain int, so a missing "intervalTime" key leaves it at 0.
     */
    @JSONField(name = "intervalTime")
    private int intervalTime;//频次
    @JSONField(name = "stgId")
    private String stgId;//策略id
    @JSONField(name = "stgName")
    private String stgName;//策略名称
    @JSONField(name = "crowdId")
    private String crowdId;//分组id
    @JSONField(name = "moduleId")
    private String moduleId;//通投id
    @JSONField(name = "moduleName")
    private String moduleName;//通投name
    /**
     * The JSON key is "vadPosId" and the accessors are getVAdPosId and setVAdPosId; a rename of
     * the field keeps the JSON mapping only while this annotation keeps the key.
     */
    @JSONField(name = "vadPosId")
    private String vAdPosId;
    @JSONField(name = "vadPosName")
    private String vadPosName;
    @JSONField(name = "cpAdPosId")
    private String cpAdPosId;
    @JSONField(name = "audienceId")
    private String audienceId;
    @JSONField(name = "adPositionType")
    private int adPositionType;
    @JSONField(name = "adPositionTypeName")
    private String adPositionTypeName;
    @JSONField(name = "adPosName")
    private String adPosName;
    /**
     * The JSON key "cacheAfterShow" differs from the field name. A rename of the field or its
     * accessors must keep this key in the annotation, or the value stays at its false default.
     */
    @JSONField(name = "cacheAfterShow")
    private boolean cacheEmptyAutoPush;
    /**
     * Mapped from the key "priceRatioStatus", not from a name resembling the field.
     */
    @JSONField(name = "priceRatioStatus")
    private boolean cacheNotEmptyAutoBidding;
    /**
     * Mapped from the key "supportCacheStatus"; defaults to false when the key is absent.
     */
    @JSONField(name = "supportCacheStatus")
    private boolean enableCache;
    /**
     * Mapped from the key "highStatus"; defaults to false when the key is absent.
     */
    @JSONField(name = "highStatus")
    private boolean enableCacheHighEcpmAdPool;//是否开启缓存分级配置
    private boolean isCache = false;//是否是缓存池

    /**
     * 0 is the default, which the field comment reads as no limit on shows.
     */
    @JSONField(name = "showLimit")
    private int showLimit = 0;//广告展示次数限制，默认不限制
    /**
     * Defaults to Integer.MAX_VALUE, which the field comment treats as no ecpm limit. Note that
     * hashCode adds this value directly, so the default wraps the int sum.
     */
    @JSONField(name = "ecpmLimit")
    private int ecpmLimit = Integer.MAX_VALUE;//广告ecpm限制

    private boolean isLocalCacheConfig;

    //广告静默策略
    private int muted = PositionConfigBean.MUTED_NO_CONFIG;
    /**
     * The three muted states are 0, 1 and 2. Both this class and PositionConfigItem start muted at
     * MUTED_NO_CONFIG, so 0 means no muted rule was given, while an explicit "off" is
     * MUTED_CONFIG_OFF, 2.
     */
    public static final int MUTED_NO_CONFIG = 0;//策略底层默认获取的场景
    public static final int MUTED_CONFIG_ON = 1;//命中静默状态
    public static final int MUTED_CONFIG_OFF = 2;//不命中静默状态

    /**
     * Joins every getter value, each after a label from StringDecoder.decode, in field order. Null
     * strings print as "null", and the two lists print through ArrayList.toString, which in turn
     * calls PositionConfigItem.toString on each entry.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") + getAdConfig() + StringDecoder.decode("")
                + getBidConfigs() + StringDecoder.decode("")
                + getAdPoolId() + StringDecoder.decode("")
                + getAdPoolName() + StringDecoder.decode("")
                + getIntervalTime() + StringDecoder.decode("")
                + getStgId() + StringDecoder.decode("")
                + getStgName() + StringDecoder.decode("")
                + getCrowdId() + StringDecoder.decode("")
                + getModuleId() + StringDecoder.decode("")
                + getModuleName() + StringDecoder.decode("")
                + getVAdPosId() + StringDecoder.decode("")
                + getVadPosName() + StringDecoder.decode("")
                + getCpAdPosId() + StringDecoder.decode("")
                + getAudienceId() + StringDecoder.decode("")
                + getAdPositionType() + StringDecoder.decode("")
                + getAdPositionTypeName() + StringDecoder.decode("")
                + getAdPosName() + StringDecoder.decode("")
                + isCacheEmptyAutoPush() + StringDecoder.decode("")
                + isCacheNotEmptyAutoBidding() + StringDecoder.decode("")
                + isEnableCache() + StringDecoder.decode("")
                + isEnableCacheHighEcpmAdPool() + StringDecoder.decode("")
                + isCache() + StringDecoder.decode("")
                + getShowLimit() + StringDecoder.decode("")
                + getEcpmLimit() + StringDecoder.decode("")
                + isLocalCacheConfig() + StringDecoder.decode("")
                + getMuted() + StringDecoder.decode("")
                ;
    }

    /**
     * Called on the other object from equals, so a subclass that overrides canEqual can refuse
     * equality in both directions and keep equals symmetric.
     */
    public boolean canEqual(Object other) {
        return other instanceof com.xm.ark.adcore.ad.data.PositionConfigBean;
    }

    /**
     * Compares the primitive fields first and then each reference field with a null-safe check:
     * two nulls match, one null against a value does not, and otherwise the value's own equals
     * decides. The first mismatch returns false at once.
     */
    public boolean equals(Object o) {
        // Same reference always matches, which skips every field comparison.
        if (o == this) return true;
        // Rejects null and any object that is not this type before the cast on the next line.
        if (!(o instanceof com.xm.ark.adcore.ad.data.PositionConfigBean)) return false;
        com.xm.ark.adcore.ad.data.PositionConfigBean other = (com.xm.ark.adcore.ad.data.PositionConfigBean) o;
        // Asks the other side, not this one, so a subclass with a narrower canEqual still gets the
        // final say.
        if (!other.canEqual(this)) return false;
        // Primitive fields are compared with != before any getter that could return an object,
        // since these checks cannot throw.
        if (getIntervalTime() != other.getIntervalTime()) return false;
        if (getAdPositionType() != other.getAdPositionType()) return false;
        if (isCacheEmptyAutoPush() != other.isCacheEmptyAutoPush()) return false;
        if (isCacheNotEmptyAutoBidding() != other.isCacheNotEmptyAutoBidding()) return false;
        if (isEnableCache() != other.isEnableCache()) return false;
        if (isEnableCacheHighEcpmAdPool() != other.isEnableCacheHighEcpmAdPool()) return false;
        if (isCache() != other.isCache()) return false;
        if (getShowLimit() != other.getShowLimit()) return false;
        if (getEcpmLimit() != other.getEcpmLimit()) return false;
        if (isLocalCacheConfig() != other.isLocalCacheConfig()) return false;
        if (getMuted() != other.getMuted()) return false;
        // ArrayList.equals compares size and then each pair of elements in order with
        // PositionConfigItem.equals. The same entries in a different order therefore make the
        // beans unequal.
        java.lang.Object this$adConfig = getAdConfig();
        java.lang.Object other$adConfig = other.getAdConfig();
        if (this$adConfig == null ? other$adConfig != null : !this$adConfig.equals(other$adConfig))
            return false;
        java.lang.Object this$bidConfigs = getBidConfigs();
        java.lang.Object other$bidConfigs = other.getBidConfigs();
        if (this$bidConfigs == null ? other$bidConfigs != null : !this$bidConfigs.equals(other$bidConfigs))
            return false;
        java.lang.Object this$adPoolId = getAdPoolId();
        java.lang.Object other$adPoolId = other.getAdPoolId();
        if (this$adPoolId == null ? other$adPoolId != null : !this$adPoolId.equals(other$adPoolId))
            return false;
        java.lang.Object this$adPoolName = getAdPoolName();
        java.lang.Object other$adPoolName = other.getAdPoolName();
        if (this$adPoolName == null ? other$adPoolName != null : !this$adPoolName.equals(other$adPoolName))
            return false;
        java.lang.Object this$stgId = getStgId();
        java.lang.Object other$stgId = other.getStgId();
        if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
            return false;
        java.lang.Object this$stgName = getStgName();
        java.lang.Object other$stgName = other.getStgName();
        if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
            return false;
        java.lang.Object this$crowdId = getCrowdId();
        java.lang.Object other$crowdId = other.getCrowdId();
        if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
            return false;
        java.lang.Object this$moduleId = getModuleId();
        java.lang.Object other$moduleId = other.getModuleId();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
            return false;
        java.lang.Object this$moduleName = getModuleName();
        java.lang.Object other$moduleName = other.getModuleName();
        if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
            return false;
        java.lang.Object this$vAdPosId = getVAdPosId();
        java.lang.Object other$vAdPosId = other.getVAdPosId();
        if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
            return false;
        java.lang.Object this$vadPosName = getVadPosName();
        java.lang.Object other$vadPosName = other.getVadPosName();
        if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
            return false;
        java.lang.Object this$cpAdPosId = getCpAdPosId();
        java.lang.Object other$cpAdPosId = other.getCpAdPosId();
        if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
            return false;
        java.lang.Object this$audienceId = getAudienceId();
        java.lang.Object other$audienceId = other.getAudienceId();
        if (this$audienceId == null ? other$audienceId != null : !this$audienceId.equals(other$audienceId))
            return false;
        java.lang.Object this$adPositionTypeName = getAdPositionTypeName();
        java.lang.Object other$adPositionTypeName = other.getAdPositionTypeName();
        if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
            return false;
        java.lang.Object this$adPosName = getAdPosName();
        java.lang.Object other$adPosName = other.getAdPosName();
        if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
            return false;
        // Reached only when all 26 fields have matched.
        return true;
    }

    /**
     * Folds every field used by equals into one int, so equal beans always give equal hashes. Each
     * step multiplies the running result by 59 and adds the field's contribution; int overflow
     * simply wraps.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Example with intervalTime 5: 1 * 59 + 5 = 64. With adPositionType 0 next, the result
        // becomes 64 * 59 + 0 = 3776.
        result = result * PRIME + getIntervalTime();
        result = result * PRIME + getAdPositionType();
        // Booleans add 79 for true and 97 for false, so a false flag still changes the hash rather
        // than adding 0.
        result = result * PRIME + (isCacheEmptyAutoPush() ? 79 : 97);
        result = result * PRIME + (isCacheNotEmptyAutoBidding() ? 79 : 97);
        result = result * PRIME + (isEnableCache() ? 79 : 97);
        result = result * PRIME + (isEnableCacheHighEcpmAdPool() ? 79 : 97);
        result = result * PRIME + (isCache() ? 79 : 97);
        result = result * PRIME + getShowLimit();
        // With the default ecpmLimit of Integer.MAX_VALUE, this addition overflows and wraps to a
        // negative number. That is expected; the hash stays consistent with equals.
        result = result * PRIME + getEcpmLimit();
        result = result * PRIME + (isLocalCacheConfig() ? 79 : 97);
        result = result * PRIME + getMuted();
        java.lang.Object $adConfig = getAdConfig();
        // A null field adds 43, matching equals, which treats two nulls as equal. A list hash
        // comes from ArrayList.hashCode over each item's hashCode.
        result = result * PRIME + ($adConfig == null ? 43 : $adConfig.hashCode());
        java.lang.Object $bidConfigs = getBidConfigs();
        result = result * PRIME + ($bidConfigs == null ? 43 : $bidConfigs.hashCode());
        java.lang.Object $adPoolId = getAdPoolId();
        result = result * PRIME + ($adPoolId == null ? 43 : $adPoolId.hashCode());
        java.lang.Object $adPoolName = getAdPoolName();
        result = result * PRIME + ($adPoolName == null ? 43 : $adPoolName.hashCode());
        java.lang.Object $stgId = getStgId();
        result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
        java.lang.Object $stgName = getStgName();
        result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
        java.lang.Object $crowdId = getCrowdId();
        result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
        java.lang.Object $moduleId = getModuleId();
        result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
        java.lang.Object $moduleName = getModuleName();
        result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
        java.lang.Object $vAdPosId = getVAdPosId();
        result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
        java.lang.Object $vadPosName = getVadPosName();
        result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
        java.lang.Object $cpAdPosId = getCpAdPosId();
        result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
        java.lang.Object $audienceId = getAudienceId();
        result = result * PRIME + ($audienceId == null ? 43 : $audienceId.hashCode());
        java.lang.Object $adPositionTypeName = getAdPositionTypeName();
        result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
        java.lang.Object $adPosName = getAdPosName();
        result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
        return result;
    }

    /**
     * Treats a null list the same as an empty one by counting its size as 0. For example, adConfig
     * with 2 items and bidConfigs null gives sizes 2 and 0, so the result is false. Only 0 and 0
     * returns true.
     */
    public boolean isEmpty() {
        // The null check is needed because setAdConfig can store null despite the empty-list
        // initialiser.
        int adPlatSize = (adConfig != null) ? adConfig.size() : 0;
        int bidAdSize = (bidConfigs != null) ? bidConfigs.size() : 0;
        if (adPlatSize == 0 && bidAdSize == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the stored list itself, so callers that add or remove entries change this bean, and
     * with it its equals and hashCode.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Also returns the live list; changes made through it are seen by isEmpty.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * The capital V in the accessor names pairs with the field vAdPosId.
     */
    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public boolean isCache() {
        return isCache;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public boolean isLocalCacheConfig() {
        return isLocalCacheConfig;
    }

    public int getMuted() {
        return muted;
    }

    /**
     * Accepts null and any list without copying the reference, so later changes by the caller's
     * list show up here.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Like setAdConfig, this stores the given reference as is, and null is allowed.
     */
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    /**
     * The parameter is named cache while the field is isCache, so the bare assignment here still
     * targets the field.
     */
    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    /**
     * The bare assignment works because the parameter name, localCacheConfig, differs from the
     * field name.
     */
    public void setLocalCacheConfig(boolean localCacheConfig) {
        isLocalCacheConfig = localCacheConfig;
    }

    /**
     * Stores any int without checking it against the three MUTED_ constants.
     */
    public void setMuted(int muted) {
        this.muted = muted;
    }

    public static class PositionConfigItem implements Serializable {

        /**
         * adId is the last part of the key that getRecordShowCountKey builds.
         */
        @JSONField(name = "adId")
        private String adId;//聚合平台广告位id

        @JSONField(name = "adName")
        private String adName;

        @JSONField(name = "adType")
        private int adType;

        @JSONField(name = "adTypeName")
        private String adTypeName;


        /**
         * A plain string from the "adPlatform" key; equals compares it exactly, so case
         * differences count as different platforms.
         */
        @JSONField(name = "adPlatform")
        private String adPlatform;//平台类型

        /**
         * Defaults to 2 when the JSON has no "adStyle" key.
         */
        @JSONField(name = "adStyle")
        private int adStyle = 2;//广告样式
        /**
         * Deprecated, yet still compared in equals and mixed into hashCode, so setting it still
         * changes equality.
         */
        @Deprecated
        private boolean useModule;//是否使用通投  true 使用  false 不使用

        /**
         * No annotation, so this stays at 3 unless setScreenAdCountDown changes it; the field
         * comment ties it to the splash countdown.
         */
        private int screenAdCountDown = 3;//开屏倒计时
        /**
         * Defaults to 10000, which the field comment reads as 10 seconds; hashCode folds this long
         * into an int.
         */
        @JSONField(name = "bestWaiting")
        private long bestWaiting = 10000;//聚合广告最优等待时间  默认10s

        /**
         * No annotation, so it starts at 0 and is set through setParentBestWaiting. It sits
         * alongside bestWaiting, per the field comments, as the position-level wait.
         */
        private long parentBestWaiting;//广告位最优等待时间

        /**
         * The JSON key "outSort" maps to priorityS; the int defaults to 0 when the key is absent.
         */
        @JSONField(name = "outSort")
        private int priorityS;//后台配置的 权重外分标识  S级

        /**
         * The JSON key "inSort" maps to weightL; the int defaults to 0 when the key is absent.
         */
        @JSONField(name = "inSort")
        private int weightL;//后台配置的 权重内分标识  L级

        private String adProductID;//产品id

        /**
         * Marked self-computed and has no annotation. It is used by getRecordShowCountKey only
         * when vAdPosId is empty.
         */
        private String adPositionID;//广告位id 自算

        /**
         * Marked self-computed, no annotation; it defaults to 0 until setAdPositionType sets it.
         */
        private int adPositionType;//广告位类型 自算

        private String adPositionTypeName;//广告位类型名称 自算

        private String adPosName;//广告位名称 自算

        /**
         * Marked self-computed, no annotation; the int defaults to 0 and is compared in equals.
         */
        private int errorClickRate;//误点率 自算

        /**
         * A cache for getRecordShowCountKey: that getter builds the value once and reuses it while
         * it is not null.
         */
        private String recordShowCountKey;// 记录广告展示次数的key值

        private boolean multiLvPrice;//多级计费

        /**
         * The JSON key "ecpm" maps here. As a boxed Double it stays null when the key is absent,
         * so callers that unbox it must check for null first.
         */
        @JSONField(name = "ecpm")
        private Double thirdEcpm;//第三方ecpm

        /**
         * Starts false, and only setUseIcon changes it.
         */
        private boolean useIcon = false;//使用合作方自带的tag图标 默认:false

        private int property;//广告属性

        private String stgId;//策略id

        private String stgName;//策略名称

        private String crowdId;//分组id

        private String moduleId;//通投id

        private String moduleName;//通投name

        private String vAdPosId;//广告位id

        private String vadPosName;//广告位名称

        private String cpAdPosId;

        /**
         * 0 is the default. The field comment reads this as unlimited, and getRecordShowCountKey
         * returns null in that case.
         */
        private int maxShowCount = 0;//广告展示次数限制，默认不限制

        /**
         * Integer.MAX_VALUE is the default and means no ecpm limit. getRecordShowCountKey also
         * returns null when the field holds this value.
         */
        private int ecpmLimit = Integer.MAX_VALUE;//广告ecpm限制

        //广告静默策略
        private int muted = PositionConfigBean.MUTED_NO_CONFIG;

        /**
         * Same symmetric-equality hook as the outer class's canEqual, checked on the other object
         * from equals.
         */
        public boolean canEqual(Object other) {
            return other instanceof com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem;
        }

        /**
         * Compares all 34 fields, primitives first and then references with null-safe checks. The
         * last check reads recordShowCountKey through its getter, not the field, so it applies the
         * getter's null rules and may build and cache the key on both objects.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem))
                return false;
            com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem other = (com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem) o;
            if (!other.canEqual(this)) return false;
            // The deprecated useModule still decides equality.
            if (isUseModule() != other.isUseModule()) return false;
            if (getAdPositionType() != other.getAdPositionType()) return false;
            if (getAdType() != other.getAdType()) return false;
            if (getAdStyle() != other.getAdStyle()) return false;
            if (getErrorClickRate() != other.getErrorClickRate()) return false;
            if (getScreenAdCountDown() != other.getScreenAdCountDown()) return false;
            // bestWaiting and parentBestWaiting are longs compared by value with !=.
            if (getBestWaiting() != other.getBestWaiting()) return false;
            if (getParentBestWaiting() != other.getParentBestWaiting()) return false;
            if (getPriorityS() != other.getPriorityS()) return false;
            if (getWeightL() != other.getWeightL()) return false;
            if (isMultiLvPrice() != other.isMultiLvPrice()) return false;
            if (isUseIcon() != other.isUseIcon()) return false;
            if (getMaxShowCount() != other.getMaxShowCount()) return false;
            if (getEcpmLimit() != other.getEcpmLimit()) return false;
            if (getProperty() != other.getProperty()) return false;
            if (getMuted() != other.getMuted()) return false;
            // Double.equals compares bit patterns, so two NaN values match while 0.0 and -0.0 do
            // not, unlike == on primitives.
            java.lang.Object this$thirdEcpm = getThirdEcpm();
            java.lang.Object other$thirdEcpm = other.getThirdEcpm();
            if (this$thirdEcpm == null ? other$thirdEcpm != null : !this$thirdEcpm.equals(other$thirdEcpm))
                return false;
            java.lang.Object this$adProductID = getAdProductID();
            java.lang.Object other$adProductID = other.getAdProductID();
            if (this$adProductID == null ? other$adProductID != null : !this$adProductID.equals(other$adProductID))
                return false;
            java.lang.Object this$adPositionID = getAdPositionID();
            java.lang.Object other$adPositionID = other.getAdPositionID();
            if (this$adPositionID == null ? other$adPositionID != null : !this$adPositionID.equals(other$adPositionID))
                return false;
            java.lang.Object this$vAdPosId = getVAdPosId();
            java.lang.Object other$vAdPosId = other.getVAdPosId();
            if (this$vAdPosId == null ? other$vAdPosId != null : !this$vAdPosId.equals(other$vAdPosId))
                return false;
            java.lang.Object this$vadPosName = getVadPosName();
            java.lang.Object other$vadPosName = other.getVadPosName();
            if (this$vadPosName == null ? other$vadPosName != null : !this$vadPosName.equals(other$vadPosName))
                return false;
            java.lang.Object this$stgId = getStgId();
            java.lang.Object other$stgId = other.getStgId();
            if (this$stgId == null ? other$stgId != null : !this$stgId.equals(other$stgId))
                return false;
            java.lang.Object this$stgName = getStgName();
            java.lang.Object other$stgName = other.getStgName();
            if (this$stgName == null ? other$stgName != null : !this$stgName.equals(other$stgName))
                return false;
            java.lang.Object this$crowdId = getCrowdId();
            java.lang.Object other$crowdId = other.getCrowdId();
            if (this$crowdId == null ? other$crowdId != null : !this$crowdId.equals(other$crowdId))
                return false;
            java.lang.Object this$moduleId = getModuleId();
            java.lang.Object other$moduleId = other.getModuleId();
            if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId))
                return false;
            java.lang.Object this$moduleName = getModuleName();
            java.lang.Object other$moduleName = other.getModuleName();
            if (this$moduleName == null ? other$moduleName != null : !this$moduleName.equals(other$moduleName))
                return false;
            java.lang.Object this$cpAdPosId = getCpAdPosId();
            java.lang.Object other$cpAdPosId = other.getCpAdPosId();
            if (this$cpAdPosId == null ? other$cpAdPosId != null : !this$cpAdPosId.equals(other$cpAdPosId))
                return false;
            java.lang.Object this$adPosName = getAdPosName();
            java.lang.Object other$adPosName = other.getAdPosName();
            if (this$adPosName == null ? other$adPosName != null : !this$adPosName.equals(other$adPosName))
                return false;
            java.lang.Object this$adPositionTypeName = getAdPositionTypeName();
            java.lang.Object other$adPositionTypeName = other.getAdPositionTypeName();
            if (this$adPositionTypeName == null ? other$adPositionTypeName != null : !this$adPositionTypeName.equals(other$adPositionTypeName))
                return false;
            java.lang.Object this$adPlatform = getAdPlatform();
            java.lang.Object other$adPlatform = other.getAdPlatform();
            if (this$adPlatform == null ? other$adPlatform != null : !this$adPlatform.equals(other$adPlatform))
                return false;
            java.lang.Object this$adId = getAdId();
            java.lang.Object other$adId = other.getAdId();
            if (this$adId == null ? other$adId != null : !this$adId.equals(other$adId)) return false;
            java.lang.Object this$adName = getAdName();
            java.lang.Object other$adName = other.getAdName();
            if (this$adName == null ? other$adName != null : !this$adName.equals(other$adName))
                return false;
            java.lang.Object this$adTypeName = getAdTypeName();
            java.lang.Object other$adTypeName = other.getAdTypeName();
            if (this$adTypeName == null ? other$adTypeName != null : !this$adTypeName.equals(other$adTypeName))
                return false;
            // Going through getRecordShowCountKey means two items with different stored keys still
            // match when both have a limit unset, since both getters then return null.
            java.lang.Object this$recordShowCountKey = getRecordShowCountKey();
            java.lang.Object other$recordShowCountKey = other.getRecordShowCountKey();
            return this$recordShowCountKey == null ? other$recordShowCountKey == null : this$recordShowCountKey.equals(other$recordShowCountKey);
        }

        /**
         * Uses the same 59-multiplier scheme as the outer hashCode over the same fields as equals.
         * Like equals, it reads recordShowCountKey through its getter, so it may fill the cache.
         */
        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            result = result * PRIME + (isUseModule() ? 79 : 97);
            result = result * PRIME + getAdPositionType();
            result = result * PRIME + getAdType();
            result = result * PRIME + getAdStyle();
            result = result * PRIME + getErrorClickRate();
            result = result * PRIME + getScreenAdCountDown();
            long $bestWaiting = getBestWaiting();
            // Folds a long into an int by XOR-ing its high and low 32 bits. The shift binds
            // tighter than ^. For the default 10000, the high half is 0, so the value added is
            // 10000.
            result = result * PRIME + (int) ($bestWaiting >>> 32 ^ $bestWaiting);
            long $parentBestWaiting = getParentBestWaiting();
            result = result * PRIME + (int) ($parentBestWaiting >>> 32 ^ $parentBestWaiting);
            result = result * PRIME + getPriorityS();
            result = result * PRIME + getWeightL();
            result = result * PRIME + (isMultiLvPrice() ? 79 : 97);
            result = result * PRIME + (isUseIcon() ? 79 : 97);
            result = result * PRIME + getMaxShowCount();
            result = result * PRIME + getEcpmLimit();
            result = result * PRIME + getProperty();
            result = result * PRIME + getMuted();
            java.lang.Object $thirdEcpm = getThirdEcpm();
            // A null Double adds 43; otherwise Double.hashCode is used, which is consistent with
            // Double.equals in equals.
            result = result * PRIME + ($thirdEcpm == null ? 43 : $thirdEcpm.hashCode());
            java.lang.Object $adProductID = getAdProductID();
            result = result * PRIME + ($adProductID == null ? 43 : $adProductID.hashCode());
            java.lang.Object $adPositionID = getAdPositionID();
            result = result * PRIME + ($adPositionID == null ? 43 : $adPositionID.hashCode());
            java.lang.Object $vAdPosId = getVAdPosId();
            result = result * PRIME + ($vAdPosId == null ? 43 : $vAdPosId.hashCode());
            java.lang.Object $vadPosName = getVadPosName();
            result = result * PRIME + ($vadPosName == null ? 43 : $vadPosName.hashCode());
            java.lang.Object $stgId = getStgId();
            result = result * PRIME + ($stgId == null ? 43 : $stgId.hashCode());
            java.lang.Object $stgName = getStgName();
            result = result * PRIME + ($stgName == null ? 43 : $stgName.hashCode());
            java.lang.Object $crowdId = getCrowdId();
            result = result * PRIME + ($crowdId == null ? 43 : $crowdId.hashCode());
            java.lang.Object $moduleId = getModuleId();
            result = result * PRIME + ($moduleId == null ? 43 : $moduleId.hashCode());
            java.lang.Object $moduleName = getModuleName();
            result = result * PRIME + ($moduleName == null ? 43 : $moduleName.hashCode());
            java.lang.Object $cpAdPosId = getCpAdPosId();
            result = result * PRIME + ($cpAdPosId == null ? 43 : $cpAdPosId.hashCode());
            java.lang.Object $adPosName = getAdPosName();
            result = result * PRIME + ($adPosName == null ? 43 : $adPosName.hashCode());
            java.lang.Object $adPositionTypeName = getAdPositionTypeName();
            result = result * PRIME + ($adPositionTypeName == null ? 43 : $adPositionTypeName.hashCode());
            java.lang.Object $adPlatform = getAdPlatform();
            result = result * PRIME + ($adPlatform == null ? 43 : $adPlatform.hashCode());
            java.lang.Object $adId = getAdId();
            result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
            java.lang.Object $adName = getAdName();
            result = result * PRIME + ($adName == null ? 43 : $adName.hashCode());
            java.lang.Object $adTypeName = getAdTypeName();
            result = result * PRIME + ($adTypeName == null ? 43 : $adTypeName.hashCode());
            java.lang.Object $recordShowCountKey = getRecordShowCountKey();
            // The getter may build and store the key here, so hashing an item can change its
            // recordShowCountKey field.
            result = result * PRIME + ($recordShowCountKey == null ? 43 : $recordShowCountKey.hashCode());
            return result;
        }

        public String getAdId() {
            return adId;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        @Deprecated
        public boolean isUseModule() {
            return useModule;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public long getBestWaiting() {
            return bestWaiting;
        }

        public long getParentBestWaiting() {
            return parentBestWaiting;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }


        public boolean isMultiLvPrice() {
            return multiLvPrice;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public int getProperty() {
            return property;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public int getAdType() {
            return adType;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public String getStgId() {
            return stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        /**
         * Returns a key for counting shows, but only when both limits are set. It returns null if
         * maxShowCount is 0 or ecpmLimit is Integer.MAX_VALUE, even when a key was stored with
         * setRecordShowCountKey. Otherwise it builds the key on first call and caches it, so later
         * changes to crowdId, vAdPosId, adPositionID or adId do not change it until the field is
         * reset to null.
         */
        public String getRecordShowCountKey() {

            // With no show limit there is nothing to count, so no key is produced.
            if (maxShowCount == 0) {
                return null;
            }

            // Both limits must be set; a show limit alone still returns null while ecpmLimit keeps
            // its default.
            if (ecpmLimit == Integer.MAX_VALUE) {
                return null;
            }

            // Build only when nothing is cached; a key from setRecordShowCountKey is returned as
            // is.
            if (recordShowCountKey == null) {
                String vAdPosId = getVAdPosId();
                // TextUtils.isEmpty is true for both null and "", so either one takes the
                // adPositionID branch.
                if (TextUtils.isEmpty(vAdPosId)) {
                    // This branch passes crowdId and adPositionID, each with an empty third
                    // argument, to AdLogFormatter.append, then appends adId.
                    StringBuilder builder = new StringBuilder();
                    AdLogFormatter.append(builder, crowdId, "");
                    AdLogFormatter.append(builder, adPositionID, "");
                    // StringBuilder.append writes "null" for a null adId, so the key is still
                    // built.
                    recordShowCountKey = builder.append(adId).toString();
                } else {
                    // Joins crowdId, vAdPosId and adId with separators from StringDecoder.decode.
                    // A null crowdId or adId is concatenated as "null". For example, crowdId "c1",
                    // vAdPosId "v1" and adId "a1" give c1, v1 and a1 in that order.
                    recordShowCountKey = crowdId + StringDecoder.decode("") + vAdPosId + StringDecoder.decode("") + adId;
                }
            }
            // Returns the cached or freshly built key; only the two limit checks above return
            // null.
            return recordShowCountKey;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public int getMuted() {
            return muted;
        }

        /**
         * Public no-argument constructor for JSON parsing and plain creation. All defaults come
         * from the field initialisers.
         */
        public PositionConfigItem() {
        }

        @Deprecated
        public void setUseModule(boolean useModule) {
            this.useModule = useModule;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        /**
         * Overrides the 10000 default with no range check, so 0 or negative values are stored as
         * given.
         */
        public void setBestWaiting(long bestWaiting) {
            this.bestWaiting = bestWaiting;
        }

        public void setParentBestWaiting(long parentBestWaiting) {
            this.parentBestWaiting = parentBestWaiting;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public void setMultiLvPrice(boolean multiLvPrice) {
            this.multiLvPrice = multiLvPrice;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Changing this can switch getRecordShowCountKey between null and a key, but it does not
         * clear a key that is already cached.
         */
        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        /**
         * Stores a key that getRecordShowCountKey returns only while both limits are set. Passing
         * null makes the next call rebuild the key from the current fields.
         */
        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        /**
         * Setting Integer.MAX_VALUE makes getRecordShowCountKey return null again; other values
         * leave any cached key unchanged.
         */
        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        /**
         * Prints only nine fields: product id, position id, vAdPosId, platform, adId, thirdEcpm,
         * the two sort values and muted. Other differences between items, such as limits or names,
         * do not show here.
         */
        @Override
        public String toString() {
            return StringDecoder.decode("") +
                    getAdProductID() + StringDecoder.decode("") +
                    getAdPositionID() + StringDecoder.decode("") +
                    getVAdPosId() + StringDecoder.decode("") +
                    getAdPlatform() + StringDecoder.decode("") +
                    getAdId() + StringDecoder.decode("") +
                    getThirdEcpm() + StringDecoder.decode("") +
                    getPriorityS() + StringDecoder.decode("") +
                    getWeightL() + StringDecoder.decode("") +
                    getMuted() +
                    StringDecoder.decode("")
                    ;
        }
    }
}
