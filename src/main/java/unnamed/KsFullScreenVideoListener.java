/*
 * Handles the Kuaishou SDK's full-screen video load result for its worker. An error or an empty
 * list sends the worker on to the next source and records a failure; otherwise the first ad is
 * stored on the worker and its price is set before the loaded event fires.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public class KsFullScreenVideoListener implements KsLoadManager.FullScreenVideoAdListener {

    public final KsFullScreenVideoWorker host;

    public KsFullScreenVideoListener(KsFullScreenVideoWorker host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String msg) {
        LogUtils.loge(host.AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        host.loadNext();
        host.loadFailStat(ErrorCodeFormatter.builderOf(code).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
        LogUtils.loge(host.AD_LOG_TAG, StringDecoder.decode(""));
        // Only the first ad is used, and a null first element counts as an empty result.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
            host.fullScreenVideoAd = adList.get(0);
            if (host.fullScreenVideoAd.getECPM() > 0) {
                // The SDK eCPM is divided by 100, so 250 becomes 2.5; a price of 0 or below leaves
                // the worker's price unchanged.
                host.setCurADSourceEcpmPrice(host.fullScreenVideoAd.getECPM() / 100.00d);
            }
            if (host.adListener != null) {
                host.adListener.onAdLoaded();
            }
        } else {
            host.loadNext();
            host.loadFailStat(StringDecoder.decode(""));
        }
    }


    @Override
    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adResultData) {
    }
}
