/*
 * Tests the weather notice settings page, opened by route and read through its own view and string
 * fields. The first test relies on the request for saved reminder times failing, so the loading
 * dialog closes. It then checks that the lock-screen switch starts on, turns off on a tap and
 * stays off on a new page. The second test feeds a reply through the app's own response listener
 * chain into the page. It then checks the morning and evening rows and the time picker that the
 * morning row opens.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.weather.R;
import com.obraren.weather.citymanager.CityManagerTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.JsonResponseListener5;
import unnamed.LoadCallback;
import unnamed.LoadResponseCallback;
import unnamed.Singleton;
import unnamed.TimeSelectDialog;
import unnamed.VolleyRequester;

/** The morning/evening weather reminders and the lock-screen switch of the notice settings page. */
@RunWith(RobolectricTestRunner.class)
public class WeatherNoticeActivityTest {

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static WeatherNoticeActivity open() throws Exception {
        // The route returns a plain Activity, so the cast fails the test if the route resolves to
        // another page.
        return (WeatherNoticeActivity) CityManagerTest.openByRoute("/setting/WeatherNoticeActivity");
    }

    @Test
    public void theLockScreenSwitchIsKeptAndReadBack() throws Exception {
        WeatherNoticeActivity page = open();
        // the saved reminder times can't be fetched (no server): the page stops loading
        CityManagerTest.waitFor(() -> !page.loadingDialog.isShowing());
        assertFalse(page.loadingDialog.isShowing());
        // With no saved value, the lock-screen switch is expected to start in the open state.
        assertEquals(R.drawable.wn_btn_open, backgroundOf(page.lockSwitchView));

        page.lockSwitchView.performClick();
        assertEquals(R.drawable.wn_btn_close, backgroundOf(page.lockSwitchView));

        // A second page instance reading "closed" shows the tap was stored, not only redrawn.
        WeatherNoticeActivity again = open();
        assertEquals(R.drawable.wn_btn_close, backgroundOf(again.lockSwitchView));
    }

    @Test
    public void theSavedReminderTimesAreShownAndATimeRowOpensTheTimePicker() throws Exception {
        WeatherNoticeActivity page = open();
        Application app = ApplicationProvider.getApplicationContext();
        // the answer to the page's request, given to the program's own parser
        new JsonResponseListener5(new VolleyRequester(app),
                new LoadResponseCallback(Singleton.getInstance(), new LoadCallback(page)))
                .onResponse(new JSONObject("{\"data\":{\"morningHour\":7,\"morningMinute\":5,"
                        + "\"morningReminderStatus\":true,\"nightHour\":21,\"nightMinute\":30,"
                        + "\"nightReminderStatus\":false}}"));
        // Runs the posted main-thread work, so the parsed reply has reached the page's views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.wn_btn_open, backgroundOf(page.amSwitchView));
        String shown = page.amChangeTimeView.getText().toString();
        // The text shown on the row and the page's amTime field must hold the same string.
        assertEquals(shown, page.amTime);
        // Only the hour leading and the minute's last digit are pinned, so the check does not
        // depend on how the time is padded or separated; hour 7 and minute 5 must give text that
        // starts with "7" and ends with "5".
        assertTrue(shown, shown.startsWith("7") && shown.endsWith("5"));
        assertEquals(R.drawable.wn_btn_close, backgroundOf(page.pmSwitchView));
        // With nightReminderStatus false, the evening switch is closed and pmTime stays empty even
        // though 21:30 was sent.
        assertEquals("", page.pmTime);

        // Tapping the morning time row opens the picker; idling lets the dialog actually show.
        page.findViewById(R.id.rl_am_trchange_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimeSelectDialog picker = (TimeSelectDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        // The picker's two wheels are pinned to 7 and 6 items.
        assertEquals(7, picker.leftWheel.items.size());
        assertEquals(6, picker.rightWheel.items.size());
    }
}
