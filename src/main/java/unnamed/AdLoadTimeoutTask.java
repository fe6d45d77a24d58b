/*
 * Runnable that, when run, moves its ad loader on to the next source, records a load-failure
 * statistic, and then marks the loader as timed out.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public final class AdLoadTimeoutTask implements Runnable{
    public final AdLoader adLoader;

    public AdLoadTimeoutTask(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        AdLoader adLoader = this.adLoader;

        adLoader.loadNext();

        adLoader.loadFailStat(StringDecoder.decode(""));
        adLoader.isTimeOut = true;
    }
}
