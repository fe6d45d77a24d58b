/*
 * Builds the ranking page without running its lifecycle, gives it the views that refreshRanking
 * writes to, and checks the order of the ranking, the marker on the located city and the effect of
 * the sort button. refreshRanking fills the best and worst city labels and the adapter. The sort
 * click sets isSorted and reverses the list, while the labels and the rank numbers stay tied to
 * air quality. row() lays the list out at 1080 by 1920 before each lookup, because
 * findViewHolderForAdapterPosition only finds rows that are attached.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.adapter.AirQualityTopAdapter;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AirQualityExpandClickListener;

/**
 * The AQI ranking of the cities. The page's onCreate stops at an erased colour (Color.parseColor("") for its menu
 * text), so the test gives the page the views that its ranking uses and drives the ranking and its sort button.
 */
@RunWith(RobolectricTestRunner.class)
public class AirQualityTopActivityTest {

    /**
     * Sets only the fields the ranking shows or matches on; every city gets the same province.
     */
    private static AqiRankBean city(String code, String name, int aqi) {
        AqiRankBean bean = new AqiRankBean();
        bean.cityCode = code;
        bean.city = name;
        bean.prov = "省";
        bean.aqi = aqi;
        return bean;
    }

    /**
     * Measures and lays out again on every call, so after the sort the rows reflect the adapter's
     * new order.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCleanestCityRanksFirstInBothSortOrdersAndTheLocatedCityIsMarked() {
        // buildActivity(...).get() runs no lifecycle callbacks, so the views the ranking writes to
        // are set by hand below.
        AirQualityTopActivity page = Robolectric.buildActivity(AirQualityTopActivity.class).get();
        page.maxCityName = new TextView(page);
        page.maxCityAqi = new TextView(page);
        page.minCityName = new TextView(page);
        page.minCityAqi = new TextView(page);
        page.sortButton = new ImageView(page);
        page.recyclerView = new RecyclerView(page);
        page.recyclerView.setLayoutManager(new LinearLayoutManager(page));
        page.adapter = new AirQualityTopAdapter();
        page.recyclerView.setAdapter(page.adapter);
        // Matches the first city's code, so that entry is the one marked as located.
        page.locationCityCode = "310000";
        // The input is unsorted (AQI 50, 180, 20), so the order checked below comes from
        // refreshRanking.
        List<AqiRankBean> ranking = new ArrayList<>(Arrays.asList(
                city("310000", "上海", 50), city("110000", "北京", 180), city("460100", "海口", 20)));

        // With false, the ranking comes out cleanest first: 20 at rank 1, then 50, then 180.
        page.refreshRanking(ranking, false);

        assertEquals("海口", page.maxCityName.getText().toString()); // the cleanest air
        // The worst air, 180, lands in the label named minCityName.
        assertEquals("北京", page.minCityName.getText().toString());
        assertEquals(3, page.adapter.getItemCount());
        View first = row(page.recyclerView, 0);
        assertEquals("1", text(first, R.id.tv_sort_num));
        assertEquals("海口", text(first, R.id.tv_city_name));
        assertEquals("20", text(first, R.id.tv_aqi));
        assertEquals(View.GONE, first.findViewById(R.id.view_icon).getVisibility());
        View located = row(page.recyclerView, 1);
        assertEquals("上海", text(located, R.id.tv_city_name));
        assertEquals(View.VISIBLE, located.findViewById(R.id.view_icon).getVisibility());
        // locationIndex follows the located city to its position, which is 1 once the AQIs run 20,
        // 50, 180.
        assertEquals(1, page.locationIndex);

        new AirQualityExpandClickListener(page).onClick(page.sortButton); // the sort button: worst air first
        assertTrue(page.isSorted);
        first = row(page.recyclerView, 0);
        assertEquals("北京", text(first, R.id.tv_city_name));
        // The rank numbers stay tied to air quality: the worst city, now first, still shows rank
        // 3, and the last row shows rank 1.
        assertEquals("3", text(first, R.id.tv_sort_num));
        assertEquals("1", text(row(page.recyclerView, 2), R.id.tv_sort_num));
        assertEquals("海口", page.maxCityName.getText().toString());
        assertEquals("北京", page.minCityName.getText().toString());
        // The located flag moved with its city: in the order 180, 50, 20 that city sits at index 1
        // again.
        assertTrue(page.adapter.rankings.get(1).isLocationCity);
        assertFalse(page.adapter.rankings.get(0).isLocationCity);
    }
}
