/*
 * Loads a feed ad through the Baidu native ad SDK for one configured position and wraps the result
 * as a BaiduNativeAd. loadAfterInit issues the request. A failure, a no-ad result or an empty list
 * records a failure statistic and calls loadNext. A successful load keeps the first
 * NativeResponse, sets the bid price for bidding sources and signals onAdLoaded. The stored
 * nativeResponse is shared with biddingECPMLoss and doShow, which report a lost bid, or a won bid
 * once the ad is shown, back to the SDK. Both skip the SDK when nothing has loaded.
 */
package com.xm.ark.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.BaiduNativeAd;
import unnamed.EcpmAdLoader;
import unnamed.StringDecoder;

public class BaiduLoader12 extends EcpmAdLoader {

    public BaiduNativeManager nativeManager;
    /**
     * Set only in onNativeLoad, to the first ad of a non-empty list, and null until then;
     * biddingECPMLoss and the show callback check it to tell whether anything has loaded.
     */
    public NativeResponse nativeResponse;

    public BaiduLoader12(Context context, AdSource adResource, PositionConfigBean.PositionConfigItem positionConfigItem1, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, adResource, positionConfigItem1, adListener, adWorkerParams, positionId);
        // Built from this.positionId, the value held once the superclass constructor has run, so
        // every request this loader makes targets that position.
        nativeManager = new BaiduNativeManager(context, this.positionId);

    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAfterInit() {
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int showId, String reason) {
                // onNativeFail and onNoAd share this path: the SDK's reason is joined with a
                // prefix built from showId, logged, recorded through loadFailStat, and then
                // loadNext lets loading move on.
                String logMessage = AdLogFormatter.join("", AdLogFormatter.prefix(showId), reason);
                AdLogFormatter.log("", new StringBuilder(), logMessage, AD_LOG_TAG);
                loadFailStat(logMessage);
                loadNext();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A null or empty list is treated as a failed load, so nativeAdData is not built
                // and onAdLoaded is not signalled.
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                nativeResponse = list.get(0);

                // Only bidding sources get a price here, parsed by parseEcpm from the SDK's ECPM
                // level string; other sources skip this step.
                if (isBiddingSource()) {
                    double ecpmPrice = parseEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }

                // Both branches build the same BaiduNativeAd; a style type of 37 also casts the
                // response to XAdNativeResponse and starts preloading its video material.
                if (nativeResponse.getStyleType() == 37) {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                }

                // The listener is optional, so a loader without one still completes the load
                // without a callback.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int showId, String reason) {
                String logMessage = AdLogFormatter.join("", AdLogFormatter.prefix(showId), reason);
                AdLogFormatter.log("", new StringBuilder(), logMessage, AD_LOG_TAG);
                loadFailStat(logMessage);
                loadNext();
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        // The lost bid is reported to the SDK only when a response exists, using the label from
        // getEcpmLabel, after the superclass has handled the loss.
        if (nativeResponse != null) {
            String ecpm = getEcpmLabel();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + ecpm);
            nativeResponse.biddingFail(ecpm);
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // Wrapping adListener defers the won-bid report until the ad is actually shown; when
            // nothing loaded no wrapper is set, yet rendering below still runs.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (BaiduLoader12.this.isBiddingSource() && BaiduLoader12.this.nativeResponse != null) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode(""));
                        builder.append(BaiduLoader12.this.getSource().getSourceType());
                        builder.append(StringDecoder.decode(""));
                        AdLogFormatter.append(builder, BaiduLoader12.this.positionId, "");
                        LogUtils.logd(BaiduLoader12.this.AD_LOG_TAG, builder.append(BaiduLoader12.this.nativeResponse.getECPMLevel()).toString());
                        // The win is reported with the response's own ECPM level, the same value
                        // logged just above.
                        BaiduLoader12.this.nativeResponse.biddingSuccess(BaiduLoader12.this.nativeResponse.getECPMLevel());
                    }
                }
            });
        }

        // adStyle is assigned before renderNativeView; BaiduLoader2 instead renders through
        // renderNativeInteraction and never sets it.
        adStyle = 2;
        renderNativeView();
    }


}
