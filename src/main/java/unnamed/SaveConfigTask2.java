/*
 * Runnable that serializes a TypeShowCounts to JSON with fastjson and writes it to MMKV under
 * AdConfigCache's cache id and key.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class SaveConfigTask2 implements Runnable {

    public final AdConfigCache.TypeShowCounts typeShowCounts;

    public SaveConfigTask2(AdConfigCache.TypeShowCounts typeShowCounts) {
        this.typeShowCounts = typeShowCounts;
    }

    @Override
    public final void run() {
        AdConfigCache.TypeShowCounts typeShowCounts = this.typeShowCounts;
        try {
            // Any failure, from serialization or the write, is ignored and leaves no trace.
            MMKVUtils.mmkvWithID(AdConfigCache.configCacheId).encode(AdConfigCache.typeCountKey, JSON.toJSONString(typeShowCounts));
        } catch (Exception e) {}
    }
}
