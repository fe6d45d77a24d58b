/*
 * Loads an ad for the position named in the launch intent, shows it as soon as it loads, and
 * reports its ecpm back through EcpmResponseHandler. The activity owns the current AdWorker:
 * loadAd replaces it and onDestroy releases it, while the nested listener reads that worker and
 * writes callbackBean. A second intent extra holds a fallback position that showFallbackAd loads
 * in place of the first, finishing instead when that extra is empty. An ad failure or close
 * finishes the activity through a task posted to the UI thread.
 */
package com.quavafen.web.handle.ecpm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.web.handle.ecpm.model.EcpmCallbackBean;
import com.quavafen.web.handle.ecpm.model.EncryptBean;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;

import unnamed.EcpmResponseHandler;
import unnamed.FinishActivityTask;
import unnamed.StringDecoder;

/**
 * 网页发起的 ecpm 广告页：加载并展示传入广告位的广告，展示后把 ecpm 签名回给网页（见 EcpmResponseHandler），
 * 关闭后结束；网页未收到结果时可改用兜底广告位
 */
public class EcpmAdActivity extends AppCompatActivity {

    /**
     * 是否已收到网页的结果确认
     */
    public static boolean responseReceived;
    /**
     * 是否允许展示兜底广告
     */
    public static boolean showFallback;

    /**
     * Gets the shown ad's ecpm in onAdShowed, just before the response handler is created with
     * this activity.
     */
    public final EcpmCallbackBean callbackBean = new EcpmCallbackBean();
    public final EncryptBean encryptBean = new EncryptBean();
    public String lastSignE;
    public AdWorker adWorker;

    private String fallbackPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String position = getIntent().getStringExtra(StringDecoder.decode(""));
        fallbackPosition = getIntent().getStringExtra(StringDecoder.decode(""));
        // With no position there is nothing to request, so the activity closes and loadAd is never
        // reached.
        if (TextUtils.isEmpty(position)) {
            finish();
            return;
        }
        loadAd(position);
    }

    public void showFallbackAd() {
        // An empty fallback position ends the page instead of requesting an ad with no position.
        if (TextUtils.isEmpty(fallbackPosition)) {
            finish();
            return;
        }
        loadAd(fallbackPosition);
    }

    private void loadAd(String position) {
        // Destroying the previous worker first means a fallback load never leaves two workers
        // alive at once.
        if (adWorker != null) {
            adWorker.destroy();
        }
        adWorker = new AdWorker(this, new SceneAdRequest(position), null, new EcpmAdListener(this));
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            adWorker.destroy();
            // Cleared so that later listener callbacks see no worker: onAdLoaded then skips show,
            // and onAdShowed reports without an ecpm.
            adWorker = null;
        }
    }

    /**
     * EcpmAdActivity 的广告监听：加载后展示，展示后签名回给网页，失败或关闭后结束页面
     */
    public static class EcpmAdListener extends SimpleAdListener {

        public final EcpmAdActivity activity;

        public EcpmAdListener(EcpmAdActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            // Showing is skipped when the activity is already finishing or the worker has been
            // released.
            if (!activity.isFinishing() && activity.adWorker != null) {
                activity.adWorker.show(activity);
            }
        }

        @Override
        public void onAdShowed() {
            // When no ad info is available, callbackBean keeps its earlier ecpm and the success
            // report is still sent.
            AdInfo adInfo = activity.adWorker == null ? null : activity.adWorker.getAdInfo();
            if (adInfo != null) {
                activity.callbackBean.setEcpm(adInfo.getEcpm());
            }
            // The success call is given the current time in milliseconds.
            new EcpmResponseHandler(activity).onSuccess(System.currentTimeMillis());
        }

        @Override
        public void onAdFailed(String msg) {
            new EcpmResponseHandler(activity).onFailure(null, msg);
            // The failure is reported before the finish task is posted to the UI thread.
            ThreadUtils.runInUIThread(new FinishActivityTask(this));
        }

        @Override
        public void onAdClosed() {
            ThreadUtils.runInUIThread(new FinishActivityTask(this));
        }
    }
}
