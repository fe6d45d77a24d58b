/*
 * Opens the 15-day activity through its ARouter route and works on the Weather15DayFragment it
 * hosts. The open helper waits until the fragment's own request has failed and its loading dialog
 * has closed. Tests then feed data to its adapter, post PositionEvents on EventBus, recreate the
 * activity, rebuild the fragment's view or swap the weather API client. Rows are read only after
 * the list helper has laid out the RecyclerView.
 */
package com.obraren.weather.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.holder.AirRecommendHolder;
import com.obraren.weather.model.bean.PageConfigBean;
import com.obraren.weather.view.ScrollTabLayout;
import com.obraren.weather.view.viewpager.CommonViewPager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.JsonResponseListener5;
import unnamed.PositionEvent;
import unnamed.VolleyRequester;

/** The 15-day page, opened by its route and hosting Weather15DayFragment; its server is out of reach. */
@RunWith(RobolectricTestRunner.class)
public class Weather15DayFragmentTest {

    /**
     * Gives up after at most 200 rounds, that is 20 s of looper time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate it; setup has
     * already created, started and resumed the activity.
     */
    private static ActivityController<Weather15DayActivity> route() {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/weather/Weather15DayActivity")
                .withString("cityName", "北京").withString("cityCode", "101010100").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(Weather15DayActivity.class, intent).setup();
    }

    private static Weather15DayFragment open() throws InterruptedException {
        Weather15DayActivity activity = route().get();
        // The fragment is looked up by its class name, used as the tag.
        Weather15DayFragment fragment = (Weather15DayFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(Weather15DayFragment.class.getName());
        assertNotNull(fragment);
        // The null check keeps the wait from failing before the dialog exists. The wait ends once
        // the dialog is hidden after the failed request.
        waitFor(() -> fragment.loadingDialog != null && !fragment.loadingDialog.isShowing());
        return fragment;
    }

    private static RecyclerView list(Weather15DayFragment fragment) {
        // An 8000-pixel-tall layout lets the rows checked below be laid out, so
        // findViewHolderForAdapterPosition returns holders for them.
        RecyclerView list = fragment.getView().findViewById(R.id.content_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void theRouteOpensTheFragmentAndTheFailedRequestEndsTheLoading() throws Exception {
        Weather15DayFragment fragment = open();

        assertNotNull(fragment.loadingDialog); // shown for the request
        assertFalse(fragment.loadingDialog.isShowing());
        assertNotNull(fragment.weatherAdapter);
        assertEquals(fragment.weatherAdapter, list(fragment).getAdapter());
        // Row 0 is the summary row that holds the day tabs.
        assertNotNull(list(fragment).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tab_layout));
    }

    @Test
    public void aFifteenDayAnswerReadByTheProgramFillsTheDaysAndTheTodayTomorrowEventsTurnThePager() throws Exception {
        Weather15DayFragment fragment = open();
        StringBuilder days = new StringBuilder();
        // Day i gets a low of 10+i, a high of 20+i and an AQI average of 30+i; the first day, for
        // example, has 11, 21 and 31.
        for (int i = 1; i <= 15; i++) {
            days.append(i > 1 ? "," : "").append("{\"date\":\"2024-06-").append(i < 10 ? "0" : "").append(i)
                    .append("\",\"temperature\":{\"min\":").append(10 + i).append(",\"max\":").append(20 + i)
                    .append("},\"aqi\":{\"avg\":").append(30 + i).append(",\"avgDesc\":\"优\"}")
                    .append(",\"ultraviolet\":{\"desc\":\"弱\"},\"humidity\":{\"avg\":\"60%\"},\"visibility\":{\"avg\":10}")
                    .append(",\"pressure\":{\"avg\":\"1008\"},\"windSpeed\":{\"avgSpeed\":\"3级\"}")
                    .append(",\"windDirection\":{\"avgDirection\":\"东风\"}}");
        }
        // one page of every kind: the page types are erased (empty) in this build
        String json = "{\"data\":{\"forecast15Page\":[{\"type\":\"\",\"realTimeWeather\":{\"temperature\":22,\"aqi\":45,"
                + "\"aqiSuggestMeasures\":\"适宜外出\"},\"forecast15DayWeathers\":[" + days + "]}]}}";
        // An array holds the parsed bean, since the anonymous callback can only write into an
        // effectively final local.
        PageConfigBean[] answer = new PageConfigBean[1];
        new JsonResponseListener5(new VolleyRequester(ApplicationProvider.getApplicationContext()),
                new IResponse<PageConfigBean>() {
                    @Override
                    public void onSuccess(PageConfigBean bean) {
                        answer[0] = bean;
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                }).onResponse(new JSONObject(json));

        // setPageData is called by hand because no request reaches the server.
        fragment.weatherAdapter.setPageData(answer[0], 0);
        RecyclerView list = list(fragment);

        // The current day must be the first of the 15 entries.
        assertEquals("2024-06-01", fragment.weatherAdapter.getCurrentDayWeather().date);
        View summary = list.findViewHolderForAdapterPosition(0).itemView;
        ScrollTabLayout tabs = summary.findViewById(R.id.tab_layout);
        assertEquals(15, tabs.tabContainer.getChildCount());
        CommonViewPager<?> pager = summary.findViewById(R.id.fragment_container_viewpager);
        assertEquals(15, pager.viewPager.getAdapter().getCount());
        // Every laid-out row is checked. Exactly one must be the air recommendation row, showing
        // the realtime AQI of 45 and its suggestion.
        int recommendRows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof AirRecommendHolder) {
                recommendRows++;
                assertEquals("45", ((TextView) holder.itemView.findViewById(R.id.tv_air_aqi)).getText().toString());
                assertEquals("适宜外出", ((TextView) holder.itemView.findViewById(R.id.tv_air_recommend)).getText().toString());
            }
        }
        assertEquals(1, recommendRows);

        EventBus.getDefault().post(new PositionEvent(1002)); // "tomorrow" tapped on the weather page
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again and the pager looked up afresh, since the event may have
        // rebound or replaced the summary row.
        list = list(fragment);
        pager = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_container_viewpager);
        assertEquals(2, pager.getCurrentItem()); // yesterday, today, tomorrow
        EventBus.getDefault().post(new PositionEvent(1001)); // "today"
        shadowOf(Looper.getMainLooper()).idle();
        pager = list(fragment).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fragment_container_viewpager);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aRotatedPageHoldsOneFragmentThatCanCloseIt() {
        ActivityController<Weather15DayActivity> page = route();
        page.recreate(); // e.g. the device is rotated
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one fragment must remain after recreation, with none added a second time by the
        // new activity.
        List<Fragment> shown = page.get().getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        ((Weather15DayFragment) shown.get(0)).loadingTask.invoke();
        // Running the fragment's loadingTask must finish the recreated activity, showing the
        // fragment acts on its new host.
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void theTodayTomorrowEventsStillReachThePageAfterItsViewIsMadeAgain() throws Exception {
        Weather15DayFragment fragment = open();
        FragmentManager fragments = fragment.getParentFragmentManager();
        fragments.beginTransaction().detach(fragment).commitNow(); // as a pager drops a page's view
        fragments.beginTransaction().attach(fragment).commitNow();

        EventBus.getDefault().post(new PositionEvent(1002)); // "tomorrow"
        // No looper turn runs between post and check, so selectedPosition must be set during post;
        // 1002 gives position 3 here.
        assertEquals(Integer.valueOf(3), fragment.selectedPosition);
    }

    @Test
    public void anotherCityIsAskedForWithoutTheCoordinatesOfTheLastOne() throws Exception {
        Weather15DayFragment fragment = open();
        fragment.cityName = "北京"; // the page shows Beijing, with its saved coordinates
        fragment.cityCode = "101010100";
        fragment.latitude = "39.90";
        fragment.longitude = "116.40";
        String[] sent = new String[2];
        // The static client is replaced by one that records the coordinates it is sent, and it is
        // cleared again in finally.
        unnamed.WeatherApiClient.sInstance = new unnamed.WeatherApiClient() {
            @Override
            public void fetchPageConfig(String code, String lat, String lng, int type, IResponse<PageConfigBean> back) {
                sent[0] = lat;
                sent[1] = lng;
            }
        };
        try {
            fragment.setUserVisibleHint(true); // shown again: without the location permission, the default city
        } finally {
            unnamed.WeatherApiClient.sInstance = null;
        }
        // If no request were made, sent would stay null and these checks would fail, so they also
        // prove a request went out with empty coordinates.
        assertEquals("", sent[0]);
        assertEquals("", sent[1]);
    }
}
