/*
 * Waterfall controller that fills the ad cache instead of showing ads: showAd does nothing, and
 * isReady and tryUseSharePoolAd always return false. The constructor builds logPrefix once from
 * the worker's cache mode. onLoaderSwitch checks each newly loaded loader's eCPM against a floor
 * that depends on the mode. A loader that passes is cached and moved to the head of the loader
 * list, and one that fails is removed.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

public class EcpmFillStrategy extends AdWaterfallController {


    public EcpmFillStrategy(AdSession session) {
        super(session);
        // mode stays empty when none of the four modes is on; the checks run in order, so only the
        // first mode that matches is used.
        String mode = "";
        String cpmTip = StringDecoder.decode("");
        if (adWorker.isPushCacheMode()) {
            mode = StringDecoder.decode("");
        } else if(adWorker.isFillHighEcpmMode()){
            mode = StringDecoder.decode("");
        }else if(adWorker.isFillVAdPosIdCacheMode()){
            mode = StringDecoder.decode("");
        }else if(adWorker.isFillHighEcpmPoolMode()){
            mode = StringDecoder.decode("");
            // Only the high-eCPM pool mode replaces the tip that starts the prefix.
            cpmTip = StringDecoder.decode("");
        }

        StringBuilder builder = AdLogFormatter.newBuilder(cpmTip);
        builder.append(StringDecoder.decode(""));
        AdLogFormatter.appendPair(builder, cachePoolKey, "");
        AdLogFormatter.appendPair(builder, session.sourceName, "");
        // logPrefix is built once here and reused by every log line in this class.
        logPrefix = builder.append(sourceType).append(StringDecoder.decode("")).append(mode)
                .append(StringDecoder.decode("")).toString();
    }

    @Override
    public void onLoaderSwitch(AdLoader newLoader, AdLoader oldLoader) {

        double newLoaderEcpm = newLoader.getEcpm();
        // With no lowest eCPM from the worker the floor is 0.0, so in high-eCPM fill mode any
        // positive eCPM passes.
        double lowestEcmp = 0.0;
        if (adWorker.getLowestEcmp() != null) {
            lowestEcmp = adWorker.getLowestEcmp().doubleValue();
        }
        if (adWorker.isFillHighEcpmMode()) {

            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + newLoaderEcpm);
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + lowestEcmp);
            // Ties are rejected: with a floor of 2.0, an eCPM of 2.0 is removed and 2.01 passes.
            if (newLoaderEcpm <= lowestEcmp) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""));
                removeLoader(newLoader, true);
                return;
            }

            AdLogFormatter.logAppended(new StringBuilder(), logPrefix, "", logTag);
            adWorker.addAdLoadedSuccessCount(adCodeKey);
        }

        // If the worker reports both modes, both checks run in one call, and each one counts a
        // success for a loader that passes.
        if (adWorker.isFillHighEcpmPoolMode()) {
            Double bidLimitEcpm = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            // Here equality passes: with a limit of 2.0, an eCPM of 2.0 is kept and 1.99 is
            // removed. Without a limit, nothing is removed.
            if (bidLimitEcpm != null && newLoaderEcpm < bidLimitEcpm) {
                StringBuilder builder = new StringBuilder();
                AdLogFormatter.appendPair(builder, logPrefix, "");
                LogUtils.logi(logTag, builder.append(newLoader.positionId)
                        .append(StringDecoder.decode("")).append(newLoaderEcpm).append(StringDecoder.decode("")).append(bidLimitEcpm).append(StringDecoder.decode("")).toString());
                removeLoader(newLoader, true);
                return;
            }
            AdLogFormatter.logAppended(new StringBuilder(), logPrefix, "", logTag);
            adWorker.addAdLoadedSuccessCount(adCodeKey);
        }


        // A passing loader is taken out by removeLoader, handed to autoPutCache under cacheKey,
        // then re-added at the front by prependLoader.
        removeLoader(newLoader, true);
        adWorker.autoPutCache(cacheKey, newLoader);
        prependLoader(newLoader);
    }

    @Override
    public boolean tryUseSharePoolAd(AdLoader loader) {
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
    }

    @Override
    public void onLoadSucceed(AdLoader currentLoader) {
        // In high-eCPM fill mode the success is counted in onLoaderSwitch only after the eCPM
        // check, so it is not counted here a second time.
        if (adWorker.isFillHighEcpmMode()) {
            return;
        }
        adWorker.addAdLoadedSuccessCount(adCodeKey);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
