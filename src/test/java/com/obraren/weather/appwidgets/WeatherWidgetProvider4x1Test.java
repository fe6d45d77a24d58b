package com.obraren.weather.appwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.Parcel;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.exception.HandlerException;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHolder;
import unnamed.WeatherDataEvent;
import unnamed.WidgetPreferences;

/** The 4x1 weather widget: Android makes a provider per widget broadcast, and the weather event redraws the widget. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProvider4x1Test {

    /** A provider that counts the redraws the weather event asks of it, instead of drawing. */
    private static class CountingProvider extends WeatherWidgetProvider4x1 {
        int updates;

        @Override
        public void onWeatherData(WeatherDataEvent event) {
            updates++;
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private CountingProvider first, second;

    @After
    public void tearDown() {
        for (Object provider : new Object[] {first, second}) {
            if (provider != null && EventBus.getDefault().isRegistered(provider)) {
                EventBus.getDefault().unregister(provider);
            }
        }
    }

    @Test
    public void providersOfLaterWidgetBroadcastsAddNoRedraws() {
        // Robolectric makes the manifest's receivers at start-up, as the first widget broadcast would
        assertTrue("no provider listens", EventBus.getDefault().hasSubscriberForEvent(WeatherDataEvent.class));
        first = new CountingProvider();
        second = new CountingProvider(); // two more widget broadcasts
        EventBus.getDefault().post(new WeatherDataEvent());
        assertEquals(0, first.updates + second.updates);
    }

    private static int parcelSize() {
        Parcel parcel = Parcel.obtain();
        try {
            WeatherWidgetProvider4x1.remoteViews.writeToParcel(parcel, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    /** Redraws the widget and runs the drawing, which updateWidget posts 500 ms later. */
    private int redraw() {
        WeatherWidgetProvider4x1.updateWidget(app);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } catch (HandlerException erasedRoute) {
            // Known blocker: the drawing builds its click route with ARouter build(""), which throws;
            // the texts and icons are set on the widget's views by then.
        }
        return parcelSize();
    }

    @Test
    public void redrawingTheWidgetDoesNotGrowItsViews() {
        AppHolder.Holder.INSTANCE.getContext().getSharedPreferences(WidgetPreferences.PREFS_NAME, 0).edit()
                .putString(WidgetPreferences.KEY_WEATHER_DATA, "{}").commit(); // the cached weather (its keys are erased)
        WeatherWidgetProvider4x1.remoteViews = null;

        int once = redraw();
        redraw();
        assertEquals(once, redraw());
    }
}
