/*
 * Loads and shows a TTInteractionAd. startLoadTimer requests an ad for the slot from buildAdSlot.
 * On error it logs, calls loadNext and records the failure. On success it stores the ad, takes the
 * request ids from it, attaches download and interaction listeners, then reports onAdLoaded.
 * doShow displays the stored ad later on a given activity. The interaction listener forwards
 * click, dismiss and show events to adListener when one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 插屏
 */
public class CsjAdLoaderType1 extends BaseAdWrapper {
    /**
     * Null until a load succeeds. While it is null, doShow does nothing.
     */
    public TTInteractionAd interactionAd;

    /**
     * Rebuilt for each loaded ad. It is attached at load time and again in doShow.
     */
    public TTInteractionAd.AdInteractionListener adInteractionListener;

    public CsjAdLoaderType1(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams adWorkerParams, String sdkSupplier) {
        super(context, adSource, positionConfig, adListener, adWorkerParams, sdkSupplier);
    }


    @Override
    public void startLoadTimer() {
        getAdNative().loadInteractionAd(buildAdSlot(), new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode(""));
                AdLogFormatter.appendSceneId(message, sceneAdId, "");
                LogUtils.loge(AD_LOG_TAG, message.append(positionId).append(StringDecoder.decode("")).append(errorCode).append(StringDecoder.decode("")).append(errorMsg).toString());
                // The failure goes on through loadNext first and is then recorded. The record
                // holds the formatted error code and the SDK message.
                loadNext();
                loadFailStat(AdLogFormatter.formatErrorCode(errorCode).append(StringDecoder.decode("")).append(errorMsg).toString());
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode(""));
                AdLogFormatter.appendSceneId(message, sceneAdId, "");
                AdLogFormatter.appendPositionId(message, positionId, AD_LOG_TAG);
                interactionAd = ad;
                // Request ids are taken from the ad's media extra info before any listener is
                // attached or adListener is told.
                setRequestIds(ad.getMediaExtraInfo());
                // Download events for this ad are routed to an InstallDownloadListener bound to
                // this loader.
                interactionAd.setDownloadListener(new InstallDownloadListener(CsjAdLoaderType1.this));
                adInteractionListener = new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        // Each callback checks adListener for null, so the ad can load and show
                        // with no listener attached.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        StringBuilder log = new StringBuilder();
                        log.append(StringDecoder.decode(""));
                        AdLogFormatter.appendSceneId(log, sceneAdId, "");
                        AdLogFormatter.appendPositionId(log, positionId, AD_LOG_TAG);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }
                };
                // Attached right away, so events raised before doShow also reach adListener.
                ad.setAdInteractionListener(adInteractionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        if (null != interactionAd && null != activity) {
            // Reattaches the same listener just before showing. Without a loaded ad or an
            // activity, nothing is shown and nothing is reported.
            interactionAd.setAdInteractionListener(adInteractionListener);
            interactionAd.showInteractionAd(activity);
        }
    }


    @Override
    public String getBidToken() {
        // Builds a new slot with buildAdSlot, as loading does, and passes the true and 2 arguments
        // through to getBiddingToken unchanged.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        return bidToken;
    }

}
