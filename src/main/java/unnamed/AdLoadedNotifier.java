/*
 * Runnable that reports a finished ad load: it writes a log line built from the chain's log prefix
 * and tag, then tells the chain's ad listener, if one is set, that the ad has loaded.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

public final class AdLoadedNotifier implements Runnable {
    public final AdLoadChain task;

    public AdLoadedNotifier(AdLoadChain task) {
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup group = task;

        String logTag = group.logTag;

        AdLogFormatter.appendLog(new StringBuilder(), group.logPrefix, "1Kqs3YS20KW50ZCa17Cx2oq12JOX1L2k066n3KCY", logTag, false);

        IAdListener listener = group.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
