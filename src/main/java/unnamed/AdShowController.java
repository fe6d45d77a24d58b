/*
 * Show step of an ad load chain that takes the first succeeded loader and shows it. A
 * placeholder-style loader (cache, VAD position-id request or high-eCPM pool cache) with
 * transfer-show set is first swapped for a loader taken from the cache, and the step retries. With
 * no succeeded loader it defers to the child group, and without one it reports a show failure.
 * isReady runs the same swap, so checking readiness can already reorder the chain that showAd
 * later uses.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public class AdShowController extends AdLoadChain {
    public AdShowController(AdSession session) {
        super(session);
        // Builds the prefix from the cache pool key, source name and source type, and every log
        // line of this class starts with it.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendPair(builder, this.cachePoolKey, "");
        AdLogFormatter.appendPair(builder, session.sourceName, "");
        builder.append(this.sourceType);
        builder.append(StringDecoder.decode(""));
        this.logPrefix = builder.toString();
    }

    @Override
    public void showAd(Activity activity, int i) {
        LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""));
        AdLoader pollSucceedLoader = pollSucceedLoader();
        if (pollSucceedLoader != null) {
            LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""));
            // Such loaders are not shown directly; they redirect to a cached loader from the
            // high-eCPM pool or the normal cache, depending on the loader's own flag.
            if ((pollSucceedLoader.isCache() || pollSucceedLoader.isVADPosIdRequest() || pollSucceedLoader.isHighEcpmPoolCache()) && pollSucceedLoader.isHasTransferShow()) {
                LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + pollSucceedLoader.getPositionId());
                AdLoader cache = getCache(pollSucceedLoader.isHighEcpmPoolCache());
                if (cache != null) {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + cache.getPositionId());
                    // Removing the placeholder and putting the cached loader at the front makes
                    // the recursive call poll the cached loader first. Recursion repeats while
                    // polled loaders keep being transfer placeholders and the cache keeps
                    // returning loaders.
                    removeLoader(pollSucceedLoader, true);
                    prependLoader(cache);
                    showAd(activity, i);
                } else {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode(""));
                    // An empty cache ends the attempt: fail statistics go on the placeholder
                    // loader and the listener hears onAdShowFailed.
                    pollSucceedLoader.showFailStat(StringDecoder.decode(""));
                    if (this.adListener != null) {
                        this.adListener.onAdShowFailed();
                    }
                }
            } else {
                pollSucceedLoader.toEntity(this.context, this.adWorker, this.workerParams, this.adCodeKey, this.adListener).show(activity, i);
            }
        } else if (this.childGroup != null) {
            String str = this.logTag;
            AdLogFormatter.appendAndLog(new StringBuilder(), this.logPrefix, "", str);
            // The child group applies its own rules with the same activity and argument.
            this.childGroup.showAd(activity, i);
        } else {
            String str2 = this.logTag;
            AdLogFormatter.appendAndLog(new StringBuilder(), this.logPrefix, "", str2);
            // On total failure the share-pool flag is reset before the listener is told.
            this.isFromSharePool = false;
            if (this.adListener != null) {
                this.adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public boolean isReady() {
        // Any succeeded loader makes this true, even a placeholder whose cache lookup returns
        // null, because that case falls through to return true.
        AdLoader pollSucceedLoader = pollSucceedLoader();
        if (pollSucceedLoader != null) {
            if ((pollSucceedLoader.isCache() || pollSucceedLoader.isVADPosIdRequest() || pollSucceedLoader.isHighEcpmPoolCache()) && pollSucceedLoader.isHasTransferShow()) {
                AdLoader cache = getCache(pollSucceedLoader.isHighEcpmPoolCache());
                if (cache != null) {
                    LogUtils.logi(this.logTag, this.logPrefix + StringDecoder.decode("") + cache.getPositionId(), false);
                    removeLoader(pollSucceedLoader, true);
                    prependLoader(cache);
                    // The swap mutates the chain, so after a true result showAd polls the cached
                    // loader rather than the placeholder.
                    return isReady();
                }
            }
            return true;
        }
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.childGroup;
        if (adLoaderStratifyGroup != null) {
            // Without a succeeded loader, readiness is the child group's; no child group means
            // false.
            return adLoaderStratifyGroup.isReady();
        }
        return false;
    }
}
