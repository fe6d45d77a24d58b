/*
 * Runnable that reports a finished ad load: it logs through the held controller's tag and prefix,
 * then notifies that controller's listener.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedRunnable implements Runnable {
    public final AdWaterfallController adConfigHolder;

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = this.adConfigHolder;
        String logTag = group.logTag;
        AdLogFormatter.logWithFlag(new StringBuilder(), group.logPrefix, "1Kqs3YS20KW50ZCa17Cx2oq12JOX1L2k066n3KCY", logTag,
                false);
        IAdListener iAdListener = group.adListener;
        // A controller with no listener still gets the log line; only the onAdLoaded callback is
        // skipped.
        if (iAdListener != null) {
            iAdListener.onAdLoaded();
        }
    }

    public AdLoadedRunnable(AdWaterfallController adWaterfallController) {
        this.adConfigHolder = adWaterfallController;
    }
}
