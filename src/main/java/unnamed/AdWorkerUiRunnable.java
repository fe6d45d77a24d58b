/*
 * Passes an ad worker's callback to the UI thread by wrapping the worker in an
 * AdWorkerCallbackRunnable.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Objects;

public final class AdWorkerUiRunnable implements Runnable {
    public final AdWorker adWorker;

    public AdWorkerUiRunnable(AdWorker adWorker) {
        this.adWorker = adWorker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdWorker adWorker = this.adWorker;
        int i = AdWorker.defaultFlag;
        // A null worker fails here, on the calling thread, instead of later inside the UI-thread
        // task.
        Objects.requireNonNull(adWorker);
        ThreadUtils.runInUIThread(new AdWorkerCallbackRunnable(adWorker));
    }
}
