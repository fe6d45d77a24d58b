/*
 * Runnable that later shows an ad from an AdWorker's stratify group for a given activity and
 * position. It does nothing when the worker is already destroyed or has no group.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;

public final class AdShowRunnable implements Runnable {
    public final AdWorker adWorker;
    public final Activity activity;
    public final int adPosition;

    @Override
    public final void run() {
        AdWorker worker = adWorker;
        Activity activity = this.activity;
        int adPosition = this.adPosition;
        // The worker's state is checked when the runnable runs rather than when it is built,
        // because the worker may be destroyed in between.
        if (!worker.isDestroy()) {
            AdLoaderStratifyGroup stratifyGroup = worker.stratifyGroup;
            if (stratifyGroup != null) {
                stratifyGroup.showAd(activity, adPosition);
            }
        }
    }

    public AdShowRunnable(AdWorker adWorker, Activity activity, int adPosition) {
        this.adWorker = adWorker;
        this.activity = activity;
        this.adPosition = adPosition;
    }
}
