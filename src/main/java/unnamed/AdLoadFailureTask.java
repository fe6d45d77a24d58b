/*
 * Reports an ad loader's failure to its stratify group at most once, using the loader's
 * hasCallBackADLoadORADFailed flag as the guard.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public final class AdLoadFailureTask implements Runnable {
    public final AdLoaderStratifyGroup callback;
    public final AdLoader loader;

    public AdLoadFailureTask(AdLoaderStratifyGroup callback, AdLoader loader) {
        this.callback = callback;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.callback;
        AdLoader loader = this.loader;
        // The flag is set only after onLoaderFailed returns, so if that call throws, a later run
        // reports the failure again.
        if (!loader.hasCallBackADLoadORADFailed) {
            loader.markParentHasProcess();
            adLoaderStratifyGroup.onLoaderFailed(loader);
            loader.hasCallBackADLoadORADFailed = true;
        }
    }
}
