package unnamed;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.utils.MMKVUtils;

public final class SaveConfigTask2 implements Runnable {

    public final AdConfigStore.TypeShowCounts typeShowCounts;

    public SaveConfigTask2(AdConfigStore.TypeShowCounts typeShowCounts) {
        this.typeShowCounts = typeShowCounts;
    }

    @Override
    public final void run() {
        AdConfigStore.TypeShowCounts typeShowCounts = this.typeShowCounts;
        try {
            MMKVUtils.mmkvWithID(AdConfigStore.MMKV_ID).encode(AdConfigStore.TYPE_SHOW_COUNTS_KEY, JSON.toJSONString(typeShowCounts));
        } catch (Exception e) {}
    }
}
