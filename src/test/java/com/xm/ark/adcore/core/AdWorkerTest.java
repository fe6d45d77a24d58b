package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSdkCore;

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
}
