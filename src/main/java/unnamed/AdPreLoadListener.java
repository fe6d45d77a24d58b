/*
 * Receives the preload configuration from a server request and uses it to drive an AdPreLoader. On
 * success it stores the queue size as the preload count. It then preloads up to that many
 * positions from the returned list, or calls startPreload when the list is empty. Nothing is done
 * when the SDK is not initialised. On failure it clears the loader's initialized flag.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.loader.AdPreLoader;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;
import java.util.Objects;

/**
 * 广告预加载数据接收
 */
public class AdPreLoadListener implements ICommonRequestListener {

    public final AdPreLoader loader;

    public AdPreLoadListener(AdPreLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(Object o) {
        PreLoadBean bean = (PreLoadBean) o;
        AdPreLoader loader = this.loader;
        Objects.requireNonNull(loader);
        // Without SDK initialisation, only a warning is logged and the loader is left untouched.
        if (!AdSdkCore.sdkInited) {
            LogUtils.logw(null, StringDecoder.decode(""));
        } else {
            int adLoadQueueSize = bean.adLoadQueueSize;
            loader.preloadCount = adLoadQueueSize;
            String tag = AdPreLoader.LOG_TAG;
            LogUtils.logi(tag, StringDecoder.decode("") + loader.preloadCount);
            List positionList = bean.positionList;
            LogUtils.logi(tag, StringDecoder.decode("") + positionList.toString());
            if (positionList.isEmpty()) {
                LogUtils.logi(tag, StringDecoder.decode(""));
                loader.startPreload();
            } else {
                // Caps the number of rounds at the list length, e.g. a queue size of 5 with 3
                // positions gives 3 rounds; the loop also stops early once the list is empty.
                if (positionList.size() < loader.preloadCount) {
                    adLoadQueueSize = positionList.size();
                }
                // preloadAd takes the head of the list each round
                for (int i = 0; i < adLoadQueueSize && !positionList.isEmpty(); i++) {
                    loader.preloadPosition(positionList, (PreLoadBean.AdConfigBean) positionList.get(0));
                }
            }
        }
    }

    @Override
    public void onFail(String message) {
        // Marks the loader as not initialised after a failed request; no retry is made here.
        loader.initialized.set(false);
    }
}
