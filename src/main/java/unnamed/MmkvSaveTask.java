/*
 * When run, serializes the given show-count data to JSON with fastjson and stores it under a fixed
 * key in the config cache's MMKV store. Any exception during serializing or storing is swallowed,
 * so a failed save ends without notice.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final  class MmkvSaveTask implements Runnable {
    public final AdConfigCache.PositionShowCounts data;

    @Override
    public final void run() {
        AdConfigCache.PositionShowCounts data = this.data;
        try {
            MMKVUtils.mmkvWithID(AdConfigCache.configCacheId).encode(AdConfigCache.totalCountKey, JSON.toJSONString(data));
        } catch (Exception unused) {
        }
    }

    public MmkvSaveTask(AdConfigCache.PositionShowCounts positionShowCounts) {
        this.data = positionShowCounts;
    }
}
