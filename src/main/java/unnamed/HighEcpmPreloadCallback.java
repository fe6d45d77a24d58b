/*
 * Starts the high-price ad pool preload from the fetched position configs. The loader's pending
 * queue is replaced with the new items, and then loadNextPending is called up to count times. A
 * null or empty config list only logs, and a failed fetch only logs its message.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.xm.ark.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

/**
 * 预加载高价广告池：拿到高价广告位配置后，同时加载至多 count 个，其余排队（每个加载结束后接着加载下一个）
 */
public final class HighEcpmPreloadCallback implements ICommonRequestListener<List<HighEcpmPositionConfigItem>> {
    public final AdHighEcpmPoolLoader loader;
    public final int count;

    public HighEcpmPreloadCallback(AdHighEcpmPoolLoader loader, int count) {
        this.loader = loader;
        this.count = count;
    }

    @Override
    public void onSuccess(List<HighEcpmPositionConfigItem> items) {
        if (items == null || items.isEmpty()) {
            LogUtils.logi(AdHighEcpmPoolLoader.TAG, StringDecoder.decode(""));
            return;
        }
        AdHighEcpmPoolLoader loader = this.loader;
        // Clearing first drops items left from an earlier fetch instead of merging them.
        loader.pendingItems.clear();
        loader.pendingItems.addAll(items);
        // For example, count 3 with 5 items starts 3 loads and leaves 2 queued, and count 3 with 2
        // items starts 2. A count of 0 or less starts none.
        int parallel = Math.min(count, items.size());
        LogUtils.logi(AdHighEcpmPoolLoader.TAG, StringDecoder.decode("") + items.size() + StringDecoder.decode("") + parallel);
        // The queue check guards each call in case loading empties the queue first.
        for (int i = 0; i < parallel && !loader.pendingItems.isEmpty(); i++) {
            loader.loadNextPending();
        }
    }

    @Override
    public void onFail(String msg) {
        LogUtils.loge(AdHighEcpmPoolLoader.TAG, StringDecoder.decode("") + msg);
    }
}
