/*
 * Shows the current weather for one city. onCreate binds the layout's views and styles the action
 * bar with the city name and an optional district. It then shows a loading dialog and requests
 * real-time data for locationKey, giving the response handler this activity. cityName and
 * locationKey are read as @Autowired fields and stay null unless injected before onCreate.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.ActivityFinishClickListener;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherApiClient;
import unnamed.WeatherRealTimeResponse;

@Route(path = "/weather/WeatherRealTimeActivity")
public class WeatherRealTimeActivity extends BaseLoadingActivity {

    /**
     * Filled from the launch intent's extras by the generated injector; null if the extra was
     * never supplied.
     */
    @Autowired
    public String cityName;
    @Autowired
    public String locationKey;

    public CommonActionBar actionBar;
    public TextView timeText;
    public TextView temperatureText;
    public ImageView weatherIcon;
    public TextView descriptionText;
    public TextView travelAdviceText;
    public TextView sensibleTempText;
    public TextView uvText;
    public TextView humidityText;
    public TextView kpaText;
    public TextView windInfoText;
    public TextView visibilityText;
    public TextView sunriseText;
    public TextView sunsetText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_info_activity);

        actionBar = findViewById(R.id.actionbar);
        timeText = findViewById(R.id.tv_weather_time);
        temperatureText = findViewById(R.id.tv_temperature);
        weatherIcon = findViewById(R.id.iv_weather_icon);
        descriptionText = findViewById(R.id.tv_weather_description);
        travelAdviceText = findViewById(R.id.tv_travel_advice);
        sensibleTempText = findViewById(R.id.tv_sensible_temperature);
        uvText = findViewById(R.id.tv_uv);
        humidityText = findViewById(R.id.tv_humidity);
        kpaText = findViewById(R.id.tv_kpa);
        windInfoText = findViewById(R.id.tv_wind_info);
        visibilityText = findViewById(R.id.tv_visibility);
        sunriseText = findViewById(R.id.tv_sunrise);
        sunsetText = findViewById(R.id.tv_sunset);

        actionBar.applyStatusBarPadding();

        actionBar.setTitle(cityName);

        // The city name doubles as the key for a district name in a second preferences store. For
        // example, city "A" with stored district "B" gives the title "A B", while an empty or
        // missing value leaves just "A".
        String districtName = SharedPrefsStore.getStringFromOtherPrefs(this, cityName);
        if (!TextUtils.isEmpty(districtName)) {
            actionBar.setTitle(cityName + " " + districtName);
        } else {
            actionBar.setTitle(cityName);
        }

        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        actionBar.setActionBarBackgroundColor(StringDecoder.decode(""));
        actionBar.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info);
        ImageView backButton = actionBar.getBackButton();
        // Clearing the padding leaves the margins set below as the only offset around the arrow.
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);

        // The cast assumes the back button's parent is a RelativeLayout; the margin values are raw
        // pixels, not dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        params.leftMargin = 10;
        params.bottomMargin = 10;
        backButton.setLayoutParams(params);
        actionBar.setBackButtonOnClickListener(new ActivityFinishClickListener(this));
        actionBar.setBackButtonOnClickListener(new ActivityFinishClickListener(this));

        // The dialog is shown before the request starts, so it is already visible while the fetch
        // runs.
        showLoadingDialog();
        WeatherApiClient.getInstance().fetchRealTimeWeather(locationKey, null, null, new WeatherRealTimeResponse(this));
    }
}
