/*
 * Opens the push prompt by its route, first with notifications off and then with them on. With
 * notifications off, the close button is what finishes it; with them on, it finishes by itself
 * while opening. The notification flag is set before each openByRoute, because the second case
 * shows the page acting on it as soon as it opens.
 */
package com.obraren.weather;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.weather.citymanager.CityManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "turn on push" prompt stays while notifications are off and goes once they are on. */
@RunWith(RobolectricTestRunner.class)
public class NotifyPushSwitchActivityTest {

    @Test
    public void thePromptStaysUntilClosedWhileNotificationsAreOffAndGoesByItselfOnceOn() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With notifications off, the prompt stays open until its close button is clicked.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity prompt = CityManagerTest.openByRoute("/weather/NotifyPushSwitchActivity");
        assertFalse(prompt.isFinishing());
        prompt.findViewById(R.id.iv_close).performClick();
        assertTrue(prompt.isFinishing());

        shadowOf(notifications).setNotificationsEnabled(true);
        Activity again = CityManagerTest.openByRoute("/weather/NotifyPushSwitchActivity");
        // No click was made, so the page finished itself on seeing notifications already enabled.
        assertTrue(again.isFinishing());
    }
}
