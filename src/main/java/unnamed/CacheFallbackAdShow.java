/*
 * Shows an ad from the current loader. A loader from a cache or pool (isCache, isVADPosIdRequest
 * or isHighEcpmPoolCache) with isHasTransferShow set is first replaced. showAd and isReady remove
 * that loader, prepend one from getCache and call themselves again, repeating until a loader needs
 * no swap or getCache returns null. On a loader switch the new loader leaves its own group and
 * goes into the worker's cache under cacheKey.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.log.LogUtils;

public class CacheFallbackAdShow extends AdWaterfallController {
    /**
     * The log prefix joins the cache pool key, the session's source name and the source type; all
     * log lines here start with it.
     */
    public CacheFallbackAdShow(AdSession session) {
        super(session);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendParts(sb, this.cachePoolKey, "");
        AdLogFormatter.appendParts(sb, session.sourceName, "");
        this.logPrefix = sb.append(this.sourceType).append(StringDecoder.decode("")).toString();
    }

    @Override
    public void showAd(Activity activity, int ecpm) {
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), false);
        AdLoader loader = getLoader();
        if (loader != null) {
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), false);
            if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + loader.getPositionId(), false);
                    AdLoader loader222 = getCache(loader.isHighEcpmPoolCache());
                    if (loader222 != null) {
                        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + loader222.getPositionId(), false);
                        removeLoader(loader, true);
                        prependLoader(loader222);
                        showAd(activity, ecpm);
                        return;
                    }
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""), false);
                    // With no replacement left, the loader records a show failure, the listener
                    // gets code 503 and nothing is shown.
                    loader.showFailStat(StringDecoder.decode(""));
                    ErrorInfo errorInfo = new ErrorInfo(503, StringDecoder.decode(""));
                    IAdListener2 iAdListener2 = this.adListener;
                    if (iAdListener2 != null) {
                        iAdListener2.onAdShowFailed(errorInfo);
                        return;
                    }
                    return;
                }
            }
            // A loader needing no swap, even a cached one, becomes an entity bound to this
            // controller's context, worker, params, code key and listener, then is shown.
            loader.toEntity(this.context, this.adWorker, this.workerParams, this.adCodeKey, this.adListener).show(activity, ecpm);
            return;
        }
        String logTag = this.logTag;
        AdLogFormatter.logWithFlag(new StringBuilder(), this.logPrefix, "", logTag, false);
        // With no loader at all, the shared-pool flag is cleared and the listener gets code -500,
        // not the 503 used when the cache runs dry.
        this.isFromSharePool = false;
        ErrorInfo errorInfo2 = new ErrorInfo(-500, StringDecoder.decode(""));
        IAdListener2 iAdListener22 = this.adListener;
        if (iAdListener22 != null) {
            iAdListener22.onAdShowFailed(errorInfo2);
        }
    }

    @Override
    public boolean isReady() {
        AdLoader loader = getLoader();
        if (loader == null) {
            return false;
        }
        // Only a null loader gives false; if getCache finds nothing, the current loader is kept
        // and reported ready.
        if ((loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) && loader.isHasTransferShow()) {
            AdLoader loader222 = getCache(loader.isHighEcpmPoolCache());
            if (loader222 != null) {
                LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + loader222.getPositionId(), false);
                removeLoader(loader, true);
                prependLoader(loader222);
                return isReady();
            }
        }
        return true;
    }

    @Override
    public void onLoaderSwitch(AdLoader lastLoader, AdLoader newLoader) {
        // A null new loader is ignored; removing it from its parent group before caching keeps it
        // from being in both places.
        if (newLoader != null) {
            if (newLoader.getParentAdLoaderStratifyGroup() != null) {
                newLoader.getParentAdLoaderStratifyGroup().removeLoader(newLoader, true);
            }
            this.adWorker.autoPutCache(this.cacheKey, newLoader);
        }
    }
}
