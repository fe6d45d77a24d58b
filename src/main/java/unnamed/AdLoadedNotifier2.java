/*
 * Reports a successful ad load for one loader. If the group has an AdWorker, it first appends
 * debug lines with the loader's source type, the group source type, the loader weight, the
 * worker's cache mode and the position id. It then formats a log entry and finally calls
 * onAdLoaded on the group's listener.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 通知广告加载成功
 */
public final class AdLoadedNotifier2 implements Runnable {
    public final AdLoadChain request;
    public final AdLoader loader;

    @Override
    public void run() {
        AdLoaderStratifyGroup group = this.request;
        AdLoader loader = this.loader;

        AdWorker adWorker = group.adWorker;
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + group.sourceType);
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + group.adWorker.isCacheMode());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }

        AdLogFormatter.appendFull(new StringBuilder(), group.logPrefix, "", group.logTag, false);

        // The listener is notified last, after all debug output, and is skipped when the group has
        // none.
        IAdListener adListener = group.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdLoadedNotifier2(AdLoadChain request, AdLoader loader) {
        this.request = request;
        this.loader = loader;
    }
}
