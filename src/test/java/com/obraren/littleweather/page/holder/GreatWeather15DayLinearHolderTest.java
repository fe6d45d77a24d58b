/*
 * Parses a three-day page, binds the 15-day holder through the city adapter at POSITION, and then
 * drives that one holder with the two observers, checking which day is open after each call. Each
 * assertion depends on the state the earlier calls left, so the order of steps matters. assertOpen
 * checks two things for each day: the item's itemSelected flag and the inner adapter's view type,
 * which is 2 for the open day and 1 for a closed one.
 */
package com.obraren.littleweather.page.holder;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obraren.littleweather.page.adatper.GreatCityWeatherAdapter;
import com.obraren.weather.model.bean.WeatherPageDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The 15-day list of a city page in the "Great" skin: the first day is open at first; a picked day opens and the one
 * open before closes (SelectedPositionObserver); clearing closes the picked day and the selection goes back to the
 * first (ClearSelectionObserver).
 */
@RunWith(RobolectricTestRunner.class)
public class GreatWeather15DayLinearHolderTest {

    /**
     * FIFTEEN_DAYS is the view type the city adapter reports at POSITION for this data; the test
     * asserts it before making the holder.
     */
    private static final int FIFTEEN_DAYS = 1061, POSITION = 5;

    /**
     * Builds three days, d = 5, 6 and 7, that differ only in their date; a comma goes before every
     * day after the first so the array stays valid JSON.
     */
    private static WeatherPageDataBean threeDays() {
        StringBuilder days = new StringBuilder();
        for (int d = 5; d <= 7; d++) {
            days.append(d > 5 ? "," : "").append("{\"date\":\"2024-01-0").append(d)
                    .append("\",\"skyconValue\":\"SUNNY\",\"skyconDesc\":\"晴\",\"temperature\":{\"min\":-2,\"max\":8,\"avg\":3},")
                    .append("\"humidity\":{\"avg\":\"30%\"},\"windSpeed\":{\"avgSpeed\":\"2级\"},\"windDirection\":{\"avgDirection\":\"西风\"}}");
        }
        // Only the realtime temperature and the 15-day list are filled; every other field of the
        // page bean keeps its default.
        return JSON.parseObject("{\"realTimeWeather\":{\"temperature\":3},\"forecast15DayWeathers\":[" + days + "]}",
                WeatherPageDataBean.class);
    }

    private static void assertOpen(GreatWeather15DayLinearHolder holder, boolean... open) {
        for (int i = 0; i < open.length; i++) {
            // The message names the day index, so a failure shows which of the three days
            // disagrees.
            assertEquals("day " + i, open[i], holder.dataList.get(i).itemSelected);
            assertEquals("day " + i, open[i] ? 2 : 1, holder.getAdapter().getItemViewType(i));
        }
    }

    @Test
    public void aPickedDayOpensAndTheOneBeforeClosesAndClearingGoesBackToTheFirst() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        GreatCityWeatherAdapter adapter = new GreatCityWeatherAdapter(activity);
        adapter.setWeatherData(activity.getSupportFragmentManager(), threeDays(), "北京", "101010100", 0);
        // Guards the setup: if position 5 stopped being the 15-day row, the cast and bind below
        // would test the wrong holder.
        assertEquals(FIFTEEN_DAYS, adapter.getItemViewType(POSITION));
        GreatWeather15DayLinearHolder holder =
                (GreatWeather15DayLinearHolder) adapter.onCreateViewHolder(parent, FIFTEEN_DAYS);
        adapter.onBindViewHolder(holder, POSITION);
        // One inner row for each parsed day gives 3.
        assertEquals(3, holder.getAdapter().getItemCount());
        assertOpen(holder, true, false, false);

        // Picking day 2 opens it and closes day 0, which the bind left open.
        new SelectedPositionObserver(holder).onChanged(2);
        assertOpen(holder, false, false, true);
        assertEquals(2, holder.getSelectedPosition());
        // Picking the day that is already open leaves it open rather than toggling it shut.
        new SelectedPositionObserver(holder).onChanged(2);
        assertOpen(holder, false, false, true);

        // Clearing at the picked position 2 closes it and resets the selection to 0, but day 0 is
        // not opened again.
        new ClearSelectionObserver(holder).onChanged(2);
        assertOpen(holder, false, false, false);
        assertEquals(0, holder.getSelectedPosition());
        // After a clear no day is open, so picking day 1 opens only that day.
        new SelectedPositionObserver(holder).onChanged(1);
        assertOpen(holder, false, true, false);
    }
}
