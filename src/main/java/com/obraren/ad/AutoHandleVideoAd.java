/*
 * Wraps an AdWorker so that a loaded ad shows itself. init stores the caller's listener, and load
 * builds a worker whose proxy wraps that listener, so load only sees a listener once init has run.
 */
package com.obraren.ad;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.listener.SimpleAdListenerProxy;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONException;

/**
 * 自动处理的视频广告：加载成功后自动展示，其余回调转交给调用方
 */
public class AutoHandleVideoAd {

    private final Context context;
    private IAdListener listener;
    private AdWorker adWorker;

    public AutoHandleVideoAd(Context context) {
        this.context = context;
    }

    public void init(SceneAdRequest request, IAdListener listener) throws JSONException {
        this.listener = listener;
    }

    public void load(Context context, SceneAdRequest request) {
        // A second load destroys the previous worker before replacing it.
        if (adWorker != null) {
            adWorker.destroy();
        }
        adWorker = new AdWorker(context, request, null, new SimpleAdListenerProxy(listener, null) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The show target is the constructor's context, not load's argument; a
                // non-Activity context or a finishing Activity never shows the ad.
                Context showContext = AutoHandleVideoAd.this.context;
                if (showContext instanceof Activity && !((Activity) showContext).isFinishing()) {
                    adWorker.show((Activity) showContext);
                }
            }
        });
        adWorker.load();
    }
}
