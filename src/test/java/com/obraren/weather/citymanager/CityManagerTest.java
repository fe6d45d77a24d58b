/*
 * Runs the city manager and city search screens, plus some of their adapters and listeners,
 * against an in-memory Room database. setUp installs the database and tearDown closes it. Screens
 * are opened through their ARouter routes by open, which builds the started activity and then
 * turns the main looper for a fixed number of rounds. Most checks read rows only after the
 * RecyclerView has been laid out by hand. Static singletons that a test replaces are reset in
 * tearDown or in a finally block.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.database.AppDatabase;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.adapter.CityProvAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppDatabaseManager;
import unnamed.CityInfoDao;
import unnamed.CityRepositoryTest;

/** The city manager, opened by its route, on the saved cities of the Room database. */
@RunWith(RobolectricTestRunner.class)
public class CityManagerTest {
    private AppDatabase db;
    private CityInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // Each test gets its database here, and the tests seed and inspect saved cities through
        // dao.
        db = CityRepositoryTest.useInMemoryDatabase();
        dao = db.cacheDao();
    }

    @After
    public void tearDown() {
        db.close();
        // The manager's static instance is cleared after closing, so no closed database stays in
        // that field for the next test.
        AppDatabaseManager.instance = null;
    }

    /** Runs the main looper (and lets the io threads post to it) until the condition holds, at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity openByRoute(String path) throws InterruptedException {
        return open(ARouter.getInstance().build(path));
    }

    /** Navigates as the program does and starts the activity that the route leads to. */
    public static Activity open(Postcard route) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        route.navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + route.getPath(), intent);
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // The condition is false for its first 15 checks and true on the 16th. waitFor therefore
        // runs exactly 15 rounds: 1.5 s of looper time and about 0.3 s of real sleep.
        int[] turns = {0};
        waitFor(() -> ++turns[0] > 15);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            // The class is taken from the intent's component, so the test builds whatever class
            // the route resolved to. A missing class fails the test as an AssertionError.
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The order argument is stored as pid. The first test inserts cities out of that order to show
     * the list sorts by pid, not by insertion.
     */
    private void save(String code, String name, int order) {
        CityInfo city = new CityInfo();
        city.setCityCode(code);
        city.setName__cn(name);
        city.setPid(order);
        dao.insert(city);
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 by 1920 size so the RecyclerView creates
        // holders. Without a layout, findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theCityManagerListsTheSavedCitiesInTheirOrder() throws Exception {
        save("101020100", "上海", 2);
        save("101010100", "北京", 1);

        Activity activity = openByRoute("/weather/CityManagerActivity");
        // The route's path names CityManagerActivity, but the started class must be
        // CityManagerActivity2.
        assertEquals(CityManagerActivity2.class, activity.getClass());
        RecyclerView list = activity.findViewById(R.id.rv_city);
        // The adapter is checked only after waiting, since it may still be missing or hold fewer
        // rows when open returns.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("北京", ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals("上海", ((TextView) row(list, 1).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void theLocatedCityCannotBeDeletedButAnotherCanInEditMode() throws Exception {
        save("101010100", "北京", 1);
        save("101020100", "上海", 2);
        Activity activity = openByRoute("/weather/CityManagerActivity");
        RecyclerView list = activity.findViewById(R.id.rv_city);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Turning on edit mode must show the delete button on every row except the first, which
        // holds the city saved with pid 1.
        activity.findViewById(R.id.tv_edit_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.iv_delete).getVisibility());

        // The wait covers both the database row and the adapter's count, as neither is checked
        // right after the click.
        row(list, 1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> dao.getAll().size() == 1 && list.getAdapter().getItemCount() == 1);
        assertNull(dao.findByName("上海"));
        assertNotNull(dao.findByName("北京"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSearchThatFindsNoCityShowsTheErrorViewAndClearingItBringsBackTheHotCities() throws Exception {
        CitySearchActivity search = (CitySearchActivity) openByRoute("/weather/CitySearchActivity");
        assertEquals(View.VISIBLE, search.group.getVisibility());
        assertEquals(9, search.hotAdapter.getItemCount()); // the "locate me" entry and eight hot cities

        // the city database's query is erased: the search takes its failure path
        ((EditText) search.findViewById(R.id.edtSearch)).setText("北京");
        // Checked at once, without running the looper: typing alone hides the hot-city group and
        // shows the keyword list.
        assertEquals(View.GONE, search.group.getVisibility());
        assertEquals(View.VISIBLE, search.recyclerKeyword.getVisibility());
        // The test waits for errorView to be set by the failed search instead of reading it right
        // away.
        waitFor(() -> search.errorView != null);
        assertEquals(View.VISIBLE, search.errorView.getVisibility());
        assertEquals(0, search.searchAdapter.getItemCount());

        ((EditText) search.findViewById(R.id.edtSearch)).setText("");
        assertEquals(View.VISIBLE, search.group.getVisibility());
        assertEquals(View.GONE, search.recyclerKeyword.getVisibility());
        assertEquals(View.GONE, search.errorView.getVisibility());
    }

    @Test
    public void aProvinceRowReusedForAnUnpickedCityLosesThePickedFrame() throws Exception {
        CitySearchActivity search = (CitySearchActivity) openByRoute("/weather/CitySearchActivity");
        CityInfo picked = new CityInfo();
        picked.setName__cn("北京");
        picked.setSeleted(true);
        CityInfo other = new CityInfo();
        other.setName__cn("上海");
        // cityList is replaced directly, so the adapter holds these two cities without any search
        // having run.
        search.provAdapter.cityList = new ArrayList<>(Arrays.asList(picked, other));

        CityProvAdapter.CityViewHolder row =
                (CityProvAdapter.CityViewHolder) search.provAdapter.onCreateViewHolder(new FrameLayout(search), 0);
        // Binding the picked city must give the row a framed background.
        search.provAdapter.onBindViewHolder(row, 0);
        assertNotNull(row.rootView.getBackground());
        search.provAdapter.onBindViewHolder(row, 1); // the row scrolled out and came back for another city
        assertEquals("上海", row.nameView.getText().toString());
        assertNull(row.rootView.getBackground());
    }

    @Test
    public void aCityManagerResumedTwiceHandlesAnUpdateOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<CityManagerActivity> controller =
                Robolectric.buildActivity(CityManagerActivity.class).setup();
        // There are two pause and resume cycles after setup, so an observer added on each resume
        // would call loadCities more than once.
        controller.pause().resume().pause().resume();
        CityManagerActivity activity = controller.get();
        int[] loads = {0};
        com.obraren.weather.viewmodel.CityManagerViewModel counting =
                new com.obraren.weather.viewmodel.CityManagerViewModel(activity.getApplication()) {
                    @Override
                    public void loadCities() {
                        loads[0]++;
                    }
                };
        // The counting model takes over the activity's LiveData. The observer registered earlier
        // then fires on it, and a load made through activity.viewModel lands in the counter.
        counting.updateResult = activity.viewModel.updateResult;
        activity.viewModel = counting;

        counting.updateResult.setValue(null); // the database reports its update: the list is to be loaded again
        assertEquals(1, loads[0]);
    }

    @Test
    public void aDeleteRepliedAfterTheRowsMovedRemovesTheDeletedCity() throws Exception {
        save("101010100", "北京", 1);
        save("101020100", "上海", 2);
        save("101280101", "广州", 3);
        com.obraren.weather.citymanager.adapter.CityManagerAdapter adapter =
                new com.obraren.weather.citymanager.adapter.CityManagerAdapter();
        adapter.cityList = new ArrayList<>(Arrays.asList(
                dao.findByName("北京"), dao.findByName("上海"), dao.findByName("广州")));

        // The listener is given the city at index 1 together with that index.
        new com.obraren.weather.citymanager.adapter.CityManagerAdapter.DeleteClickListener(
                adapter, adapter.cityList.get(1), 1).onClick(new View(ApplicationProvider.getApplicationContext()));
        java.util.Collections.swap(adapter.cityList, 1, 2); // before the reply a drag puts 广州 above 上海
        // After the swap the list reads 北京, 广州, 上海. Removing by the stored index 1 would drop 广州,
        // so the checks below only pass if the listener removes 上海 itself.
        waitFor(() -> dao.findByName("上海") == null && adapter.cityList.size() == 2);

        assertEquals(2, adapter.cityList.size());
        assertEquals("北京", adapter.cityList.get(0).getName__cn());
        assertEquals("广州", adapter.cityList.get(1).getName__cn());
    }

    /** An ad that reports it was shown while the city page has no view (not shown yet, or its view gone) is let pass. */
    @Test
    @SuppressWarnings("unchecked")
    public void anAdShownWhileTheCityPageHasNoViewIsHandledQuietly() throws Exception {
        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // what start-up leaves for the report of a shown ad: the ad service (ModuleService.init needs erased class
        // names, so it goes into its table by reflection), the event reporter and the SDK's application
        java.lang.reflect.Field field = com.xm.ark.base.services.ModuleService.class.getDeclaredField("sModuleServiceMap");
        // The services map is reached by reflection; get(null) works because the field is static.
        field.setAccessible(true);
        java.util.Map<String, Object> services = (java.util.Map<String, Object>) field.get(null);
        services.put(com.xm.ark.base.services.IModuleSceneAdService.class.getCanonicalName(),
                new com.xm.ark.adcore.core.SceneAdModuleService());
        unnamed.EventReporter.getInstance(activity);
        com.xm.ark.base.BaseApplicationProxy.init(activity.getApplication());
        try {
            com.obraren.weather.citymanager.fragment.CityManagerFragment page =
                    new com.obraren.weather.citymanager.fragment.CityManagerFragment(); // has no view
            new com.obraren.weather.citymanager.fragment.AdShowedListener(new FrameLayout(activity), page, activity)
                    .onAdShowed(); // returns without an exception
        } finally {
            // Every static set up above is reset here, whether or not the listener threw. Later
            // tests therefore start without the ad service, the event reporter or the SDK's
            // application.
            services.clear();
            unnamed.EventReporter.instance = null;
            com.xm.ark.base.BaseApplicationProxy.init(null);
        }
    }
}
