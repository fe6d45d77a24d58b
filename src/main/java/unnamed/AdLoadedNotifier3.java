/*
 * Runnable that reports a finished ad load for an AdWaterfallController. When the controller has
 * both a worker and a current loader, it appends debug lines about the loader's source type,
 * priority, weight and position id, and about the worker's cache mode. It then writes one log
 * entry and calls the controller's listener's onAdLoaded.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedNotifier3 implements Runnable {
    public final AdWaterfallController task;

    @Override
    public final void run() {
        AdWaterfallController adWaterfallController = this.task;
        AdLoader loader = adWaterfallController.getLoader();
        // Debug output needs both the worker and the loader, but skipping it when either is null
        // does not skip the log entry or the callback below.
        if (!(adWaterfallController.adWorker == null || loader == null)) {
            adWaterfallController.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            adWaterfallController.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
            adWaterfallController.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            adWaterfallController.adWorker.appendDebugMessage(StringDecoder.decode("") + adWaterfallController.adWorker.isCacheMode());
            adWaterfallController.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }
        String logTag = adWaterfallController.logTag;
        AdLogFormatter.appendAndLogWithFlag(new StringBuilder(), adWaterfallController.logPrefix, "", logTag, false);
        IAdListener adListener = adWaterfallController.adListener;
        // A null listener means the completed load is logged but reported to no one.
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdLoadedNotifier3(AdWaterfallController adWaterfallController) {
        this.task = adWaterfallController;
    }
}
