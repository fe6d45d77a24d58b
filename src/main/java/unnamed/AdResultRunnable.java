/*
 * Records a failed ad show on the worker's tracking data and reports it. If the worker has a
 * tracking session, it copies the eCPM values from the succeeded loader when there is one. It then
 * marks the show as failed with the error's code and message and sends the report. Without a
 * session id nothing happens.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class AdResultRunnable implements Runnable {
    public final AdWorker listener;
    public final ErrorInfo error;

    public AdResultRunnable(AdWorker listener, ErrorInfo error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AdWorker listener = this.listener;
        ErrorInfo error = this.error;
        if (listener.trackData.sessionId != null) {
            AdLoader successLoader = listener.getSucceedLoader();
            if (successLoader != null) {
                listener.trackData.adEcpm = successLoader.getStatisticsAdBean().getAdEcpm();
                listener.trackData.adEcpmReveal = successLoader.getStatisticsAdBean().getAdEcpmReveal();
            }
            listener.trackData.showResult = false;
            listener.trackData.showCode = error.getCode();
            listener.trackData.showMessage = error.getMessage();
            AdWorker.reportWorkerInfo(listener);
        }
    }
}
