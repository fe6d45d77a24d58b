package com.quavafen.template.module.main.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import unnamed.RequestBuilderFactory;
import unnamed.Constants;
import unnamed.PerfTimer;
import unnamed.AdCloseEvent;
import unnamed.StringDecoder;
import unnamed.InterstitialAdLoader;
import unnamed.AppContextHolder2;
import unnamed.AdLogger;
import unnamed.SharedPrefsStore;

public class InterctionLayout$1 extends SimpleAdListener {
    public final InterstitialAdLoader this$0;
    public final AdWorker val$mAdWorker;
    public final Activity val$activity;

    public InterctionLayout$1(InterstitialAdLoader interstitialAdLoader, AdWorker adWorker, Activity activity) {
        super();
        this$0 = interstitialAdLoader;
        this.val$mAdWorker = adWorker;
        this.val$activity = activity;
    }

    @Override
    public void onAdClicked() {
        InterstitialAdLoader.resetAdState(this$0);
        Objects.requireNonNull(this$0);
        AdWorker worker = this.val$mAdWorker;
        if (worker != null) {
            InterstitialAdLoader loader = this$0;
            AdLoader adLoader = worker.getSucceedLoader();
            Objects.requireNonNull(loader);
            if (adLoader != null) {
                try {
                    Field field = AdLoader.class.getDeclaredField(StringDecoder.decode(""));
                    field.setAccessible(true);
                    Object object = field.get(adLoader);
                    if (object instanceof Dialog) {
                        Dialog dialog = (Dialog) object;
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        InterstitialAdLoader.resetAdState(this$0);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdFailed(String message) {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        InterstitialAdLoader.resetAdState(this$0);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdLoaded() {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        Constants.adLoadCount++;
        val$mAdWorker.show(val$activity);
    }

    @Override
    public void onAdShowFailed() {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        InterstitialAdLoader.resetAdState(this$0);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        Context context = AppContextHolder2.AppComponent.provider.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        context.getSharedPreferences(SharedPrefsStore.appPrefsFile, 0).edit().putLong(SharedPrefsStore.KEY_LAST_SHOW_TIME, currentTimeMillis).apply();
        long elapsedTime = PerfTimer.elapsedSince(StringDecoder.decode(""));
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(StringDecoder.decode(""), elapsedTime / 1000L);
        RequestBuilderFactory.requestWithParams(StringDecoder.decode(""), hashMap);
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
