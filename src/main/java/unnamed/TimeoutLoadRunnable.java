package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/** Reports a failed load and moves on, unless the loader has already timed out. */
public final class TimeoutLoadRunnable implements Runnable {
    public final BaseRewardWorker worker;
    public final String code;
    public final String message;

    @Override
    public final void run() {
        AdLoader loader = this.worker;
        if (!loader.isTimeOut) {
            loader.loadNext();
            loader.loadFailStat(code + StringDecoder.decode("") + message);
        }
    }

    public TimeoutLoadRunnable(BaseRewardWorker worker, String code, String message) {
        this.worker = worker;
        this.code = code;
        this.message = message;
    }
}
