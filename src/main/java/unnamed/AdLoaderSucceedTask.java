/*
 * Passes a succeeded loader to its stratify group at most once, guarded by the loader's
 * hasCallBackADLoadORADFailed flag.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 在主线程把加载成功的加载器交给所在的分层（每个加载器只回调一次）
 */
public final class AdLoaderSucceedTask implements Runnable {
    public final AdLoaderStratifyGroup group;
    public final AdLoader loader;

    public AdLoaderSucceedTask(AdLoaderStratifyGroup group, AdLoader loader) {
        this.group = group;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoader loader = this.loader;
        if (!loader.hasCallBackADLoadORADFailed) {
            // The loader marks its parent as processed before the group hears of it; the flag set
            // afterwards blocks repeats.
            loader.markParentHasProcess();
            group.onLoaderSucceed(loader);
            loader.hasCallBackADLoadORADFailed = true;
        }
    }
}
