/*
 * Opens the realtime weather activity through its ARouter route and checks it in two ways. The
 * first test lets the page's own request fail. The second feeds a realtime JSON answer straight
 * into the response listener, bypassing the network. Both tests start the page with open, which
 * turns the navigation into a started intent that Robolectric then builds. Only the first test
 * uses waitFor, to run the main looper until the loading dialog closes.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.JsonResponseListener5;
import unnamed.VolleyRequester;
import unnamed.WeatherRealTimeResponse;

/** The realtime weather page of a city, opened by its route; its server is out of reach. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRealTimeActivityTest {

    /**
     * The condition is checked before each round. Each round advances the main looper by 100 ms
     * and sleeps 20 ms of real time, so background threads can post back. At most 100 rounds run,
     * so a condition that never holds gives up after 10 s of looper time. The final idle then runs
     * whatever is already due.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WeatherRealTimeActivity open(String cityName) {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/weather/WeatherRealTimeActivity")
                .withString("cityName", cityName).withString("locationKey", "330100").navigation(app);
        // ARouter only asks the application to start the activity; the shadow application records
        // that intent, and the activity is built from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(WeatherRealTimeActivity.class, intent).setup().get();
    }

    @Test
    public void theRouteOpensThePageOfTheCityAndTheFailedRequestEndsTheLoading() throws Exception {
        WeatherRealTimeActivity activity = open("杭州");

        assertEquals("杭州", activity.actionBar.getTitle());
        assertNotNull(activity.loadingDialog); // shown for the request
        // Ends once the failed request has closed the dialog, or after the 100 rounds.
        waitFor(() -> !activity.loadingDialog.isShowing());
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void aRealtimeAnswerReadByTheProgramFillsThePage() throws Exception {
        WeatherRealTimeActivity activity = open("杭州");
        String json = "{\"data\":{\"temperature\":26,\"skycon\":\"多云\",\"apparentTemperature\":28.5,"
                + "\"humidity\":\"65%\",\"pressure\":\"1008hPa\",\"windDirection\":\"东南风\",\"windSpeed\":\"3级\","
                + "\"visibility\":12,\"ultravioletDesc\":\"弱\",\"sunriseTime\":\"05:32\",\"sunsetTime\":\"19:01\","
                + "\"forecastKeypoint\":\"今天多云\"}}";

        // The JSON goes through the program's own listener and realtime response handler, so the
        // page is filled within onResponse and is checked without running the looper.
        new JsonResponseListener5(new VolleyRequester(ApplicationProvider.getApplicationContext()),
                new WeatherRealTimeResponse(activity)).onResponse(new JSONObject(json));

        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("26", activity.temperatureText.getText().toString());
        assertEquals("多云", activity.descriptionText.getText().toString());
        assertEquals("今天多云", activity.travelAdviceText.getText().toString());
        assertEquals("65%", activity.humidityText.getText().toString());
        assertEquals("1008hPa", activity.kpaText.getText().toString());
        // Wind direction and speed are joined into one text: 东南风 followed by 3级.
        assertEquals("东南风3级", activity.windInfoText.getText().toString());
        assertEquals("12", activity.visibilityText.getText().toString());
        // Only the start or the end of these texts is checked, so any label or unit around the
        // value does not matter.
        assertTrue(activity.sensibleTempText.getText().toString().startsWith("28.5"));
        assertTrue(activity.sunriseText.getText().toString().endsWith("05:32"));
        assertTrue(activity.sunsetText.getText().toString().endsWith("19:01"));
    }
}
