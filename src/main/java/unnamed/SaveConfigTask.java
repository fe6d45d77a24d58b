package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class SaveConfigTask implements Runnable {
    public final AdConfigStore.SourceShowCounts data;

    public SaveConfigTask(AdConfigStore.SourceShowCounts sourceShowCounts) {
        this.data = sourceShowCounts;
    }

    @Override
    public final void run() {
        try {
            MMKVUtils.mmkvWithID(AdConfigStore.configCacheId).encode(AdConfigStore.creationKey, JSON.toJSONString(this.data));
        } catch (Exception e) {
        }
    }
}
