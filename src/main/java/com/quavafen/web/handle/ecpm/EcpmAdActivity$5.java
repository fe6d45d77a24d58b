package com.quavafen.web.handle.ecpm;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.EcpmResponseHandler;
import unnamed.FinishActivityTask;

/**
 * EcpmAdActivity 的广告监听：加载后展示，展示后签名回给网页，失败或关闭后结束页面
 */
public class EcpmAdActivity$5 extends SimpleAdListener {

    public final EcpmAdActivity this$0;

    public EcpmAdActivity$5(EcpmAdActivity activity) {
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
        new EcpmResponseHandler(this$0).onSuccess(System.currentTimeMillis());
    }

    @Override
    public void onAdFailed(String msg) {
        new EcpmResponseHandler(this$0).onFailure(null, msg);
        ThreadUtils.runInUIThread(new FinishActivityTask(this));
    }

    @Override
    public void onAdClosed() {
        ThreadUtils.runInUIThread(new FinishActivityTask(this));
    }
}
