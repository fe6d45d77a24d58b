package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorker$1;

public final class AdLoadRunnable implements Runnable {

    public final AdWorker$1 outer;

    @Override
    public final void run() {

        if (this.outer.this$0.trackData.statistics != null) {
            AdLoader succeedLoader = this.outer.this$0.getSucceedLoader();
            if (succeedLoader != null) {
                this.outer.this$0.trackData.ecpm = succeedLoader.getStatisticsAdBean().getAdEcpm();
                this.outer.this$0.trackData.ecpmReveal = succeedLoader.getStatisticsAdBean().getAdEcpmReveal();
            }
            this.outer.this$0.trackData.success = true;
            this.outer.this$0.trackData.code = 200;
            this.outer.this$0.trackData.message = "";
            AdWorker.reportWorkerInfo(this.outer.this$0);
        }
    }

    public AdLoadRunnable(AdWorker$1 outer) {

        this.outer = outer;
    }
}
