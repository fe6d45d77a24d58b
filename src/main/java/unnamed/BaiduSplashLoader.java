/*
 * Loads and shows a Baidu splash ad within the ad-loader framework. loadAfterInit builds a
 * screen-sized request and a SplashAd whose listener forwards load, show, click and close events
 * to adListener. A failed load records the failure and moves on to the next source. On
 * presentation the ad reports a bidding win at its own eCPM level; biddingECPMLoss reports a loss
 * with this loader's label. doShow needs a banner container, and destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

public class BaiduSplashLoader extends EcpmAdLoader {

    public BaiduSplashLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String positionName) {
        super(context, adSource, positionConfigItem, adListener, params, positionName);
    }

    @Override
    public void biddingECPMLoss(AdLoader other) {
        super.biddingECPMLoss(other);
        // splashAd stays null until loadAfterInit runs, so a loss before loading only updates the
        // superclass.
        if (splashAd != null) {
            String info = getEcpmLabel();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") +  info);
            splashAd.biddingFail(info);
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Without a container the ad is not shown: an error is logged and a debug toast shown, and
        // no listener callback fires.
        if (params.getBannerContainer() == null) {
            String msg = StringDecoder.decode("");
            LogUtils.loge(AD_LOG_TAG, msg);
            debugToast(msg);
        } else {
            splashAd.show(params.getBannerContainer());
        }
    }

    public SplashAd splashAd;

    @Override
    public void loadAfterInit() {
        // Width and height are the screen size in dp from the current configuration.
        RequestParameters.Builder builder = new RequestParameters.Builder()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdCacheSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // Only bidding sources record a price, parsed from the SDK's eCPM level string.
                if (isBiddingSource()) {
                    double ecpm = parseEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if (adListener != null) {
                    // Loaded is signalled on cache success; onADLoaded and onAdCacheFailed do
                    // nothing.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                AdLogFormatter.logWithPrefix("", new StringBuilder(), message, AD_LOG_TAG);
                loadFailStat(message);
                // After recording the failure, control passes to the next ad source.
                loadNext();
            }

            @Override
            public void onAdDismissed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdPresent() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

                if (splashAd != null) {
                    StringBuilder logText = new StringBuilder();
                    logText.append(StringDecoder.decode(""));
                    logText.append(getSource().getSourceType());
                    logText.append(StringDecoder.decode(""));
                    AdLogFormatter.appendWithSuffix(logText, positionId, "");
                    LogUtils.logd(AD_LOG_TAG, logText.append(splashAd.getECPMLevel()).toString());
                    // Reports a bidding win at the ad's own eCPM level once it is presented.
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }

            @Override
            public void onAdClick() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdCacheFailed() {

            }
        });
        // Loading is asynchronous; results arrive only through the listener above.
        splashAd.load();
    }
}
