/*
 * Shows one ad for a web lottery and reports the outcome to the page. onCreate reads an ad
 * position from the intent, builds a LotteryAdListener and a LotteryAdShowTask wrapping it,
 * subscribes a LotteryAdObserver to an integer LiveDataBus channel with this activity as owner,
 * then creates and loads an AdWorker. When the ad loads, the listener sets taskStarted and posts
 * pendingTask to the main thread. A shown ad is reported as success with the current time, a
 * failure is reported with its message before the activity finishes, and closing the ad also
 * finishes it.
 */
package com.quavafen.web.handle.lottery;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.FinishActivityRunnable;
import unnamed.FinishActivityRunnable2;
import unnamed.LiveDataBus;
import unnamed.LotteryAdObserver;
import unnamed.LotteryAdShowTask;
import unnamed.LotteryResultCallback;
import unnamed.StringDecoder;
import unnamed.ThreadHelper;

/**
 * 网页抽奖的广告页：加载并展示传入广告位的广告，展示后把签名结果回给网页（见 LotteryResultCallback），关闭后结束。
 * 应用退到后台时暂停展示，回到前台后继续（见 LotteryAdObserver）
 */
public class LotteryAdActivity extends AppCompatActivity {

    public final LotteryCallbackBean signResult = new LotteryCallbackBean();
    public final EncryptBean signParams = new EncryptBean();
    public final AdInfo trackInfo = new AdInfo();
    public String lastSignE;
    public AdWorker adWorker;

    /**
     * 应用在后台
     */
    public boolean paused;
    /**
     * 后台时加载完成、待回到前台后展示
     */
    public boolean adPending;
    /**
     * 展示任务已开始 / 因退到后台而挂起
     */
    public boolean taskStarted;
    public boolean taskSuspended;
    public Runnable pendingTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String position = getIntent().getStringExtra(StringDecoder.decode(""));
        // Without a position the activity finishes and returns at once, so no listener, observer
        // or AdWorker is created.
        if (TextUtils.isEmpty(position)) {
            finish();
            return;
        }
        // The listener is built first because pendingTask and the AdWorker both take the same
        // instance.
        LotteryAdListener listener = new LotteryAdListener(this);
        pendingTask = new LotteryAdShowTask(listener);
        LiveDataBus.observeInteger(StringDecoder.decode(""), this, new LotteryAdObserver(this));
        adWorker = new AdWorker(this, new SceneAdRequest(position), null, listener);
        // Load results come back through the LotteryAdListener callbacks below.
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adWorker is null when onCreate returned early for a missing position; otherwise it is
        // destroyed once and the field cleared.
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }

    /**
     * LotteryAdActivity 的广告监听：加载后开始展示任务，展示后签名回给网页，失败时回报失败并结束，关闭后结束
     */
    public static class LotteryAdListener extends SimpleAdListener {

        public final LotteryAdActivity activity;

        public LotteryAdListener(LotteryAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            // The flag is set before the task is posted, so it is already true when pendingTask
            // runs.
            activity.taskStarted = true;
            ThreadHelper.runOnMain(activity.pendingTask);
        }

        @Override
        public void onAdShowed() {
            // Each show builds a fresh LotteryResultCallback and passes the wall-clock time in
            // milliseconds.
            new LotteryResultCallback(activity).onSuccess(System.currentTimeMillis());
        }

        @Override
        public void onAdFailed(String msg) {
            // Failure is reported with null as the first argument and the SDK message, before the
            // finish is queued on the UI thread.
            new LotteryResultCallback(activity).onFailure(null, msg);
            ThreadUtils.runInUIThread(new FinishActivityRunnable2(this));
        }

        @Override
        public void onAdClosed() {
            // Closing the ad finishes the activity on the UI thread through
            // FinishActivityRunnable, which is given this listener.
            ThreadUtils.runInUIThread(new FinishActivityRunnable(this));
        }
    }
}
