/*
 * Reads ad configuration that was saved as JSON strings in MMKV stores and turns it back into
 * objects with fastjson. loadConfig reads the single upload configuration from the store named by
 * configCacheId under configKey. loadPositionConfig reads one position configuration per ad
 * position id from the store named by positionCacheId. Neither method throws: any exception while
 * reading or parsing is reported through AdStatistics with the raw string and a decoded error
 * type, and the method then returns null. The nested classes give the JSON shape of the stored
 * show counts, each with a creation time.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.ConcurrentHashMap;

public class AdConfigCache {

    public static final String TAG = StringDecoder.o0O0o0oO("");
    public static final String globalConfigKey = StringDecoder.o0O0o0oO("");
    public static final String sourceIdKey = StringDecoder.o0O0o0oO("");

    /**
     * Store ids select separate MMKV instances: the position store keeps one entry per ad position
     * id, and the config store keeps the upload configuration under configKey.
     */
    public static final String positionCacheId = StringDecoder.o0O0o0oO("");
    public static final String configCacheId = StringDecoder.o0O0o0oO("");
    public static final String configKey = StringDecoder.o0O0o0oO("");
    public static final String showCountKey = StringDecoder.o0O0o0oO("");
    public static final String sourceCountKey = StringDecoder.o0O0o0oO("");
    public static final String typeCountKey = StringDecoder.o0O0o0oO("");
    public static final String totalCountKey = StringDecoder.o0O0o0oO("");
    public static final String positionCountKey = StringDecoder.o0O0o0oO("");
    public static final String creationKey = StringDecoder.o0O0o0oO("");


    /**
     * Returns null when reading or parsing throws; unlike loadPositionConfig, there is no early
     * return for a missing value.
     */
    public static AdUploadConfig loadConfig() {
        AdUploadConfig config = null;
        String jsonStr = null;
        try {
            jsonStr = MMKVUtils.mmkvWithID(configCacheId).decodeString(configKey, null);
            config = JSON.parseObject(jsonStr, AdUploadConfig.class);
        } catch (Exception e) {
            AdErrorResponse response = new AdErrorResponse();
            response.resultInfo = jsonStr;
            response.errorType = StringDecoder.o0O0o0oO("");
            AdStatistics.reportBean(response);
        }
        return config;
    }

    /**
     * The ad position id itself is the storage key. A missing entry returns null at once, with no
     * error report. A parsed bean is flagged with setCache(true) to mark it as loaded from this
     * store.
     */
    public static PositionConfigBean loadPositionConfig(String adPosId) {
        PositionConfigBean bean = null;
        String jsonStr = null;
        try {
            jsonStr = MMKVUtils.mmkvWithID(positionCacheId).decodeString(adPosId, null);
            if (jsonStr == null) {
                return null;
            }
            bean = JSON.parseObject(jsonStr, PositionConfigBean.class);
        } catch (Exception e) {
            AdErrorResponse response = new AdErrorResponse();
            response.adposId = adPosId;
            response.resultInfo = jsonStr;
            response.errorType = StringDecoder.o0O0o0oO("");
            AdStatistics.reportBean(response);
        }
        // Reached both after a successful parse and after a reported failure; the check skips the
        // flag when no bean was produced.
        if (bean != null) {
            bean.setCache(true);
        }
        return bean;
    }

    public static class PositionShowCounts {

        @JSONField(name = "creationTime")
        public long createdTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionCounts;
    }

    /**
     * Keyed by source id strings, while TypeShowCounts uses integer type keys.
     */
    public static class SourceShowCounts {
        @JSONField(name = "creationTime")
        public long createdTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceCounts;
    }

    /**
     * Three integer-keyed maps share one creation time: today's counts, running totals, and
     * today's counts with one source left out, as the JSON names show.
     */
    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long createdTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> typeCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> typeCountsExcludeBingomobi;
    }
}
