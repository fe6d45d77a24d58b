/*
 * Shows a splash ad for the position named in the launch intent inside a full-screen FrameLayout,
 * then reports the ad's ecpm through EcpmSignResponse. That response object is built from the
 * activity together with its callbackBean and encryptBean, and the listener sets the ecpm on
 * callbackBean just before each success report. The AdWorker is created once in onCreate and
 * released in onDestroy. A skip or close posts EcpmSplashFinishTask to the UI thread. A failure
 * reports through EcpmSignResponse first and then posts ActivityFinishRunnable.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.ActivityFinishRunnable;
import unnamed.EcpmSignResponse;
import unnamed.EcpmSplashFinishTask;
import unnamed.StringDecoder;

/**
 * 网页发起的 ecpm 开屏广告页：全屏容器中加载并展示开屏广告，展示后把 ecpm 签名回给网页（见 EcpmSignResponse），
 * 跳过、关闭或失败后结束
 */
public class EcpmSplashAdActivity extends AppCompatActivity {

    public final EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    public final EncryptBean encryptBean = new EncryptBean();
    public String lastSign;
    public AdWorker adWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The content view is set before the position check, so the activity has a view even on
        // the early finish path.
        setContentView(container);
        String position = getIntent().getStringExtra(StringDecoder.decode(""));
        // With no position the activity finishes before any worker is made, so adWorker stays
        // null.
        if (TextUtils.isEmpty(position)) {
            finish();
            return;
        }
        AdWorkerParams params = new AdWorkerParams();
        // The container fills the activity, and the splash ad is rendered into it through the
        // worker params.
        params.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(position), params, new SplashAdListener(this));
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            // Cleared so that callbacks arriving after destroy skip show and report without an
            // ecpm.
            adWorker = null;
        }
    }

    /**
     * EcpmSplashAdActivity 的广告监听：加载后展示，展示后签名回给网页，跳过或关闭后结束，失败时回报失败并结束
     */
    public static class SplashAdListener extends SimpleAdListener {

        public final EcpmSplashAdActivity activity;

        public SplashAdListener(EcpmSplashAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            // Nothing is shown into an activity that is finishing or whose worker was released.
            if (!activity.isFinishing() && activity.adWorker != null) {
                activity.adWorker.show(activity);
            }
        }

        @Override
        public void onAdShowed() {
            // With no worker or no ad info, the ecpm on callbackBean is left as it was before the
            // report.
            AdInfo adInfo = activity.adWorker == null ? null : activity.adWorker.getAdInfo();
            if (adInfo != null) {
                activity.callbackBean.setEcpm(adInfo.getEcpm());
            }
            // A new response object is built for each callback, and the success call gets the
            // current time in milliseconds.
            new EcpmSignResponse(activity, activity.callbackBean, activity.encryptBean).onSuccess(System.currentTimeMillis());
        }

        @Override
        public void onAdFailed(String msg) {
            // The failure is reported with a null first argument and the ad's message.
            new EcpmSignResponse(activity, activity.callbackBean, activity.encryptBean).onFailure(null, msg);
            ThreadUtils.runInUIThread(new ActivityFinishRunnable(this));
        }

        @Override
        public void onSkippedVideo() {
            // A skipped splash and a closed splash both end the page the same way.
            ThreadUtils.runInUIThread(new EcpmSplashFinishTask(this));
        }

        @Override
        public void onAdClosed() {
            ThreadUtils.runInUIThread(new EcpmSplashFinishTask(this));
        }
    }
}
