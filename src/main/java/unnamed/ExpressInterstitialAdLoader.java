/*
 * Loads and shows an interstitial ad through the Baidu ExpressInterstitialAd SDK as one ad source
 * in the EcpmAdLoader flow. loadAfterInit creates the SDK object and wires its callbacks: load
 * failures record stats and move on through loadNext, while success reaches adListener only on
 * onVideoDownloadSuccess, after any bidding price is set. doShow needs a prior successful load,
 * and biddingECPMLoss tells the SDK when this source lost a bid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

public class ExpressInterstitialAdLoader extends EcpmAdLoader {

    public ExpressInterstitialAd expressAd;

    public ExpressInterstitialAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpmExtrasKey) {
        super(context, adSource, adPositionItem, adListener, adWorkerParams, ecpmExtrasKey);
    }

    @Override
    public void biddingECPMLoss(AdLoader lossRateAdLoader) {
        super.biddingECPMLoss(lossRateAdLoader);
        // Before loadAfterInit has run there is no SDK object to notify, so only the base class
        // records the loss.
        if (expressAd != null) {
            String ecpmLabel = getEcpmLabel();
            expressAd.biddingFail(ecpmLabel);
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Showing needs both a created object and the SDK's readiness check; otherwise a show
        // failure with code -100 is reported instead.
        if (expressAd != null && expressAd.isReady()) {
            expressAd.show(activity);
        } else {
            notifyShowFailed(-100, StringDecoder.decode(""));
        }
    }

    @Override
    public void loadAfterInit() {
        expressAd = new ExpressInterstitialAd(application, positionId);
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int i, String s) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Both the no-ad and the failure callbacks record the SDK's code and message, then
                // hand over to the next source.
                loadFailStat(i, s);
                loadNext();
            }

            @Override
            public void onADLoaded() {
                // Only logged; listeners learn of the load from onVideoDownloadSuccess instead.
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                // In bidding mode the SDK's ECPM level is parsed into a price before onAdLoaded
                // fires, so listeners already see this source's price.
                if (isBiddingMode()) {
                    double ecpm = parseEcpm(expressAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    adListener.onAdLoaded();
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onAdCacheSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onAdCacheFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onAdFailed(int i, String s) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                loadFailStat(i, s);
                loadNext();
            }

            @Override
            public void onADExposed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                // A failed exposure is reported as a show failure with the same -100 code that
                // doShow uses.
                notifyShowFailed(-100, StringDecoder.decode(""));
            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }


        });

        expressAd.load();

    }
}
