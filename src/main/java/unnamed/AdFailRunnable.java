/*
 * Reports a failed ad load for a waterfall controller. It appends a debug message to the
 * controller's ad worker, logs through the controller's prefix and tag, and then passes a failure
 * message to the ad listener.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailRunnable implements Runnable {
    public final AdWaterfallController task;

    public AdFailRunnable(AdWaterfallController adWaterfallController) {
        this.task = adWaterfallController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The controller is read as its AdLoaderStratifyGroup supertype, whose fields supply the
        // worker, log tag, prefix and listener.
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.task;
        AdWorker adWorker = adLoaderStratifyGroup.adWorker;
        // The worker and the listener may each be null, and the step that uses them is then
        // skipped, so the log line is written either way.
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        String logTag = adLoaderStratifyGroup.logTag;
        AdLogFormatter.appendAndLog(new StringBuilder(), adLoaderStratifyGroup.logPrefix, "", logTag, false);
        IAdListener adListener = adLoaderStratifyGroup.adListener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }
}
