/*
 * Opens the air quality page through its route, waits while its network requests fail and the
 * loading dialog closes, and then feeds the page's handlers canned answers to check the title bar
 * and the rows. open() takes the intent the route records on the application and drives the
 * activity lifecycle step by step. row() makes and binds a single list row without a layout pass.
 * The second test sends the realtime answer through JsonResponseListener5 with
 * AirQualityResponseHandler and the 15-day answer through ForecastResponseHandler.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.List;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AirQualityResponseHandler;
import unnamed.ForecastResponseHandler;
import unnamed.JsonResponseListener5;
import unnamed.VolleyRequester;

/** The air quality page of a city, opened by its route; its server is out of reach. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityActivityTest {

    /**
     * Under Robolectric, navigation from the application context only records the started intent;
     * that intent then builds the page, so the route's extras reach it.
     */
    private static AirQualityActivity open() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build("/weather/AirQualityActivity")
                .withString("cityName", "北京").withString("areaCode", "101010100").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        // not laid out: the list's header (its AQI dial) parses an erased colour (Color.parseColor(""))
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        // Polls at most 200 times: each pass advances the main looper by 100 ms and sleeps 20 ms
        // so the request threads can post their failures. It stops as soon as the dialog closes,
        // and at worst covers 20 s of looper time.
        for (int i = 0; i < 200 && activity.loadingDialog.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A final idle runs whatever the last step posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Makes and binds one row of the page's list as the list does (the header row can't be made: see open). */
    private static RecyclerView.ViewHolder row(AirQualityActivity activity, int position) {
        // Takes the view type from the adapter for that position, so the holder is the one the
        // list itself would create there.
        RecyclerView.ViewHolder holder = activity.adapter.createViewHolder(activity.recyclerView,
                activity.adapter.getItemViewType(position));
        activity.adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theRouteOpensThePageOfTheCityAndTheFailedRequestsEndTheLoading() throws Exception {
        AirQualityActivity activity = open();

        // The title comes from the cityName extra set on the route.
        assertEquals("北京", activity.actionBar.getTitle());
        assertFalse(activity.loadingDialog.isShowing());
        // header, ranking, 15 days, ad, detail, ad, gap
        assertEquals(7, activity.adapter.getItemCount());
    }

    @Test
    public void theAnswersReadByTheProgramReachTheTitleBarAndTheRows() throws Exception {
        AirQualityActivity activity = open();
        String json = "{\"data\":{\"aqi\":135,\"pm25\":98,\"pm10\":120,\"so2\":7,\"no2\":40,\"co\":1,\"o3\":60,"
                + "\"forecastKeypoint\":\"轻度污染\",\"aqiSuggestMeasures\":\"减少户外活动\","
                + "\"aqiList\":[{\"avg\":135,\"min\":90,\"max\":160}]}}";

        // Passes the JSON object straight to the listener's onResponse, as a completed request
        // would.
        new JsonResponseListener5(new VolleyRequester(ApplicationProvider.getApplicationContext()),
                new AirQualityResponseHandler(activity)).onResponse(new JSONObject(json));

        // The aqi field of the answer, 135, ends up on the adapter's realtime data.
        assertEquals(135, activity.adapter.getRealTimeData().aqi);
        assertEquals("北京", activity.adapter.getCityName());
        // Checks the drawable the title bar was created from, which the page picks for an AQI of
        // 135.
        assertEquals(R.drawable.bg_air_ffffc546_ffffb823, shadowOf(activity.actionBar.getBackground()).getCreatedFromResId());

        // Three days with average AQIs of 40, 135 and 60, so the bound row can be told apart from
        // the others.
        List<Forecast15DayBean> days = JSON.parseArray("[{\"date\":\"2024-06-01\",\"aqi\":{\"avg\":40,\"avgDesc\":\"优\"}},"
                + "{\"date\":\"2024-06-02\",\"aqi\":{\"avg\":135,\"avgDesc\":\"轻度污染\"}},"
                + "{\"date\":\"2024-06-03\",\"aqi\":{\"avg\":60,\"avgDesc\":\"良\"}}]", Forecast15DayBean.class);
        new ForecastResponseHandler(activity).onSuccess(days);
        // Position 2 of the page's list is the 15-day row, following the item order checked in the
        // first test.
        RecyclerView forecast = row(activity, 2).itemView.findViewById(R.id.forecast_recycler_view);
        assertEquals(3, forecast.getAdapter().getItemCount()); // one a day
        RecyclerView.ViewHolder day = forecast.getAdapter().createViewHolder(forecast, 0);
        // Binds the middle day (avg 135), so its number, its description and its colour drawable
        // must all come from the second entry.
        forecast.getAdapter().bindViewHolder(day, 1);
        assertEquals("135", ((TextView) day.itemView.findViewById(R.id.tv_aq_num)).getText().toString());
        assertEquals("轻度污染", ((TextView) day.itemView.findViewById(R.id.tv_aq_desc)).getText().toString());
        assertEquals(R.drawable.corners_8_solid_ffae03, shadowOf(day.itemView.findViewById(R.id.view_air_quality).getBackground()).getCreatedFromResId());
    }
}
