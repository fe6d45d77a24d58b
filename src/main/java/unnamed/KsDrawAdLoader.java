/*
 * Receives the result of a draw-ad load and writes it into the shared AdRequestHolder. On success
 * it stores the first ad, attaches an interaction listener that forwards clicks and shows to the
 * holder's ad listener, and reports loaded. On an error or a missing ad it moves to the next
 * source and records a failure.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

public class KsDrawAdLoader implements KsLoadManager.DrawAdListener {

    public final AdRequestHolder loader;

    public KsDrawAdLoader(AdRequestHolder loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String msg) {
        // Moves to the next source before recording the failure; the failure text combines the
        // formatted code and the message.
        LogUtils.loge(loader.AD_LOG_TAG, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
        loader.loadNext();
        loader.loadFailStat(ErrorCodeFormatter.formatErrorCode(code).append(StringDecoder.decode("")).append(msg).toString());
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
        LogUtils.loge(this.loader.AD_LOG_TAG, StringDecoder.decode(""));
        // Success needs a non-null list whose first element is non-null, and only that first ad is
        // used.
        if (adList != null && adList.size() > 0 && adList.get(0) != null) {

            loader.drawAd = adList.get(0);

            // Only click and show reach the ad listener; the video callbacks just log.
            loader.interactionListener = new KsDrawAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                    if (loader.adListener != null) {
                        loader.adListener.onAdClicked();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                    if (loader.adListener != null) {
                        loader.adListener.onAdShowed();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoPlayError() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoPlayPause() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                }

                @Override
                public void onVideoPlayResume() {
                    LogUtils.logi(loader.AD_LOG_TAG, StringDecoder.decode(""));
                }
            };
            // The listener is attached before onAdLoaded, so callers acting on that signal already
            // have interaction reporting in place.
            loader.drawAd.setAdInteractionListener(loader.interactionListener);

            if (this.loader.adListener != null) {
                this.loader.adListener.onAdLoaded();
            }
        } else {
            // Failure follows the same order as onError: next source first, then the failure
            // record.
            loader.loadNext();
            loader.loadFailStat(StringDecoder.decode(""));
        }
    }
}
