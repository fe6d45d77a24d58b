/*
 * Registers the Kuaishou network with the ad core. It reports its source type, starts the Kuaishou
 * SDK from the scene parameters and forwards the personalised-recommendation switch to the SDK. It
 * also tells the core which ad types count as video and that no type can be cached.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;

import unnamed.StringDecoder;

public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context ctx, SceneAdParams sceneAdParams) {
        String adChannelId = StringDecoder.decode("");
        String appIdHolder = sceneAdParams.getKuaiShouAppId();
        String appKeyHolder = sceneAdParams.getkuaiShouAppKey();
        String appWebKeyHolder = sceneAdParams.getkuaiShouAppWebKey();

        // When no app id is set directly, the first key registered for this channel id is used. A
        // null or empty key list leaves the app id empty.
        if (TextUtils.isEmpty(appIdHolder)) {
            List<String> list = sceneAdParams.getKeysByAdSource(adChannelId);
            if (list != null && list.size() > 0) {
                appIdHolder = list.get(0);
            }
        }
        // Without an app id the SDK is not started and initSucceed is never called.
        if (TextUtils.isEmpty(appIdHolder)) {
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }
        // Null app keys and web keys are replaced so the builder never receives null.
        // Notifications are always turned on.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appIdHolder)
                .appName(sceneAdParams.getAppName())
                .showNotification(true)
                .debug(sceneAdParams.isDebug())
                .appKey(appKeyHolder != null ? appKeyHolder : "")
                .appWebKey(appWebKeyHolder != null ? appWebKeyHolder : "")
                .build();

        KsAdSDK.init(ctx, sdkConfig);

        // This runs only after KsAdSDK.init returns, so an init that throws skips it.
        initSucceed();
    }

    @Override
    public void personalEnable(boolean enable) {
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);//true 开启个性化推荐，false 关闭个性化推荐
    }

    /**
     * No ad type from this network may be cached.
     */
    @Override
    public boolean canCache(int adType) {
        return false;
    }

    /**
     * Types 1 and 2 count as video; in the loader generator these types build KuaishouRewardWorker
     * and FullScreenAdConfig.
     */
    @Override
    public boolean isVideoAd(int adType) {
        return adType == 1 || adType == 2;
    }
}
