/*
 * Fills a RemoteViews with a cached weather JSON string, using the layout id that
 * WarningNotificationRemoteView.getStatus gives. It then inflates the views as a notification host
 * would and reads back the city, the sky description and the temperature.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification-bar view of the weather notification (the warning style that WeatherStatusNotifier picks when
 * the cached weather has a warning) shows the cached current weather.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningNotificationRemoteViewTest {

    /**
     * The cached string has its warning flag set; the assertions expect tv_location,
     * tv_content_weather and tv_title_weather to show its city, skycon and temperature fields.
     */
    private static final String CACHED_WEATHER = "{\"hasWeatherWarning\":true,\"earlyWarningWeather\":[],"
            + "\"currentWeather\":{\"city\":\"杭州\",\"temperature\":\"12\",\"min\":8,\"max\":15,"
            + "\"skycon\":\"小雨\",\"skyconType\":\"LIGHT_RAIN\",\"aqi\":42}}";

    @Test
    public void theNotificationShowsTheCachedCurrentWeather() {
        Application app = ApplicationProvider.getApplicationContext();
        WarningNotificationRemoteView style = new WarningNotificationRemoteView();
        RemoteViews views = new RemoteViews(app.getPackageName(), style.getStatus());
        style.updateViews(views, CACHED_WEATHER);

        // apply inflates the layout and replays the recorded text and visibility actions onto real
        // views, which is how the values that updateViews set can be read back.
        View shown = views.apply(app, new FrameLayout(app));
        assertEquals("杭州", ((TextView) shown.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("小雨", ((TextView) shown.findViewById(R.id.tv_content_weather)).getText().toString());
        TextView temperature = shown.findViewById(R.id.tv_title_weather);
        assertEquals(View.VISIBLE, temperature.getVisibility());
        assertEquals("12", temperature.getText().toString());
    }
}
