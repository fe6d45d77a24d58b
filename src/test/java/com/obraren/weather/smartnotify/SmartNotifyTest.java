/*
 * Tests the smart-alerts page on an in-memory Room database, with one subscribed city per
 * CacheEntity row. Each test seeds rows through the DAO, opens the activity by route and finds the
 * SmartNotifyFragment by its class-name tag. The tests wait until the fragment's city list reaches
 * the expected size before checking views, because the rows are loaded asynchronously. Covered
 * cases are a seeded city showing tomorrow's weather, the empty state leading through the city and
 * weather-type dialogs to a stored row, the eight-city limit, and a rotation leaving a single
 * fragment in the container.
 */
package com.obraren.weather.smartnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.database.AppDatabase;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.CityManagerTest;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppDatabaseManager;
import unnamed.CacheEntity;
import unnamed.CityRepositoryTest;

/** The smart weather alerts, one page per subscribed city (Room table CacheEntity), at most eight cities. */
@RunWith(RobolectricTestRunner.class)
public class SmartNotifyTest {
    /** A 15-day forecast of our own, as the page keeps it on the subscription: today, tomorrow, the day after. */
    private static final String FORECAST = "["
            + "{\"skyconDesc\":\"晴\",\"temperature\":{\"min\":10,\"max\":20,\"avg\":15},\"aqi\":{\"avg\":40,\"avgDesc\":\"优\"}},"
            + "{\"skyconDesc\":\"小雨\",\"temperature\":{\"min\":8,\"max\":14,\"avg\":11},\"aqi\":{\"avg\":60,\"avgDesc\":\"良\"}},"
            + "{\"skyconDesc\":\"多云\",\"temperature\":{\"min\":9,\"max\":16,\"avg\":12},\"aqi\":{\"avg\":50,\"avgDesc\":\"良\"}}]";

    /**
     * Opened fresh for each test in setUp and closed in tearDown; the tests seed and read rows
     * through its areaDao.
     */
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = CityRepositoryTest.useInMemoryDatabase();
    }

    @After
    public void tearDown() {
        db.close();
        // Clearing the static instance keeps a later test from starting with this test's closed
        // database.
        AppDatabaseManager.instance = null;
    }

    private static SmartNotifyFragment fragmentOf(Activity activity) {
        // The lookup only works if the activity adds the fragment with its class name as the tag;
        // otherwise it returns null and the tests fail with a null pointer.
        return (SmartNotifyFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(SmartNotifyFragment.class.getName());
    }

    /**
     * Unlike a jump to a position, this returns whichever page is current, which is the first one
     * unless something has moved the pager.
     */
    private static View page(ViewPager2 pager) {
        RecyclerView inner = (RecyclerView) pager.getChildAt(0);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at 1080x1200 makes the inner RecyclerView bind the current
        // page, so its view holder is not null.
        pager.layout(0, 0, 1080, 1200);
        return inner.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void aSubscribedCityShowsTomorrowsWeather() throws Exception {
        // One subscription for Beijing with type 4; the first argument is left null, and the test
        // never reads the type back.
        CacheEntity subscription = new CacheEntity(null, "101010100", "北京", 4);
        subscription.setDataString(FORECAST);
        db.areaDao().insert(subscription);

        Activity activity = CityManagerTest.openByRoute("/smartnotify/SmartNotifyActivity");
        assertEquals(SmartNotifyActivity.class, activity.getClass());
        SmartNotifyFragment fragment = fragmentOf(activity);
        CityManagerTest.waitFor(() -> fragment.getCityList().size() == 1);

        ViewPager2 pager = activity.findViewById(R.id.smart_notify_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sn_empty_tv_add_city).getVisibility());
        View page = page(pager);
        // Runs the main-thread work posted while the page was bound, before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京", ((TextView) page.findViewById(R.id.sncit_tv_city_name)).getText().toString());
        // "小雨" and "良" come from the second forecast entry (index 1), not from today's "晴"/"优", so
        // the page shows tomorrow.
        assertEquals("小雨", ((TextView) page.findViewById(R.id.tv_weather_description)).getText().toString());
        assertEquals("良", ((TextView) page.findViewById(R.id.tv_air_quality)).getText().toString());
    }

    @Test
    public void withNoCityTheUserPicksACityAndAWeatherTypeAndTheSubscriptionIsStored() throws Exception {
        Activity activity = CityManagerTest.openByRoute("/smartnotify/SmartNotifyActivity");
        SmartNotifyFragment fragment = fragmentOf(activity);
        // With no rows, only the empty-state add button is visible and the pager is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sn_empty_tv_add_city).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.smart_notify_viewpager).getVisibility());

        activity.findViewById(R.id.sn_empty_tv_add_city).performClick();
        // The dialog is shown through a fragment transaction, so the looper has to run before
        // isAdded can be true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getSelectCityDialog().isAdded());
        View cityDialog = fragment.getSelectCityDialog().requireView();
        // The city list is taken as the second child of the dialog's root view, so this breaks if
        // the dialog's layout order changes.
        RecyclerView cities = (RecyclerView) ((ViewGroup) cityDialog).getChildAt(1);
        // The list has to be laid out at a fixed size before its first view holder can be found
        // and clicked.
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1080, 900);
        cities.findViewHolderForAdapterPosition(0).itemView.performClick(); // 北京, the first default city
        // Confirming the city is what brings up the weather-type dialog checked next.
        cityDialog.findViewById(R.id.smart_notify_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getSelectWeatherDialog().isAdded());

        ViewGroup weatherDialog = (ViewGroup) fragment.getSelectWeatherDialog().requireView();
        // The second child of the weather dialog's root is taken as the second weather type;
        // picking it is what stores type 2, checked below.
        weatherDialog.getChildAt(1).performClick(); // the second weather type
        weatherDialog.findViewById(R.id.smart_notify_ok).performClick();
        // The insert and reload are asynchronous, so the test waits for the fragment's list to
        // hold the new city.
        CityManagerTest.waitFor(() -> fragment.getCityList().size() == 1);

        List<CacheEntity> rows = db.areaDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("101010100", rows.get(0).getCityCode());
        assertEquals("北京", rows.get(0).getCityName());
        // The stored type is 2, which matches the second option picked in the weather dialog.
        assertEquals(2, rows.get(0).getType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.smart_notify_viewpager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sn_empty_tv_add_city).getVisibility());
    }

    @Test
    public void atEightCitiesNoCityCanBeAdded() throws Exception {
        for (int i = 0; i < 8; i++) {
            // Eight rows reach the page's city limit; they carry no forecast, and the test only
            // needs the count.
            db.areaDao().insert(new CacheEntity(null, "code" + i, "city" + i, 1));
        }
        Activity activity = CityManagerTest.openByRoute("/smartnotify/SmartNotifyActivity");
        SmartNotifyFragment fragment = fragmentOf(activity);
        CityManagerTest.waitFor(() -> fragment.getCityList().size() == 8);

        // With cities present, the add button on the city view is used instead of the empty-state
        // one.
        activity.findViewById(R.id.sn_city_tv_add_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.getCityTipsDialog().isAdded());
        // At the limit, the tips dialog opens in place of the city picker.
        assertFalse(fragment.getSelectCityDialog().isAdded());
    }

    /** After a rotation the page holds a single alerts fragment in its container. */
    @Test
    public void aRotatedPageHoldsOneFragment() throws Exception {
        ActivityController<SmartNotifyActivity> page = Robolectric.buildActivity(SmartNotifyActivity.class).setup();
        // Lets the first fragment transaction finish before recreating, so the restored state
        // already holds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        page.recreate(); // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle();

        // Only fragments placed in fragment_container are counted, so other fragments the activity
        // holds do not change the result.
        int inContainer = 0;
        for (Fragment shown : page.get().getSupportFragmentManager().getFragments()) {
            if (shown.getId() == R.id.fragment_container) {
                inContainer++;
            }
        }
        assertEquals(1, inContainer);
        // Also checks the container's views, so one fragment with two views attached would still
        // fail.
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.fragment_container)).getChildCount());
    }
}
