/*
 * Loads and shows a UnifiedBannerView banner for the ad framework and takes part in price bidding.
 * startLoadTimer builds the view with a listener that maps SDK events onto IAdListener, and doShow
 * attaches the loaded view to the banner container from params. The bidding methods send win or
 * loss notices on the same view. The bannerView field is shared by all of them and released in
 * destroy, which doShow also hooks to the container through AppHelper.attachRemoveListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import org.json.JSONObject;

public class TencentBannerWorker extends ThirdPartyAdLoader {

    public UnifiedBannerView bannerView;

    /**
     * Set after the first onNoAD, so a repeated no-ad callback does not call loadNext or report
     * the failure again.
     */
    public boolean loadFailed;

    public TencentBannerWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, source, adPosItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    public void startLoadTimer() {
        // The banner view needs an Activity. Without one, the worker logs the reason, calls
        // loadNext and loadFailStat, and, when the SDK params are in debug mode, shows a toast
        // with sceneAdId and the reason.
        if (activity == null) {
            String reason = StringDecoder.decode("");
            LogUtils.logi(AD_LOG_TAG, reason);
            loadNext();
            loadFailStat(reason);
            if (AdSdkCore.sceneAdParams.isDebug()) {
                Toast.makeText(context, AdLogFormatter.appendAll(new StringBuilder().append(StringDecoder.decode("")), sceneAdId, " ", reason), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + adError.getErrorCode());
                if (!loadFailed) {
                    requestReportUrl("", 0, 3);
                    loadNext();
                    loadFailStat(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // The view's eCPM and its level are recorded through updateEcpmPrice before the
                // listener hears onAdLoaded.
                updateEcpmPrice(bannerView.getECPM(), bannerView.getECPMLevel());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }
        };
        // With no s2sRequestId the three-argument constructor is used. Otherwise the id goes to
        // the five-argument constructor, with a null in the fourth place.
        if (TextUtils.isEmpty(this.s2sRequestId)) {
            this.bannerView = new UnifiedBannerView(activity, this.positionId, listener);
        } else {
            this.bannerView = new UnifiedBannerView(activity, this.positionId, listener, null, this.s2sRequestId);
        }
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // The view is added only when it exists, params and the container exist, and it has no
        // parent yet, so repeated doShow calls never add it twice. Once it is added, removing it
        // from the container runs destroy.
        if (this.bannerView != null && this.params != null && this.params.getBannerContainer() != null && this.bannerView.getParent() == null) {
            this.params.getBannerContainer().addView(this.bannerView);
            AppHelper.attachRemoveListener(this.params.getBannerContainer(), this.bannerView, this::destroy);
        }
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 通过反射逐层取出广告主信息
        Object field = FieldHelp.getField(bannerView, bannerView.getClass(), StringDecoder.decode(""));
        Object field1 = FieldHelp.getField(field, field.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object field2 = FieldHelp.getField(field1, field1.getClass(), StringDecoder.decode(""));
        Object field3 = FieldHelp.getField(field2, field2.getClass(), StringDecoder.decode(""));
        Object field4 = FieldHelp.getField(field3, field3.getClass().getSuperclass(), StringDecoder.decode(""));
        Object field5 = FieldHelp.getField(field4, field4.getClass(), StringDecoder.decode(""));
        Object field6 = FieldHelp.getField(field5, field5.getClass(), StringDecoder.decode(""));
        Object field7 = FieldHelp.getField(field6, field6.getClass(), StringDecoder.decode(""));
        Object field8 = FieldHelp.getField(field7, field7.getClass(), StringDecoder.decode(""));
        Object field9 = FieldHelp.getField(field8, field8.getClass(), StringDecoder.decode(""));
        return (JSONObject) field9;
    }

    @Override
    public void onBiddingWin() {
        if (bannerView != null) {
            // The win notice carries finalEcpm.
            bannerView.sendWinNotification(finalEcpm);
        }
    }

    @Override
    public void onBiddingLoss(String s, int ecpm) {
        if (bannerView != null) {
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + s + StringDecoder.decode("") + ecpm);
            // The loss notice passes the ecpm and s it received, with a fixed 1 between them.
            bannerView.sendLossNotification(ecpm, 1, s);
        }
    }

    @Override
    public void destroy() {
        // super.destroy() runs first, then the SDK view is destroyed; the field still holds the
        // reference afterwards.
        super.destroy();
        LogUtils.logi(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }
}
