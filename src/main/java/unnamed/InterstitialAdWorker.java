/*
 * Loads an interstitial ad through the UnifiedInterstitialAD SDK object, shows it, settles bidding
 * for it, and relays its callbacks to the shared IAdListener. startLoadTimer must run first: it
 * creates the ad object, which every other method checks for null before use. Its listener records
 * the eCPM and marks the load as succeeded. Load failures hand off to loadNext and a failure
 * statistic. The mute setting in mutedConfig is applied before loading and again before each show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class InterstitialAdWorker extends ThirdPartyAdLoader {
    /**
     * Created by startLoadTimer. It stays null if no activity was available, and then show,
     * bidding and destroy calls do nothing.
     */
    public UnifiedInterstitialAD interstitialAd;

    public InterstitialAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
    }

    /**
     * Lets the parent release its own state first, then destroys the SDK ad if one was ever
     * created.
     */
    @Override
    public void destroy() {
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
    }

    /**
     * Re-applies the mute setting just before showing, so the shown ad reflects mutedConfig as it
     * is now. Nothing happens if loading never created the ad.
     */
    @Override
    public void doShow(Activity activity) {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            applyVideoOption();
            unifiedInterstitialAD.show(activity);
        }
    }

    /**
     * Follows a fixed chain of private fields by reflection. It starts at the ad object's
     * grandparent class and ends at a JSONObject read from the last object's parent class. If any
     * link is null, the next getClass call throws, and any reflection failure reaches the caller
     * through the declared Throwable.
     */
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // walks the SDK's private fields down to the ad's JSON payload
        Object field = FieldHelp.getField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object field1 = FieldHelp.getField(field, field.getClass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
        Object field4 = FieldHelp.getField(field3, field3.getClass(), StringDecoder.decode(""));
        Object field5 = FieldHelp.getField(field4, field4.getClass(), StringDecoder.decode(""));
        return (JSONObject) FieldHelp.getField(field5, field5.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public void startLoadTimer() {
        // The SDK ad needs an activity, so without one the load is abandoned at once. The failure
        // is logged, the next source is tried and the failure is recorded; a toast is shown only
        // in debug mode.
        if (this.activity == null) {
            String message = StringDecoder.decode("");
            LogUtils.logi(this.AD_LOG_TAG, message);
            loadNext();
            loadFailStat(message);
            if (AdSdkCore.sceneAdParams.isDebug()) {
                Toast.makeText(this.context, ErrorCodeFormatter.appendWithSeparator(new StringBuilder().append(StringDecoder.decode("")), this.sceneAdId, " ", message), 0).show();
            }
            return;
        }
        // Maps SDK events to IAdListener calls: receive becomes loaded, exposure becomes showed,
        // click and close pass through, and no-ad becomes a failover. The other events are
        // ignored.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                LogUtils.logi(InterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                IAdListener iAdListener = InterstitialAdWorker.this.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdClicked();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                LogUtils.logi(null, StringDecoder.decode(""));
                IAdListener iAdListener = InterstitialAdWorker.this.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdClosed();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                LogUtils.logi(InterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                IAdListener iAdListener = InterstitialAdWorker.this.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdShowed();
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
            }

            // The price is updated before loadSucceed is set and onAdLoaded fires, so any listener
            // reacting to the load already sees this ad's eCPM and level.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                LogUtils.logi(InterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode(""));
                InterstitialAdWorker interstitialAdWorker = InterstitialAdWorker.this;
                interstitialAdWorker.updateEcpmPrice(interstitialAdWorker.interstitialAd.getECPM(), InterstitialAdWorker.this.interstitialAd.getECPMLevel());
                InterstitialAdWorker.this.loadSucceed = true;
                IAdListener iAdListener = InterstitialAdWorker.this.adListener;
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
            }

            // Reports the failure, moves on to the next source, then records the error code and
            // message as the failure statistic.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                LogUtils.logi(InterstitialAdWorker.this.AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorMsg());
                InterstitialAdWorker.this.requestReportUrl("", 0, 3);
                InterstitialAdWorker.this.loadNext();
                InterstitialAdWorker.this.loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
            }
        };
        // With no s2s request id, the three-argument constructor is used. Otherwise the id goes to
        // the five-argument form, with null in its fourth slot.
        if (TextUtils.isEmpty(this.s2sRequestId)) {
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.positionId, unifiedInterstitialADListener, null, this.s2sRequestId);
        }
        applyVideoOption();
        this.interstitialAd.loadAD();
    }

    /**
     * Acts only once an ad exists. It logs the source type, position, str and i, then forwards i,
     * a fixed code 1 and str to the SDK's loss notification.
     */
    @Override
    public void onBiddingLoss(String str, int i) {
        if (this.interstitialAd != null) {
            LogUtils.logd(this.AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + str + StringDecoder.decode("") + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
    }

    /**
     * Reports the parent's final eCPM as the winning price. Skipped when no ad was created.
     */
    @Override
    public void onBiddingWin() {
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.sendWinNotification(this.finalEcpm);
        }
    }

    /**
     * mutedConfig 0 leaves the SDK default untouched. A value of 1 mutes both autoplay and the
     * detail page, and any other value, such as 2, sets both to unmuted. A missing ad object also
     * returns early.
     */
    public final void applyVideoOption() {
        if (this.interstitialAd == null || this.mutedConfig == 0) {
            return;
        }

        boolean z = true;
        if (this.mutedConfig != 1) {
            z = false;
        }
        this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
    }

    /**
     * Returns true, which matches onADReceive feeding the SDK's eCPM into updateEcpmPrice.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
