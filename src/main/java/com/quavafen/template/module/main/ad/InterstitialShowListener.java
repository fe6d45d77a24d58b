/*
 * Listens to one interstitial AdWorker shown over an Activity. On load it counts the load and
 * shows the ad at once. Click, close, load failure and show failure each reset the loader through
 * InterstitialAdLoader.resetAdState and post an AdCloseEvent on the default EventBus.
 * onVideoFinish posts the event without a reset. onAdShowed saves the show time to shared
 * preferences and reports the elapsed time of a PerfTimer mark.
 */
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

public class InterstitialShowListener extends SimpleAdListener {
    public final InterstitialAdLoader interstitialLoader;
    public final AdWorker adWorker;
    public final Activity activity;

    public InterstitialShowListener(InterstitialAdLoader interstitialLoader, AdWorker adWorker, Activity activity) {
        super();
        this.interstitialLoader = interstitialLoader;
        this.adWorker = adWorker;
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        // Reset comes first, so the loader's state is restored even if the dialog lookup below
        // fails.
        InterstitialAdLoader.resetAdState(interstitialLoader);
        Objects.requireNonNull(interstitialLoader);
        AdWorker worker = this.adWorker;
        if (worker != null) {
            InterstitialAdLoader loader = interstitialLoader;
            // The loader that delivered the ad; null when none succeeded, and then nothing is
            // dismissed.
            AdLoader adLoader = worker.getSucceedLoader();
            Objects.requireNonNull(loader);
            if (adLoader != null) {
                try {
                    // Reads a private AdLoader field by name through reflection; if it holds a
                    // Dialog, that dialog is dismissed on click.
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
        // Posted on every click, whether or not a dialog was found.
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        InterstitialAdLoader.resetAdState(interstitialLoader);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdFailed(String message) {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        InterstitialAdLoader.resetAdState(interstitialLoader);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdLoaded() {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        // Incremented once per successful load, before show is called.
        Constants.adLoadCount++;
        adWorker.show(activity);
    }

    @Override
    public void onAdShowFailed() {
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        InterstitialAdLoader.resetAdState(interstitialLoader);
        EventBus.getDefault().post(new AdCloseEvent());
    }

    @Override
    public void onAdShowed() {
        super.onAdShowed();
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
        Context context = AppContextHolder2.AppComponent.provider.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        // Mode 0 is MODE_PRIVATE. apply writes asynchronously, so a reader in the same process
        // sees the value at once while disk writing lags.
        context.getSharedPreferences(SharedPrefsStore.appPrefsFile, 0).edit().putLong(SharedPrefsStore.KEY_LAST_SHOW_TIME, currentTimeMillis).apply();
        long elapsedTime = PerfTimer.elapsedSince(StringDecoder.decode(""));
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Integer division by 1000 drops the remainder, e.g. 2500 becomes 2.
        hashMap.put(StringDecoder.decode(""), elapsedTime / 1000L);
        RequestBuilderFactory.requestWithParams(StringDecoder.decode(""), hashMap);
        RequestBuilderFactory.obtainRetrofit(StringDecoder.decode(""));
    }

    @Override
    public void onVideoFinish() {
        super.onVideoFinish();
        // Posts the close event without resetting the loader; the reset comes with onAdClosed.
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
