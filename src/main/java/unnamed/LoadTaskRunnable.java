/*
 * When run, writes the current loader's source type, priority, weight, cache mode and position id
 * as debug lines on the controller's ad worker. It then logs through AdLogFormatter and calls
 * onAdLoaded on the controller's listener.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public final class LoadTaskRunnable implements Runnable {
    public final AdWaterfallController loadTask;


    @Override
    public final void run() {
        // The debug lines are skipped when there is no worker or no loader, but the listener step
        // below still runs.
        if (loadTask.adWorker != null) {
            AdLoader loader = loadTask.getLoader();
            if (loader != null) {
                loadTask.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
                loadTask.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
                loadTask.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
                loadTask.adWorker.appendDebugMessage(StringDecoder.decode("") + loadTask.adWorker.isCacheMode());
                loadTask.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
            }
        }

        // onAdLoaded fires only when the controller has a listener set.
        if (loadTask.adListener != null) {
            String logTag = loadTask.logTag;
            AdLogFormatter.appendAndLog(new StringBuilder(), loadTask.logPrefix, "", logTag, false);
            loadTask.adListener.onAdLoaded();
        }
    }

    public LoadTaskRunnable(AdWaterfallController loadTask) {
        this.loadTask = loadTask;
    }
}
