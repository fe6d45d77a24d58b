/*
 * Checks that the clothes guide reads the kept forecast of the saved city from the WeatherCache
 * preferences and turns it into three pages. The test writes five days under the forecast key for
 * city 101010100 and opens the guide by its route. It then lays out each pager page and compares
 * the clothes picture and tip with the expected day. Only the third, fourth and fifth entries
 * ("短袖", "长袖", "外套") are expected on pages 0 to 2, so the first two entries ("d0", "d1") must not
 * be shown.
 */
package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.weather.R;
import com.obraren.weather.citymanager.CityManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SharedPrefsHelper;
import unnamed.SharedPrefsStore;
import unnamed.WeatherCache;

/** What to wear on the three days of the guide, from the 15-day forecast that the app keeps for the city. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    /**
     * Builds one forecast day as JSON with the same temperatures (min 5, max 15, avg 10) every
     * time, so the pages can differ only by the dressing index and text.
     */
    private static String day(String dressingIndex, String desc) {
        return "{\"temperature\":{\"min\":5,\"max\":15,\"avg\":10},\"dressing\":{\"index\":\"" + dressingIndex
                + "\",\"desc\":\"" + desc + "\"}}";
    }

    private static View page(ViewPager2 pager, int position) {
        // Jumps without a smooth scroll, so the page is current as soon as the layout below runs.
        pager.setCurrentItem(position, false);
        // The pager's views are only laid out after measuring and laying it out at a fixed
        // 1080x1200, so the view holder for the position exists when it is looked up.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1200);
        // A ViewPager2's first child is its inner RecyclerView, which holds the bound page views.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertClothes(View page, int drawable, String desc) {
        ImageView clothes = page.findViewById(R.id.ihwcl_wear_cloth);
        // Robolectric's shadow gives the resource id the drawable was created from, so the picture
        // is compared by resource rather than by pixels.
        assertEquals(drawable, shadowOf(clothes.getDrawable()).getCreatedFromResId());
        assertEquals(desc, ((TextView) page.findViewById(R.id.ihwcl_temperature_tip)).getText().toString());
    }

    @Test
    public void theGuideShowsTheClothesForEachDayOfTheKeptForecast() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // This city code must match the suffix of the forecast key written below, or the guide
        // finds no forecast for the city.
        SharedPrefsStore.saveStringSetting(app, "101010100");
        String forecast = "[" + day("0", "d0") + "," + day("9", "d1") + "," + day("3", "短袖") + ","
                + day("5", "长袖") + "," + day("7", "外套") + "]";
        SharedPrefsHelper.putString(app.getSharedPreferences(WeatherCache.spName, 0),
                WeatherCache.forecastKeyPrefix + "101010100", forecast);

        Activity activity = CityManagerTest.openByRoute("/health/HealthWearClothActivity");
        assertEquals(HealthWearClothActivity.class, activity.getClass());
        ViewPager2 pager = activity.findViewById(R.id.health_viewpager2);
        // The pages are filled after the activity opens, so the test polls until the adapter holds
        // three items.
        CityManagerTest.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 3);

        assertEquals(3, pager.getAdapter().getItemCount());
        // Dressing index "3" is expected to give the short-sleeve picture, "5" the long-sleeve one
        // and "7" the jacket.
        assertClothes(page(pager, 0), R.drawable.health_wear_short_sleeve, "短袖");
        assertClothes(page(pager, 1), R.drawable.health_wear_long_sleeve, "长袖");
        assertClothes(page(pager, 2), R.drawable.health_wear_jacket, "外套");
    }
}
