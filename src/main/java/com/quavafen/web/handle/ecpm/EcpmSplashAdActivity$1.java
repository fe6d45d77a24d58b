package com.quavafen.web.handle.ecpm;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.ActivityFinishRunnable;
import unnamed.EcpmSignResponse;
import unnamed.EcpmSplashFinishTask;

/**
 * EcpmSplashAdActivity 的广告监听：加载后展示，展示后签名回给网页，跳过或关闭后结束，失败时回报失败并结束
 */
public class EcpmSplashAdActivity$1 extends SimpleAdListener {

    public final EcpmSplashAdActivity this$0;

    public EcpmSplashAdActivity$1(EcpmSplashAdActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAdLoaded() {
        if (!this$0.isFinishing() && this$0.adWorker != null) {
            this$0.adWorker.show(this$0);
        }
    }

    @Override
    public void onAdShowed() {
        AdInfo adInfo = this$0.adWorker == null ? null : this$0.adWorker.getAdInfo();
        if (adInfo != null) {
            this$0.callbackBean.setEcpm(adInfo.getEcpm());
        }
        new EcpmSignResponse(this$0, this$0.callbackBean, this$0.encryptBean).onSuccess(System.currentTimeMillis());
    }

    @Override
    public void onAdFailed(String msg) {
        new EcpmSignResponse(this$0, this$0.callbackBean, this$0.encryptBean).onFailure(null, msg);
        ThreadUtils.runInUIThread(new ActivityFinishRunnable(this));
    }

    @Override
    public void onSkippedVideo() {
        ThreadUtils.runInUIThread(new EcpmSplashFinishTask(this));
    }

    @Override
    public void onAdClosed() {
        ThreadUtils.runInUIThread(new EcpmSplashFinishTask(this));
    }
}
