package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obraren.database.AppDatabase;
import com.obraren.database.bean.CityInfo;
import com.obraren.tools.bean.MainTabBean;
import com.quavafen.template.module.main.MainActivity;

import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdCloseEvent;
import unnamed.AppDatabaseManager;
import unnamed.CityRepositoryTest;
import unnamed.Constants;
import unnamed.LocationAskDialog;

/**
 * The weather tab (id 83) of the main screen. It asks for the location first; without it, each saved city gets
 * its weather page in the pager. The app's database has an erased (empty) name, which Room refuses, so the test puts an
 * in-memory database into the program's database manager.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        db = CityRepositoryTest.useInMemoryDatabase();
    }

    @After
    public void tearDown() {
        db.close();
        AppDatabaseManager.instance = null;
    }

    private void saveCity(String code, String name, int order) {
        CityInfo city = new CityInfo();
        city.setCityCode(code);
        city.setName__cn(name);
        city.setPid(order);
        db.cacheDao().insert(city);
    }

    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutTheLocationEachSavedCityGetsItsWeatherPage() throws Exception {
        saveCity("101010100", "北京", 1);
        saveCity("101020100", "上海", 2);
        MainTabBean tab = new MainTabBean();
        tab.setId(83);
        tab.setType(1);
        tab.setIndex(1);
        tab.setTitle("天气");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.viewModel.tabBeans.getValue() != null); // the tab list request fails: no server
        main.viewModel.tabBeans.setValue(Collections.singletonList(tab)); // the tab list, as a cache or server gives it
        idleUntil(() -> main.fragments != null && !main.fragments.isEmpty() && main.fragments.get(0).isResumed());
        WeatherFragment weather = (WeatherFragment) main.fragments.get(0);
        assertTrue(weather.isResumed());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof LocationAskDialog && ask.isShowing());

        ((LocationAskDialog) ask).cancelView.performClick();
        idleUntil(() -> weather.fragments != null);

        assertTrue(weather.locationFailed);
        assertEquals(2, weather.cityInfoList.size());
        assertEquals(2, weather.fragments.size());
        for (Fragment page : weather.fragments) {
            assertTrue(page instanceof CityWeatherFragment);
        }
        assertEquals(2, weather.viewPager.getAdapter().getCount());
        assertEquals(2, weather.indicatorLayout.getChildCount()); // one dot a city
    }

    @Test
    public void theTabStillHearsAClosedAdAfterItsViewIsMadeAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WeatherFragment weather = new WeatherFragment();
        weather.setUserVisibleHint(false); // a tab the pager keeps off screen: it loads nothing yet
        FragmentManager fragments = host.getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, weather).commitNow();
        fragments.beginTransaction().detach(weather).commitNow(); // as the main pager drops a tab's view
        fragments.beginTransaction().attach(weather).commitNow();

        int closed = Constants.insertAdCloseCount;
        EventBus.getDefault().post(new AdCloseEvent()); // an interstitial ad was closed
        assertEquals(closed + 1, Constants.insertAdCloseCount); // heard by CloseInsertScreenAD
        fragments.beginTransaction().remove(weather).commitNow();
    }
}
