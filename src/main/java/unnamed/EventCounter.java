/*
 * Singleton holding three show-count objects, loaded from one MMKV store when the instance is
 * first used: counts per ad position type, per ad source and per record key. Each getter is
 * synchronized. It replaces its daily maps when they are missing or when createdTime is not today,
 * and it then stamps createdTime with the current time. Nothing here writes the objects back to
 * the store.
 */
package unnamed;

import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示次数计数：按广告位类型（当天、累计）、按广告源（当天）、按展示上限记录 key（当天）。
 * 计数从本地缓存读取，跨天时当天的计数清零；写回缓存由各个保存任务完成
 */
public final class EventCounter {

    public static class Holder {
        public static final EventCounter INSTANCE = new EventCounter();
    }

    public final AdConfigCache.TypeShowCounts typeShowCounts;
    public final AdConfigCache.SourceShowCounts sourceShowCounts;
    public final AdConfigCache.PositionShowCounts showCountRecord;

    private EventCounter() {
        MMKV mmkv = MMKVUtils.mmkvWithID(AdConfigCache.configCacheId);
        // When read gives null, a new empty object is used instead, so the fields are never null.
        AdConfigCache.TypeShowCounts types = read(mmkv, AdConfigCache.typeCountKey, AdConfigCache.TypeShowCounts.class);
        typeShowCounts = types != null ? types : new AdConfigCache.TypeShowCounts();
        AdConfigCache.SourceShowCounts sources = read(mmkv, AdConfigCache.creationKey, AdConfigCache.SourceShowCounts.class);
        sourceShowCounts = sources != null ? sources : new AdConfigCache.SourceShowCounts();
        AdConfigCache.PositionShowCounts positions = read(mmkv, AdConfigCache.totalCountKey, AdConfigCache.PositionShowCounts.class);
        showCountRecord = positions != null ? positions : new AdConfigCache.PositionShowCounts();
        // The all-time type map is not part of the daily reset, so it is only created here when
        // the stored object lacks it.
        if (typeShowCounts.totalTypeCounts == null) {
            typeShowCounts.totalTypeCounts = new ConcurrentHashMap<>();
        }
    }

    private static <T> T read(MMKV mmkv, String key, Class<T> type) {
        try {
            // Any parse exception is caught and turned into null, so a corrupt entry does not stop
            // construction.
            return JSON.parseObject(mmkv.decodeString(key, null), type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 广告位类型的展示次数；当天的计数跨天后清零，累计计数保留
     */
    public synchronized AdConfigCache.TypeShowCounts getTypeShowCounts() {
        AdConfigCache.TypeShowCounts counts = typeShowCounts;
        // Both daily type maps are replaced together. For example, counts created yesterday at
        // 23:00 are wiped on the first call after midnight, while totalTypeCounts keeps its
        // values.
        if (counts.typeCounts == null || counts.typeCountsExcludeBingomobi == null || !DateUtils.isToday(counts.createdTime)) {
            counts.typeCounts = new ConcurrentHashMap<>();
            counts.typeCountsExcludeBingomobi = new ConcurrentHashMap<>();
            counts.createdTime = System.currentTimeMillis();
        }
        return counts;
    }

    /**
     * 各广告源当天的展示次数
     */
    public synchronized AdConfigCache.SourceShowCounts getSourceShowCounts() {
        AdConfigCache.SourceShowCounts counts = sourceShowCounts;
        if (counts.sourceCounts == null || !DateUtils.isToday(counts.createdTime)) {
            counts.sourceCounts = new ConcurrentHashMap<>();
            counts.createdTime = System.currentTimeMillis();
        }
        return counts;
    }

    /**
     * 按展示上限记录 key 的当天展示次数
     */
    public synchronized ConcurrentHashMap<String, Integer> getRecordShowCounts() {
        AdConfigCache.PositionShowCounts counts = showCountRecord;
        if (counts.positionCounts == null || !DateUtils.isToday(counts.createdTime)) {
            counts.positionCounts = new ConcurrentHashMap<>();
            counts.createdTime = System.currentTimeMillis();
        }
        // Returns the live map, so changes made by callers land directly in showCountRecord.
        return counts.positionCounts;
    }

    /**
     * @param sourceType 广告源类型（或全部广告源的汇总 key）
     * @return 它当天的展示次数
     */
    public int getCount(String sourceType) {
        // Reading through getSourceShowCounts means a stale day reads as 0 and also resets the
        // map.
        Integer count = getSourceShowCounts().sourceCounts.get(sourceType);
        return count != null ? count : 0;
    }
}
