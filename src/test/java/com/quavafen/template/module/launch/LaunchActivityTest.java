/*
 * Checks the app's start path under Robolectric. The launcher intent resolves to
 * AliasMainActivity, which finishes itself and starts LaunchActivity. With every permission in
 * LaunchActivity.PERMISSIONS granted, LaunchActivity is then driven by advancing the main looper
 * until it starts MainActivity. setUp runs before each test and clears the static PrivacyManager
 * and AdSdkCore fields so that the flow starts from nothing.
 */
package com.quavafen.template.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.quavafen.template.module.main.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdSdkCore;
import unnamed.PrivacyManager;

/** The start: launcher → launch page → consent → location → start-up config → splash → main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // a new process: nothing kept from an earlier test's Application
        PrivacyManager.instance = null;
        AdSdkCore.application = null;
    }

    @Test
    public void theLauncherOpensTheLaunchPage() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry in the manifest is the alias, not LaunchActivity itself.
        assertEquals(AliasMainActivity.class.getName(), launcher.getComponent().getClassName());

        AliasMainActivity alias = Robolectric.buildActivity(AliasMainActivity.class, launcher).setup().get();
        // setup() runs create, start and resume, and the alias finishes itself during those calls.
        assertTrue(alias.isFinishing());
        // The shadow records each started intent, and getNextStartedActivity takes the oldest one.
        assertEquals(LaunchActivity.class.getName(), shadowOf(alias).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstStartGoesThroughTheSplashToTheMainScreen() throws InterruptedException {
        // The permissions are granted before the activity is built, so they are already held when
        // it starts.
        shadowOf(app).grantPermissions(LaunchActivity.PERMISSIONS);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = null;
        // the start-up requests fail (no server) on their own threads; the splash gets no ad and times out
        for (int i = 0; i < 200 && next == null; i++) {
            // idleFor moves the paused main looper's clock forward, so delayed runnables such as
            // the splash timeout can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives the background request threads time to fail and post their
            // results to the main looper.
            Thread.sleep(25);
            next = shadowOf(activity).getNextStartedActivity();
        }

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Once the flow has handed over, both the loading and start-up views are hidden.
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(View.GONE, activity.startupView.getVisibility());
    }
}
