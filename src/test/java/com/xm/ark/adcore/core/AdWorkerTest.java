package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.obraren.weather.holder.WeatherAdListener;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSdkCore;
import unnamed.EmptyAdLoader;
import unnamed.HudongAdSource;

/** Loading an ad for a position: before the ad SDK is started, a load fails at once and nothing shows. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    @Test
    public void anAdAskedForBeforeTheSdkStartsFailsAtOnceAndIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        final List<String> calls = new ArrayList<>();
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("10086"), params, new SimpleAdListener() {
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdFailed(String msg) { calls.add("failed"); }
        });

        assertFalse(AdSdkCore.sdkInited); // the SDK starts only after the privacy agreement
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed"), calls);
        assertFalse(worker.isReady());
        assertEquals(0, container.getChildCount());
        assertEquals("10086", worker.getPosition());
    }

    /** A caller with a plain listener is told when showing an ad that never loaded fails. */
    @Test
    public void aPlainListenerIsToldWhenShowingAnAdThatNeverLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        IAdListener plain = new IAdListener() {
            @Override public void onAdLoaded() { calls.add("loaded"); }
            @Override public void onAdFailed(String msg) { calls.add("failed"); }
            @Override public void onAdClicked() { }
            @Override public void onAdShowed() { calls.add("showed"); }
            @Override public void onAdShowFailed() { calls.add("showFailed"); }
            @Override public void onAdClosed() { }
            @Override public void onVideoFinish() { }
            @Override public void onRewardFinish() { }
            @Override public void onStimulateSuccess() { }
            @Override public void onSkippedVideo() { }
        };
        PositionConfigBean.PositionConfigItem position = new PositionConfigBean.PositionConfigItem();
        position.setThirdEcpm(1.0);
        EmptyAdLoader loader = new EmptyAdLoader(activity, new HudongAdSource(), position, plain, null, "10086");

        loader.show(activity, -1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("showFailed"), calls);
    }

    /** Before the SDK has its start-up settings, asking whether to use the local Android build says no. */
    @Test
    public void withoutStartUpSettingsTheLocalAndroidBuildIsNotUsed() {
        SceneAdParams saved = AdSdkCore.sceneAdParams;
        try {
            AdSdkCore.sceneAdParams = null;
            assertFalse(new SceneAdModuleService().isUseLocalAndroid());
        } finally {
            AdSdkCore.sceneAdParams = saved;
        }
    }

    /** When the weather card's ad loads, the card's old content is cleared so the ad can be shown in it; closing it is quiet. */
    @Test
    public void aLoadedWeatherAdClearsItsCardAndClosesQuietly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout card = new FrameLayout(activity);
        card.addView(new View(activity));
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(card);
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("10086"), params, new SimpleAdListener());
        WeatherAdListener listener = new WeatherAdListener(null, card, worker);

        listener.onAdLoaded();
        shadowOf(Looper.getMainLooper()).idle();
        listener.onAdClosed();

        assertEquals(0, card.getChildCount());
    }
}
