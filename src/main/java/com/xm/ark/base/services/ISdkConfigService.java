/*
 * Remote config service: ad click and show counts, a city, and two config requests, one reporting
 * lock screen settings through IConfigCallback and one reporting a Boolean through
 * ICommonRequestListener.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.IModuleService;

/**
 * 广告 SDK 的远程配置服务
 */
public interface ISdkConfigService extends IModuleService {

    int getAdClickTimes(Context context);

    int getAdShowTimes(Context context);

    String getCity();

    void requestConfig(Context context, IConfigCallback callback);

    void requestConfigIfNone(Context context, ICommonRequestListener<Boolean> callback);

    /**
     * 锁屏配置回调
     */
    interface IConfigCallback {
        void onResult(int lockScreenStyle, int lockScreenArticle);
    }
}
