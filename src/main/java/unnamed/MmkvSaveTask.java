package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final  class MmkvSaveTask implements Runnable {
    public final AdConfigStore.PositionShowCounts data;

    @Override
    public final void run() {
        AdConfigStore.PositionShowCounts data = this.data;
        try {
            MMKVUtils.mmkvWithID(AdConfigStore.configCacheId).encode(AdConfigStore.totalCountKey, JSON.toJSONString(data));
        } catch (Exception unused) {
        }
    }

    public MmkvSaveTask(AdConfigStore.PositionShowCounts positionShowCounts) {
        this.data = positionShowCounts;
    }
}
