package com.quavafen.web.handle.lottery;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.FinishActivityRunnable;
import unnamed.FinishActivityRunnable2;
import unnamed.LotteryResultCallback;
import unnamed.ThreadHelper;

/**
 * LotteryAdActivity 的广告监听：加载后开始展示任务，展示后签名回给网页，失败时回报失败并结束，关闭后结束
 */
public class LotteryAdActivity$5 extends SimpleAdListener {

    public final LotteryAdActivity this$0;

    public LotteryAdActivity$5(LotteryAdActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onAdLoaded() {
        this$0.taskStarted = true;
        ThreadHelper.runOnMain(this$0.pendingTask);
    }

    @Override
    public void onAdShowed() {
        new LotteryResultCallback(this$0).onSuccess(System.currentTimeMillis());
    }

    @Override
    public void onAdFailed(String msg) {
        new LotteryResultCallback(this$0).onFailure(null, msg);
        ThreadUtils.runInUIThread(new FinishActivityRunnable2(this));
    }

    @Override
    public void onAdClosed() {
        ThreadUtils.runInUIThread(new FinishActivityRunnable(this));
    }
}
