/*
 * Checks how MainActivity builds its tabs from MainTabBean lists. The cached list is JSON stored
 * in KeyValueStore under CacheKeys.mainTabKey. Because the tab request fails, the screen shows the
 * cached tabs, or its error view when no list is cached. waitForTabs polls until the view model's
 * tabBeans has a value. The last test skips loading altogether and feeds MainTabsObserver
 * directly, which checks the mapping from each id and type to a fragment class and the ordering by
 * index.
 */
package com.quavafen.template.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.obraren.littleweather.page.fragment.GreatDaysOutSideFragment;
import com.obraren.littleweather.page.fragment.GreatUtilsFragment;
import com.obraren.littleweather.page.fragment.GreatWeatherFragment;
import com.obraren.tools.bean.MainTabBean;
import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.fragment.Weather15DayFragment;
import com.obraren.weather.setting.SettingFragment;
import com.obraren.weather.smartnotify.SmartNotifyFragment;
import com.quavafen.template.R;
import com.quavafen.template.module.fuli.SceneSdkWebFragment;
import com.quavafen.template.module.main.view.MainTabView;
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CacheKeys;
import unnamed.KeyValueStore;
import unnamed.MainTabsObserver;

/** The main screen: its tabs come from the cached tab list (the server is out of reach), else its error view. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds a tab bean with only id, type, index and title set; everything else keeps its
     * default.
     */
    private static MainTabBean tab(int id, int type, int index, String title) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setType(type);
        bean.setIndex(index);
        bean.setTitle(title);
        return bean;
    }

    /** Runs the main looper until the tab list request has come back (it fails: no server). */
    private static void waitForTabs(MainActivity activity) throws InterruptedException {
        // The request ends on another thread and posts to the main looper. The loop therefore
        // alternates idling and a 25 ms sleep, up to 200 rounds (about 5 s), and stops once
        // tabBeans is set.
        for (int i = 0; i < 200 && activity.viewModel.tabBeans.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle runs whatever the tabBeans observer posted after the value arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCachedTabListGivesTheTabsInTheirOrder() throws Exception {
        // The cache is written before the activity is built, so the activity's first load finds
        // it. The list is out of index order (150 with index 2 comes first), so the test also
        // shows that tabs are sorted by index.
        KeyValueStore.store.encode(CacheKeys.mainTabKey, JSON.toJSONString(Arrays.asList(
                tab(150, 1, 2, "设置"), tab(93, 1, 1, "提醒"))));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForTabs(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
        MainTabView tabView = activity.findViewById(R.id.tab_view);
        // The two cached beans give two tabs. Index 1 (id 93, "提醒") comes first, so fragment 0 is
        // SmartNotifyFragment and fragment 1 is SettingFragment.
        assertEquals(2, tabView.getTabCount());
        // The tab name view's id comes from another module's R class, not this app's R.
        assertEquals("提醒", ((TextView) tabView.getTabAt(0).getCustomView().findViewById(com.solnetor.server.ctsbroach.R.id.tab_name)).getText().toString());
        assertTrue(activity.fragments.get(0) instanceof SmartNotifyFragment);
        assertTrue(activity.fragments.get(1) instanceof SettingFragment);
    }

    @Test
    public void noCachedListShowsTheErrorViewAndRetryLoadsAgain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitForTabs(activity);

        View errorView = activity.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());

        // A click on the error view starts a retry. The error view hides and the loading view
        // shows at once, before the looper is idled again.
        errorView.performClick();
        assertEquals(View.GONE, errorView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void eachTabIdOpensItsFragment() {
        // Only onCreate runs here, and the tabs come solely from the list handed to the observer
        // below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // 15 (news) is left out: BaiduNewsListFragment's constructor parses an erased colour (Color.parseColor(""))
        int[] ids = {83, 84, 143, 144, 200, 209, 202, 211, 150, 159, 199, 208, 93, 7};
        List<MainTabBean> beans = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            beans.add(tab(ids[i], 1, ids.length - i, "t" + i)); // listed in reverse of their index
        }
        beans.add(tab(1000, 2, 100, "web"));
        beans.add(tab(1001, 4, 101, "web2"));
        beans.add(tab(1002, 3, 102, "none")); // another type gets no page

        // onChanged is called the way LiveData would call it.
        new MainTabsObserver(activity, activity.viewModel).onChanged(beans);

        // Sorted by index, the type-1 ids run 7, 93, 208, 199, 159, 150, 211, 202, 209, 200, 144,
        // 143, 84, 83, which gives the 14 classes in this order. Types 2 and 4 (indexes 100 and
        // 101) each give a SceneSdkWebFragment. Type 3 gives nothing, so the total is 16.
        Class<?>[] expected = {AirQualityFragment.class, SmartNotifyFragment.class, GreatWeatherFragment.class,
                GreatWeatherFragment.class, SettingFragment.class, SettingFragment.class,
                GreatUtilsFragment.class, GreatUtilsFragment.class, GreatDaysOutSideFragment.class,
                GreatDaysOutSideFragment.class, LazyHomeFragment.class, LazyHomeFragment.class,
                Weather15DayFragment.class, WeatherFragment.class, SceneSdkWebFragment.class, SceneSdkWebFragment.class};
        List<Fragment> fragments = activity.fragments;
        assertEquals(expected.length, fragments.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals("page " + i, expected[i], fragments.get(i).getClass());
        }
        // The pager adapter sees the same count as the fragment list.
        assertEquals(expected.length, activity.pageAdapter.getCount());
    }
}
