/*
 * Runnable that reports an ad load failure for its owning chain: it appends a debug message to the
 * chain's AdWorker when one exists, logs through the chain's logPrefix and logTag, then calls
 * onAdFailed on the chain's listener when one is set.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class AdFailureNotifier
        implements Runnable {

    public final AdLoadChain owner;

    public final void run() {
        AdLoaderStratifyGroup chain = owner;
        AdWorker worker = chain.adWorker;
        if (worker != null) {
            worker.appendDebugMessage(
                    StringDecoder.decode("")
            );
        }
        AdLogFormatter.appendAndLog(
                new StringBuilder(),
                chain.logPrefix,
                "",
                chain.logTag,
                false
        );
        IAdListener adListener = chain.adListener;
        if (adListener != null) {
            adListener.onAdFailed(
                    StringDecoder.decode("")
            );
        }
    }

    public AdFailureNotifier(AdLoadChain owner) {
        this.owner = owner;
    }
}
