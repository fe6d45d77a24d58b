/*
 * When run, marks the worker's tracking data as a successful show and reports it, first copying
 * the eCPM figures from the succeeded loader if there is one.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

public final class AdLoadRunnable implements Runnable {

    public final AdWorker outer;

    @Override
    public final void run() {

        // Nothing is filled in or reported until a session id exists.
        if (this.outer.trackData.sessionId != null) {
            AdLoader succeedLoader = this.outer.getSucceedLoader();
            if (succeedLoader != null) {
                this.outer.trackData.adEcpm = succeedLoader.getStatisticsAdBean().getAdEcpm();
                this.outer.trackData.adEcpmReveal = succeedLoader.getStatisticsAdBean().getAdEcpmReveal();
            }
            this.outer.trackData.showResult = true;
            this.outer.trackData.showCode = 200;
            this.outer.trackData.showMessage = "";
            AdWorker.reportWorkerInfo(this.outer);
        }
    }

    public AdLoadRunnable(AdWorker outer) {

        this.outer = outer;
    }
}
