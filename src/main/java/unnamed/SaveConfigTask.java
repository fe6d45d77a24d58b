/*
 * Writes the show-count data as a fastjson string into the config MMKV store under creationKey.
 * Any exception is dropped, so run never throws.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class SaveConfigTask implements Runnable {
    public final AdConfigCache.SourceShowCounts data;

    public SaveConfigTask(AdConfigCache.SourceShowCounts sourceShowCounts) {
        this.data = sourceShowCounts;
    }

    @Override
    public final void run() {
        try {
            MMKVUtils.mmkvWithID(AdConfigCache.configCacheId).encode(AdConfigCache.creationKey, JSON.toJSONString(this.data));
        } catch (Exception e) {
        }
    }
}
