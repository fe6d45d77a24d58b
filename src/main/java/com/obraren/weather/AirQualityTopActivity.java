/*
 * Shows a ranking of cities by air quality index and marks the user's location city. onCreate
 * wires the views and action bar, then sends one ranking request whose callback pairs
 * AirQualityResponse2 with the weather client in UiThreadResponse4. refreshRanking sorts a ranking
 * list in the chosen direction, numbers the rows, fills the max and min summary cards and hands
 * the list to the adapter.
 */
package com.obraren.weather;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityTopAdapter;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.Collections;
import java.util.List;

import unnamed.AirQualityExpandClickListener;
import unnamed.AirQualityFinishListener;
import unnamed.AirQualityResponse2;
import unnamed.AppHelper;
import unnamed.AqiRankComparator;
import unnamed.DateUtilsKt;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.UiThreadResponse4;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;

@Route(path = "/weather/AirQualityTopActivity")
public class AirQualityTopActivity extends BaseLoadingActivity {

    /**
     * The injector fills both fields from Intent extras; locationCityCode picks the row flagged as
     * the location city.
     */
    @Autowired
    public String cityName;

    @Autowired
    public String locationCityCode;

    public CommonActionBar actionBar;
    public RecyclerView recyclerView;
    public TextView maxCityName;
    public TextView maxCityAqi;
    public TextView minCityName;
    public TextView minCityAqi;
    public TextView menuText;

    public ImageView sortButton;

    public AirQualityTopAdapter adapter;

    /**
     * Holds the list index of the location city from the last refresh, and keeps its old value
     * when no row matches.
     */
    public boolean isSorted;
    public int locationIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_top_activity);

        actionBar = findViewById(R.id.actionbar);
        maxCityName = findViewById(R.id.tv_max_city_name);
        maxCityAqi = findViewById(R.id.tv_max_city_aqi);
        minCityName = findViewById(R.id.tv_min_city_name);
        minCityAqi = findViewById(R.id.tv_min_city_aqi);
        sortButton = findViewById(R.id.iv_sort);

        recyclerView = findViewById(R.id.content_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new AirQualityTopAdapter();
        recyclerView.setAdapter(adapter);

        actionBar.applyStatusBarPadding();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        menuText = actionBar.getMenu();
        menuText.setVisibility(View.VISIBLE);
        menuText.setTextColor(Color.parseColor(StringDecoder.decode("")));
        // The menu shows today's date through a format pattern, at 14sp.
        menuText.setText(String.format(StringDecoder.decode(""), DateUtilsKt.getToday()));
        menuText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        actionBar.setBackButtonOnClickListener(new AirQualityFinishListener(this));

        sortButton.setOnClickListener(new AirQualityExpandClickListener(this));

        showLoadingDialog();
        WeatherApiClient client = WeatherApiClient.getInstance();
        AirQualityResponse2 response = new AirQualityResponse2(this);
        WeatherApi.getInstance();
        UiThreadResponse4 callback = new UiThreadResponse4(client, response);
        AppHelper.createRequest(StatsTracker.getRequestUrl(StringDecoder.decode(""))).execute(callback);
    }

    public final void refreshRanking(List<AqiRankBean> rankings, boolean sorted) {
        // A null or empty list leaves the summary cards and the adapter unchanged.
        if (rankings == null || rankings.isEmpty()) {
            return;
        }
        Collections.sort(rankings, new AqiRankComparator(this, sorted));

        final int size = rankings.size();
        for (int i = 0; i < size; i++) {
            AqiRankBean rankingBean = rankings.get(i);
            // Rank 1 always goes to the entry shown as the maximum. With size 5 and sorted true,
            // index 4 gets 5-4=1 and index 0 gets 5; unsorted, index 0 gets 1.
            rankingBean.sort = sorted ? size - i : i + 1;
            // Every matching row is flagged, but if several rows match, the last one sets
            // locationIndex.
            if (rankingBean.cityCode.equals(locationCityCode)) {
                rankingBean.isLocationCity = true;
                locationIndex = i;
            } else {
                rankingBean.isLocationCity = false;
            }
        }

        // The sort direction flips the list, so the max card reads the last entry when sorted and
        // the first otherwise; the min card does the opposite.
        AqiRankBean maxCityRanking = rankings.get(sorted ? rankings.size() - 1 : 0);
        maxCityName.setText(maxCityRanking.city);
        maxCityAqi.setText(String.format(StringDecoder.decode(""), maxCityRanking.aqi));

        AqiRankBean minCityRanking = rankings.get(sorted ? 0 : rankings.size() - 1);
        minCityName.setText(minCityRanking.city);
        minCityAqi.setText(String.format(StringDecoder.decode(""), minCityRanking.aqi));

        adapter.rankings = rankings;
        adapter.itemCount = rankings.size();
        adapter.notifyDataSetChanged();
        // Scrolls to one row above the location city. For example, index 6 scrolls to 5, and index
        // 0 or 1 scrolls to the top.
        recyclerView.scrollToPosition(locationIndex > 1 ? locationIndex - 1 : 0);
    }
}
