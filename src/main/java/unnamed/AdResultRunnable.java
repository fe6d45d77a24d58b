package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorker$1;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class AdResultRunnable implements Runnable {
    public final AdWorker$1 listener;
    public final ErrorInfo error;

    public AdResultRunnable(AdWorker$1 listener, ErrorInfo error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AdWorker$1 listener = this.listener;
        ErrorInfo error = this.error;
        if (listener.this$0.trackData.trackInfo != null) {
            AdLoader successLoader = listener.this$0.getSucceedLoader();
            if (successLoader != null) {
                listener.this$0.trackData.ecpm = successLoader.getStatisticsAdBean().getAdEcpm();
                listener.this$0.trackData.ecpmReveal = successLoader.getStatisticsAdBean().getAdEcpmReveal();
            }
            listener.this$0.trackData.loaded = false;
            listener.this$0.trackData.errorCode = error.getCode();
            listener.this$0.trackData.errorMessage = error.getMessage();
            AdWorker.reportWorkerInfo(listener.this$0);
        }
    }
}
