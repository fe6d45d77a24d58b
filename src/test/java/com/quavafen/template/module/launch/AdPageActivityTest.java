/*
 * Opens the splash page by its ARouter path, then runs that same intent in Robolectric for six
 * seconds without any ad arriving, and expects the page to have hidden its startup view and be
 * finishing.
 */
package com.quavafen.template.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash page of a return from the background: it closes itself when no ad comes. */
@RunWith(RobolectricTestRunner.class)
public class AdPageActivityTest {

    @Test
    public void theRoutedSplashPageClosesWhenNoAdComes() {
        Application app = ApplicationProvider.getApplicationContext();
        // Under Robolectric, navigation only queues the start, so the intent can be read back and
        // checked.
        ARouter.getInstance().build("/main/main/AdPageActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdPageActivity.class.getName(), intent.getComponent().getClassName());

        // Building the activity from the routed intent keeps any extras the route added.
        AdPageActivity activity = Robolectric.buildActivity(AdPageActivity.class, intent).setup().get();
        // Six seconds of looper time cover the ad wait and the fade-out, so the page has closed
        // itself by the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the ad's time-out and the fade-out

        assertEquals(View.GONE, activity.startupView.getVisibility());
        assertTrue(activity.isFinishing());
    }
}
