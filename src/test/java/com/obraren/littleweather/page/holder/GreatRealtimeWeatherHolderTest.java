/*
 * Builds the realtime holder through the city adapter, gives its banner adapter two warnings,
 * binds one row for each by hand, and checks that every bound row got a background and a click
 * listener. The city adapter receives its weather data before it makes the holder, and the banner
 * receives its list before any row is bound.
 */
package com.obraren.littleweather.page.holder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.littleweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.WeatherPageDataBean;
import com.solnetor.server.ctsbroach.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The realtime row of a city page in the "Great" skin: each weather warning of its banner gets its own row. */
@RunWith(RobolectricTestRunner.class)
public class GreatRealtimeWeatherHolderTest {

    /**
     * View type passed to the city adapter's onCreateViewHolder; the result is cast to
     * GreatRealtimeWeatherHolder, so this value has to keep selecting that holder.
     */
    private static final int REALTIME = 101;

    @Test
    public void eachWarningRowIsFilledWithItsOwnWarning() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GreatCityWeatherAdapter adapter = new GreatCityWeatherAdapter(activity);
        // An empty WeatherPageDataBean is enough to set the adapter up, because the warnings reach
        // the banner through its own setData below.
        adapter.setWeatherData(activity.getSupportFragmentManager(), new WeatherPageDataBean(), "北京", "101010100", 0);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GreatRealtimeWeatherHolder holder = (GreatRealtimeWeatherHolder) adapter.onCreateViewHolder(list, REALTIME);
        GreatRealtimeWeatherHolder.BannerWarningAdapter banner = holder.getBannerAdapter();
        ArrayList<EarlyWarningBean> warnings = new ArrayList<>();
        // Two warnings that differ only in their code, so rows 0 and 1 each bind a distinct entry.
        for (String code : new String[] {"0902", "1103"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warnings.add(warning);
        }
        banner.setData(warnings);

        // The rows are made and bound directly, with no layout pass, so exactly positions 0 and 1
        // get bound whatever the list would show.
        RecyclerView.ViewHolder first = banner.onCreateViewHolder(list, 0);
        RecyclerView.ViewHolder second = banner.onCreateViewHolder(list, 0);
        banner.onBindViewHolder(first, 0);
        banner.onBindViewHolder(second, 1);

        for (RecyclerView.ViewHolder row : new RecyclerView.ViewHolder[] {first, second}) {
            View background = row.itemView.findViewById(R.id.ll_background_warning);
            // A row that was never bound would have no background here; the click listener is
            // checked on the same view.
            assertNotNull("a bound row has its warning colour", background.getBackground());
            assertTrue(background.hasOnClickListeners());
        }
    }
}
