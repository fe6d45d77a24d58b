/*
 * Maps the global ad configuration JSON through fastjson: a project id, per-ad-type config items,
 * two price strings and display limits. The platform limit arrives as a JSON string inside the
 * object. parsePlatformLimit turns it into a PlatformLimit only when asked and keeps the result on
 * the AdShowLimitConfig instance.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

public class GlobalConfigBean {

    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "configs")
    public List<ConfigItem> configs;
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    /**
     * The JSON keys faPrice and wiPrice differ from the field names, so these fields can be
     * renamed only if the key names in the annotations stay as they are.
     */
    @JSONField(name = "faPrice")
    public String lossPrice;
    @JSONField(name = "wiPrice")
    public String winPrice;
    @JSONField(name = "adShowLimitConfig")
    public AdShowLimitConfig adShowLimitConfig;

    public static class ConfigItem {

        @JSONField(name = "id")
        public int configId;//配置ID
        @JSONField(name = "adType")
        public int adType;//广告类型
        @JSONField(name = "overTime")
        public int overTime;
        @JSONField(name = "expireTime")
        public int expireTime;


    }

    public static class AdShowLimitConfig {

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;
        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;
        @JSONField(name = "platformLimit")
        public String platformLimit;
        public Map<Integer, Integer> countMap;

        public PlatformLimit platformLimitCache;

        /**
         * Parses platformLimit once and then reuses platformLimitCache. A null platformLimit
         * returns null and caches nothing, and a later change to platformLimit is not seen while
         * the cache is set.
         */
        public PlatformLimit parsePlatformLimit() {
            if (platformLimit == null) {
                return null;
            }
            if (platformLimitCache == null) {
                platformLimitCache = JSON.parseObject(platformLimit, PlatformLimit.class);
            }
            return platformLimitCache;
        }

        public static class PlatformLimit {
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;

        }
    }
}
