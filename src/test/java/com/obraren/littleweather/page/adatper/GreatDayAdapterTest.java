/*
 * Builds two forecast days as JSON, parses them with fastjson into the page bean, and points the
 * adapter at the second day. It then creates and binds the index-type row by hand and reads its
 * sunrise and sunset texts.
 */
package com.obraren.littleweather.page.adatper;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A day of the 15-day forecast in the "Great" skin: its index row shows the day's figures. */
@RunWith(RobolectricTestRunner.class)
public class GreatDayAdapterTest {

    /**
     * The view type given to onCreateViewHolder; the binding position is wherever getItemViewTypes
     * lists it.
     */
    private static final int INDEXES = 105;

    @Test
    public void theIndexRowShowsTheDaysSunriseAndSunset() {
        StringBuilder days = new StringBuilder();
        for (int d = 5; d <= 6; d++) {
            // Day d gets sunrise 07:3d and sunset 17:0d, so day 5 shows 07:35 and 17:05 while day
            // 6 shows 07:36 and 17:06. The comma goes before every entry but the first, which
            // keeps the JSON array valid.
            days.append(d > 5 ? "," : "").append("{\"date\":\"2024-01-0").append(d)
                    .append("\",\"sunriseTime\":\"07:3").append(d).append("\",\"sunsetTime\":\"17:0").append(d)
                    .append("\",\"humidity\":{\"avg\":\"30%\"},\"windDirection\":{\"avgDirection\":\"西风\"},")
                    .append("\"windSpeed\":{\"avgSpeed\":\"2级\"},\"ultraviolet\":{\"desc\":\"弱\"},")
                    .append("\"pressure\":{\"avg\":\"1008\"},\"visibility\":{\"avg\":10}}");
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GreatDayAdapter adapter = new GreatDayAdapter(activity.getSupportFragmentManager(), activity, "101010100", "");
        adapter.setWeatherPageData(JSON.parseObject("{\"forecast15DayWeathers\":[" + days + "]}", WeatherPageDataBean.class));
        // Index 1 is the second day, d = 6, so the expected texts are 07:36 and 17:06 rather than
        // the first day's.
        adapter.setCurrentDayIndex(1);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // A plain RecyclerView with a layout manager serves only as the parent for inflating the
        // row; it is never laid out.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, INDEXES);
        adapter.onBindViewHolder(row, adapter.getItemViewTypes().indexOf(INDEXES));
        assertEquals("07:36", ((TextView) row.itemView.findViewById(R.id.tv_sunrise)).getText().toString());
        assertEquals("17:06", ((TextView) row.itemView.findViewById(R.id.tv_sunset)).getText().toString());
    }
}
