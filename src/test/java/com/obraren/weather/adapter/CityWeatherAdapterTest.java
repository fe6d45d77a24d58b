/*
 * Drives CityWeatherAdapter directly in a plain FragmentActivity. Each test fills a
 * GeneralWeatherBean, passes it to setWeatherData and reads the resulting row types from
 * getItemTypes. It then creates a holder for one type and binds it at the position where that type
 * sits. The row types used here are 0 for the header, 1 for the 24 hours, 2 and 10 for ad rows, 3
 * for the 15 days and 11 for the rain alert. The RecyclerView only serves as the parent for
 * onCreateViewHolder.
 */
package com.obraren.weather.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.holder.Weather15DayHolder;
import com.obraren.weather.holder.Weather24HourHolder;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.Forecast24HourBean;
import com.obraren.weather.model.bean.Forecast24HourWeatherBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConfigCache;

/** The rows of a city's weather page: which rows it shows, and the scale of its 24-hour and 15-day curves. */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherAdapterTest {

    /**
     * Builds a 15-day entry carrying only its lowest and highest temperature, the only fields the
     * curve's scale is checked against.
     */
    private static Forecast15DayBean day(int min, int max) {
        Forecast15DayBean day = new Forecast15DayBean();
        day.temperature = new Forecast15DayBean.TemperatureBean();
        day.temperature.min = min;
        day.temperature.max = max;
        return day;
    }

    /**
     * Builds a 24-hour entry carrying only its temperature value.
     */
    private static Forecast24HourBean hour(int value) {
        Forecast24HourBean hour = new Forecast24HourBean();
        hour.temperature = new Forecast24HourBean.TemperatureBean();
        hour.temperature.value = value;
        return hour;
    }

    @Test
    public void theCurvesSpanTheColdestAndWarmestValuesAndARainAlertGetsItsRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GeneralWeatherBean weather = new GeneralWeatherBean();
        weather.realTimeWeather = new RealTimeBean();
        weather.realTimeWeather.sunriseTime = "05:32";
        // Highs are 12, 5 and 18 and lows are 2, -3 and 8. The curve's top must be the highest
        // high, 18, and its bottom the lowest low, -3, not the first day's values.
        weather.forecast15DayWeathers = new ArrayList<>(Arrays.asList(day(2, 12), day(-3, 5), day(8, 18)));
        weather.forecast24HourWeather = new Forecast24HourWeatherBean();
        // Hourly values of 4, -2 and 9 must give a line running from -2 up to 9.
        weather.forecast24HourWeather.forecast24HourWeathers = new ArrayList<>(Arrays.asList(hour(4), hour(-2), hour(9)));
        CityWeatherAdapter adapter = new CityWeatherAdapter("", activity);

        adapter.setWeatherData(activity.getSupportFragmentManager(), weather, "101010100", "北京");
        List<Integer> rows = adapter.getItemTypes();
        assertEquals(0, (int) rows.get(0)); // the header first
        assertEquals(-1, rows.indexOf(11)); // no rain alert row
        weather.weatherRainReminderBean = new WeatherRainReminderBean();
        // Called again on the same adapter after the reminder is set. The check below only passes
        // if the row list is rebuilt with the alert at index 1, not extended after the old rows.
        adapter.setWeatherData(activity.getSupportFragmentManager(), weather, "101010100", "北京");
        assertEquals(11, (int) adapter.getItemTypes().get(1)); // the rain alert right under the header

        // The holder is created for type 3 and bound at the position that getItemTypes gives that
        // type.
        Weather15DayHolder days = (Weather15DayHolder) adapter.onCreateViewHolder(list, 3);
        adapter.onBindViewHolder(days, adapter.getItemTypes().indexOf(3));
        assertEquals(3, days.adapter.getItemCount());
        assertEquals(18, days.adapter.chartTop);
        assertEquals(-3, days.adapter.chartBottom);
        // (a day's row can't be made in this build: its curve view parses an erased colour)

        Weather24HourHolder hours = (Weather24HourHolder) adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(hours, adapter.getItemTypes().indexOf(1));
        assertEquals(3, hours.adapter.getItemCount());
        assertEquals(9, hours.adapter.lineTop);
        assertEquals(-2, hours.adapter.lineBottom);
        // The sunrise time comes from the realtime part of the bean, not from the hourly list.
        assertEquals("05:32", hours.sunriseView.getText().toString());
    }

    private static GeneralWeatherBean.WeatherAdConfigsBean adConfig(String activityId) {
        GeneralWeatherBean.WeatherAdConfigsBean config = new GeneralWeatherBean.WeatherAdConfigsBean();
        config.activityId = activityId;
        return config;
    }

    @Test
    public void eachInsertedAdRowTakesTheActivityOfItsOwnSlot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        GeneralWeatherBean weather = new GeneralWeatherBean();
        // Two ad configs, one for each ad slot; only their activityId is set.
        weather.weatherAdConfigs = new ArrayList<>(Arrays.asList(adConfig("first-ad"), adConfig("second-ad")));
        CityWeatherAdapter adapter = new CityWeatherAdapter("", activity);
        ConfigCache.flagValid = false; // the store review is passed: the page shows its ad rows
        try {
            adapter.setWeatherData(activity.getSupportFragmentManager(), weather, "101010100", "北京");
        } finally {
            // flagValid is static, so it is restored in finally even if setWeatherData throws,
            // leaving later tests on the default.
            ConfigCache.flagValid = true;
        }
        List<Integer> rows = adapter.getItemTypes();

        // One holder is bound twice, so the second check also shows that binding replaces the ad
        // module's activityId instead of keeping the first.
        HomeInsertADHolder ad = (HomeInsertADHolder) adapter.onCreateViewHolder(list, 2);
        adapter.onBindViewHolder(ad, rows.indexOf(2)); // the first ad row, below the 24 hours
        assertEquals("first-ad", ad.adModule.activityId);
        adapter.onBindViewHolder(ad, rows.indexOf(10)); // the second, below the 15 days
        assertEquals("second-ad", ad.adModule.activityId);
    }

    @Test
    public void theThirdWarningOfTheHeaderBannerIsFilledToo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CityWeatherAdapter adapter = new CityWeatherAdapter("", activity);
        // An empty bean is enough here, because the header holder is only needed for its banner
        // adapter.
        adapter.setWeatherData(activity.getSupportFragmentManager(), new GeneralWeatherBean(), "101010100", "北京");
        New2WeatherHeaderHolder header = (New2WeatherHeaderHolder) adapter.onCreateViewHolder(list, 0);
        New2WeatherHeaderHolder.BannerWarningAdapter banner = header.getBannerWarningAdapter();
        ArrayList<EarlyWarningBean> warnings = new ArrayList<>();
        // Three warnings, so binding position 2 tests the last entry of the list.
        for (String code : new String[] {"0902", "1103", "0701"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warnings.add(warning);
        }
        banner.setData(warnings);

        RecyclerView.ViewHolder third = banner.onCreateViewHolder(list, 0);
        banner.onBindViewHolder(third, 2);
        View background = third.itemView.findViewById(R.id.ll_background_warning);
        assertNotNull("the row has its warning colour", background.getBackground());
        // A bound warning row also gets a click listener.
        assertTrue(background.hasOnClickListeners());
    }
}
