/*
 * Loads one native feed ad whose requested width follows the banner container when that container
 * already has a width. loadAfterInit builds the request, and its listener keeps the first
 * response, stores its eCPM for bidding sources and wraps it. For style type 37 it also starts
 * preloading video material, then signals onAdLoaded. Empty results, SDK failures and no-ad
 * callbacks record a failure and call loadNext. doShow attaches win reporting before rendering,
 * and biddingECPMLoss reports a loss, both using the stored response.
 */
package com.xm.ark.baiducore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

import unnamed.AdLogFormatter;
import unnamed.BaiduNativeAd;
import unnamed.EcpmAdLoader;
import unnamed.StringDecoder;

public class BaiduLoader8 extends EcpmAdLoader {

    /**
     * Unlike the other fields, this one is not final, though only the constructor assigns it here.
     */
    public BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores the first returned ad; the show and loss paths check this.
     */
    public NativeResponse nativeResponse;

    public BaiduLoader8(Context context, AdSource adPlan, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String
                                adPlanId) {
        super(context, adPlan, positionConfigItem, adListener, adWorkerParams, adPlanId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAfterInit() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // width stays 0 when there are no params, no container or a container with no width yet.
        // For example, a container that has not been laid out reports 0, and the request is then
        // sent without a width.
        int width = 0;
        if (params != null) {
            ViewGroup container = params.getBannerContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }

        // From here on, the name params means this local request, not the field that was read
        // above.
        RequestParameters params = builder.build();
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                // A null or empty list is recorded as a failure and hands off through loadNext;
                // nothing is stored.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    String errMsg = StringDecoder.decode("");
                    loadFailStat(errMsg);
                    loadNext();
                } else {
                    nativeResponse = nativeResponseList.get(0);
                    if (isBiddingSource()) {
                        // Bidding sources turn the SDK's eCPM level string into a number with
                        // parseEcpm and store it as the current price.
                        double price = parseEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(price);
                    }

                    // Both branches build the same wrapper and log. Only style type 37 also casts
                    // to XAdNativeResponse to preload video material.
                    if (nativeResponse.getStyleType() == 37) {
                        // 视频
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                    } else {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        nativeAdData = new BaiduNativeAd(context, nativeResponse, adListener);
                    }

                    // onAdLoaded fires only after nativeAdData is set, so the show path can rely
                    // on it.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNativeFail(int reasonCode, String message) {
                // The code and message are formatted, logged and recorded as a load failure before
                // the next source is tried.
                String errMsg = AdLogFormatter.format("",
                        AdLogFormatter.codeToString(reasonCode), message);
                AdLogFormatter.logFail("", new StringBuilder(), errMsg,
                        AD_LOG_TAG);
                loadFailStat(errMsg);
                loadNext();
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
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onNoAd(int p0, String p1) {
                // Same handling as onNativeFail, so both outcomes end in loadNext.
                String errMsg = AdLogFormatter.format("",
                        AdLogFormatter.codeToString(p0), p1);
                AdLogFormatter.logFail("", new StringBuilder(), errMsg,
                        AD_LOG_TAG);
                loadFailStat(errMsg);
                loadNext();
            }
        });
    }


    @Override
    public void doShow(Activity activity) {
        // With no loaded wrapper, no proxy is attached, but renderNativeView still runs.
        if (nativeAdData != null) {
            nativeAdData.setAdListener(
                    new SimpleAdListenerProxy(adListener, null) {
                        @Override
                        public void onAdShowed() {
                            super.onAdShowed();
                            // For bidding sources with a stored response, this logs the source
                            // type, position and eCPM level. It then reports the win to the SDK
                            // with that same eCPM level.
                            if (isBiddingSource()) {
                                if (nativeResponse != null) {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(StringDecoder.decode(""));
                                    builder.append(getSource().getSourceType());
                                    builder.append(StringDecoder.decode(""));
                                    AdLogFormatter.appendWithSuffix(builder, positionId, "");
                                    LogUtils.logd(AD_LOG_TAG, builder.append(nativeResponse.getECPMLevel()).toString());
                                    nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                                }
                            }
                        }
                    });
        }

        // Called after the proxy is attached, so a show during rendering is seen by the
        // win-reporting code.
        renderNativeView();
    }


    @Override
    public void biddingECPMLoss(AdLoader loser){
        // The base class records the loss first. biddingFail reaches the SDK only when a response
        // was actually loaded.
        super.biddingECPMLoss(loser);
        if(nativeResponse != null){
            // The same label is used for the log line and passed to biddingFail.
            String ecpmLabel = getEcpmLabel();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("")
                    + positionId + StringDecoder.decode("") + ecpmLabel);
            nativeResponse.biddingFail(ecpmLabel);
        }
    }
}
