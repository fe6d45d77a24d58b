/*
 * Loads one GDT unified native ad for bidding and keeps the returned NativeUnifiedADData for later
 * show, bidding and lifecycle calls. startLoadTimer registers a listener and requests a single ad,
 * adding the server-side request id when one exists. On success the listener stores the first ad,
 * records its eCPM, wraps it in a GdtNativeAd without video options and notifies the ad listener.
 * On failure or an empty list it calls loadNext. Before display, wrapperRender copies the app's
 * disclosure details into one render style and wraps every render in a container. Resume, destroy
 * and the bidding calls do nothing until the field is set.
 */
package com.xm.ark.gdtcore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.NativeAdStyle29;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.utils.FieldHelp;

import java.util.List;

import org.json.JSONObject;

import unnamed.ThirdPartyAdLoader;
import unnamed.GdtNativeAd;
import unnamed.NativeAdContainerWrapper;
import unnamed.StringDecoder;

/**
 * 广点通原生竞价广告加载器
 */
public class GdtLoader7 extends ThirdPartyAdLoader {

    /**
     * Assigned only in onADLoaded; every method that uses it, except getAdvertisersInformation,
     * checks it for null first.
     */
    public NativeUnifiedADData nativeUnifiedAd;

    public GdtLoader7(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, source, positionConfigItem, listener, adWorkerParams, requestId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the SDK ad on destroy; nothing happens if no load has succeeded.
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.resume();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (nativeAdData != null) {
            // The proxy wraps adListener for show events; its onAdShowed only calls super.
            nativeAdData.setAdListener(new SimpleAdListenerProxy(adListener, null) {

                public void onAdShowed() {
                    super.onAdShowed();

                }
            });
        }
        // Renders through renderNativeView, unlike GdtLoader11, which uses
        // renderNativeInteraction.
        renderNativeView();
    }

    @Override
    public boolean isSupportCache() {
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void onBiddingWin() {
        if (nativeUnifiedAd != null) {
            // Sends the win to the SDK with finalEcpm from the base loader.
            nativeUnifiedAd.sendWinNotification(finalEcpm);
        }
    }

    @Override
    public void onBiddingLoss(String lossWinRequestId, int lossPrice) {
        if (nativeUnifiedAd != null) {

            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + lossWinRequestId + StringDecoder.decode("") + lossPrice);

            // Reports the losing price, a fixed reason code 1 and the id of the winning request.
            nativeUnifiedAd.sendLossNotification(lossPrice, 1, lossWinRequestId);
        }
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender view) {

        // Only a NativeAdStyle29 render gets the app's version name, author, privacy agreement and
        // permissions URL from getAppMiitInfo. These are skipped when no ad has loaded or the ad
        // has no such info.
        if (view instanceof NativeAdStyle29) {

            NativeAdStyle29 v = (NativeAdStyle29) view;
            if (nativeUnifiedAd != null && nativeUnifiedAd.getAppMiitInfo() != null) {
                v.setAdAppVersionName(nativeUnifiedAd.getAppMiitInfo().getVersionName());
                v.setAdAppAuthorName(nativeUnifiedAd.getAppMiitInfo().getAuthorName());
                v.setAdAppPrivacyAgreement(nativeUnifiedAd.getAppMiitInfo().getPrivacyAgreement());
                v.setAdAppPermissions(nativeUnifiedAd.getAppMiitInfo().getPermissionsUrl());
            }

        }

        // Every render, of style 29 or not, is wrapped in NativeAdContainerWrapper, and the
        // wrapper is returned in place of the original view.
        view = new NativeAdContainerWrapper(view);
        return view;
    }

    @Override
    public void startLoadTimer() {
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {

            @Override
            public void onNoAD(AdError Error) {
                // The failure path reports, logs the SDK error code and message, calls loadNext
                // and then records the failure stat.
                requestReportUrl("", 0, 3);
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + Error.getErrorCode() + StringDecoder.decode("") + Error.getErrorMsg());
                loadNext();
                loadFailStat(Error.getErrorCode() + StringDecoder.decode("") + Error.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                // An empty list skips straight to the next candidate without a report or a failure
                // stat.
                if (list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, since loadData(1) requests one.
                nativeUnifiedAd = list.get(0);
                // 设置ECPM
                updateEcpmPrice(nativeUnifiedAd.getECPM(), nativeUnifiedAd.getECPMLevel());
                // Unlike GdtLoader11, this GdtNativeAd is built without a VideoOption, so mute
                // settings are left to the SDK.
                nativeAdData = new GdtNativeAd(nativeUnifiedAd, sceneAdId, getSource().getSourceType(), positionId, adListener);
                // Set before the callback, so the loader already counts as loaded when onAdLoaded
                // runs.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };
        NativeUnifiedAD unifiedAD;
        // A null or empty s2sRequestId uses the three-argument constructor; otherwise the id is
        // passed to the SDK.
        if (TextUtils.isEmpty(s2sRequestId)) {
            unifiedAD = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener);
        } else {
            unifiedAD = new NativeUnifiedAD(application, positionId, nativeADUnifiedListener, s2sRequestId);
        }
        // Asks the SDK for exactly one ad; the result arrives in the listener above.
        unifiedAD.loadData(1);
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 加载获取广告主信息的key
        Object nativeADDataRefObj = FieldHelp.getField(nativeUnifiedAd, nativeUnifiedAd.getClass(), StringDecoder.decode(""));
        Object baseAdInfoObj = FieldHelp.getField(nativeADDataRefObj, nativeADDataRefObj.getClass(), StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) FieldHelp.getField(baseAdInfoObj, baseAdInfoObj.getClass().getSuperclass(), StringDecoder.decode(""));
        return jsonObject;
    }

}
