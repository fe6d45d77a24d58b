/*
 * Loads and shows a full-screen interstitial video through the Tencent ad SDK and relays its
 * events to the shared ad listener. Loading starts in startLoadTimer, which needs an activity;
 * without one, or when the SDK reports no fill, the loader logs the failure, moves on to the next
 * source and records a failure stat. A successful load records the eCPM, sets loadSucceed and only
 * then attaches the video media listener. Bidding results are sent back to the SDK ad object, and
 * show, bidding and destroy calls do nothing while no ad object exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

/**
 * 广点通广告
 **/
public class GdtInterstitialLoader extends ThirdPartyAdLoader {


    /**
     * Index passed to requestReportUrl when the SDK reports no fill.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * 广点通广告
     */
    public UnifiedInterstitialAD interstitialAd;


    public GdtInterstitialLoader(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener interactionListener, AdWorkerParams adWorkParams, String className) {
        super(context, config, positionConfigItem, interactionListener, adWorkParams, className);
    }

    @Override
    public void destroy() {
        // The base class is released first, then the SDK ad if one was ever created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }


    @Override
    public Object getAdvertisersInformation() throws Throwable {

        // Walks a chain of fields: the first lookup is on the grandparent class of the ad object,
        // each later one on the runtime class of the value just read, and the last on that value's
        // superclass; the final value is cast to a JSONObject, and any Throwable from the lookups
        // or the cast goes to the caller.
        Object firstLevel = FieldHelp.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object secondLevel = FieldHelp.getField(firstLevel, firstLevel.getClass(), StringDecoder.decode(""));
        Object thirdLevel = FieldHelp.getField(secondLevel, secondLevel.getClass(), StringDecoder.decode(""));
        Object fourthLevel = FieldHelp.getField(thirdLevel, thirdLevel.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(fourthLevel, fourthLevel.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public boolean isVideo() {
        // Always reports this source as video.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Always reports that this source can supply an eCPM; the value is read from the SDK once
        // the ad is received.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // 全屏页面
        if (interstitialAd != null) {
            // Only full-screen display is used here, matching the full-screen load started in
            // startLoadTimer.
            interstitialAd.showFullScreenAD(activity);
        }
    }

    @Override
    public void onBiddingWin() {
        if (interstitialAd != null) {
            // Reports the price held in finalEcpm as the winning price.
            interstitialAd.sendWinNotification(finalEcpm);
        }
    }

    @Override
    public void onBiddingLoss(String recentlyWinnerFloorType, int lossEcpm) {
        if (interstitialAd != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + recentlyWinnerFloorType + StringDecoder.decode("") + lossEcpm);
            // Sends the losing price together with the winning floor type passed in by the caller.
            interstitialAd.sendLossNotification(lossEcpm, 1, recentlyWinnerFloorType);
        }
    }


    @Override
    public void startLoadTimer() {
        // Without an activity the SDK ad cannot be built, so the attempt fails at once: the next
        // source is tried first, then the failure stat is recorded.
        if (activity == null) {
            String errorMessage = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, errorMessage);
            loadNext();
            loadFailStat(errorMessage);
            // The toast appears only in debug builds and shows the scene ad id with the error.
            if (AdSdkCore.sceneAdParams.isDebug()) {
                Toast.makeText(context, ErrorCodeFormatter.buildMessage(new StringBuilder().append(StringDecoder.decode("")), sceneAdId, " ", errorMessage), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Built before the ad object because its constructor takes the listener; the callbacks
        // refer to the interstitialAd field, which is assigned just below.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(null, StringDecoder.decode(""));
                // The price must be stored before onAdLoaded, so that whatever reacts to the load
                // already sees it.
                updateEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // from an ad that never loaded are not handled.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    // 视频播放相关回调
                    @Override
                    public void onVideoInit() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        LogUtils.logi(null, StringDecoder.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                        // Video completion is passed on as onVideoFinish; every other media event
                        // is only logged.
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        //视频播放出错的回调
                        String errorMessage = adError != null ? (StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode()) : "";
                        ErrorCodeFormatter.logMessage(new StringBuilder().append(StringDecoder.decode("")), errorMessage, null);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        LogUtils.logi(null, StringDecoder.decode(""));
                    }
                });
            }


            @Override
            public void onVideoCached() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }


            @Override
            public void onNoAD(AdError adError) {
                // The no-fill report is sent before failing over to the next source.
                requestReportUrl("", DEFAULT_INDEX, 3);
                LogUtils.logi(null, StringDecoder.decode("") + adError.getErrorMsg());
                loadNext();
                // The failure stat combines the SDK error code and message.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            //全屏视频 相关
            @Override
            public void onADExposure() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADOpened() {
                LogUtils.logi(null, StringDecoder.decode(""));
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                if (adListener != null) {
                    // Closing is reported as reward finished and then closed, in that order.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onADLeftApplication() {

            }
        };
        // With no server-to-server request id, the plain constructor is used; otherwise the id is
        // passed to the longer constructor.
        if (TextUtils.isEmpty(s2sRequestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialADListener, null, s2sRequestId);
        }
        // The load result arrives asynchronously through onADReceive or onNoAD.
        interstitialAd.loadFullScreenAD();
    }
}
