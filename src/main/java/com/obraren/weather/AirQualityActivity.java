/*
 * Shows the air-quality page for one area. onCreate takes areaCode and cityName from routing and
 * falls back to SharedPrefsStore when either is empty. It then builds the action bar and the list
 * and calls loadData. loadData starts a real-time request and a 15-day forecast request, whose
 * handlers receive this activity, then sets the title and wires up the back-to-top button and the
 * list listeners. onNewIntent repeats the fallback and loadData.
 */
package com.obraren.weather;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityAdapter;

import unnamed.AdLogFormatter;
import unnamed.AirQualityCloseListener;
import unnamed.AirQualityResponseHandler;
import unnamed.AirQualityScrollListener;
import unnamed.AirQualityTouchListener;
import unnamed.AppContextHolder2;
import unnamed.Constants;
import unnamed.EventTracker2;
import unnamed.ForecastResponseHandler;
import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StatusBarPaddingTask;
import unnamed.StringDecoder;
import unnamed.UiThreadResponse4;
import unnamed.WeatherApi;
import unnamed.WeatherApiClient;

/**
 * 空气质量页面
 */
@Route(path = "/weather/AirQualityActivity")
public class AirQualityActivity extends BaseLoadingActivity {
    public static final String defaultText = StringDecoder.decode("");
    public CommonActionBar actionBar;//顶部actionBar
    public RecyclerView recyclerView;//列表控件
    public AirQualityAdapter adapter;//列表适配器
    public NewsLinearLayoutManager layoutManager;

    //通过路由传入
    @Autowired
    public String areaCode;

    /**
     * Like areaCode, filled from Intent extras by AirQualityActivity$$ARouter$$Autowired, keeping
     * its current value when the extra is absent.
     */
    @Autowired
    public String cityName;

    public boolean hasLoaded = false;
    public String currentKey = "";
    public int scrollDistance;
    public RelativeLayout backLayout;
    public TextView backText;
    public ImageView backButton;
    public View underLine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_activity);
        String cityNameDf = defaultText;
        // Logs the class name with both routed values before the preference fallback. The
        // identical block below logs them after it, so the two lines show which values were
        // replaced.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(StringDecoder.decode(""));
        AdLogFormatter.appendValue(sb, areaCode, "");
        AdLogFormatter.appendAndLog(sb, cityName, cityNameDf);
        // TextUtils.isEmpty already treats null as empty.
        if (areaCode == null || TextUtils.isEmpty(areaCode)) {
            areaCode = SharedPrefsStore.getStringSetting(AirQualityActivity.this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = SharedPrefsStore.getUserString(AirQualityActivity.this);
        }
        StringBuilder sb1 = new StringBuilder();
        sb1.append(getClass().getSimpleName());
        sb1.append(StringDecoder.decode(""));
        AdLogFormatter.appendValue(sb1, areaCode, "");
        AdLogFormatter.appendAndLog(sb1, cityName, cityNameDf);

        actionBar = findViewById(R.id.actionbar);
        backButton = findViewById(R.id.back_button);
        underLine = findViewById(R.id.title_bar_under_line);
        backButton.setVisibility(View.VISIBLE);
        underLine.setVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        actionBar.applyStatusBarPadding();
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        // This local shadows the field backButton and is the action bar's own button. The field
        // still holds the back_button view that the back-to-top handler shows again.
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        // Margins are in pixels, so 10 is not scaled by screen density.
        lp.leftMargin = 10;
        lp.bottomMargin = 10;
        backButton.setLayoutParams(lp);

        recyclerView = findViewById(R.id.air_quality_recycler_view);
        adapter = new AirQualityAdapter(currentKey, getSupportFragmentManager());
        layoutManager = new NewsLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        backLayout = findViewById(R.id.rl_back);
        backText = findViewById(R.id.tv_back);
        // Posted, so StatusBarPaddingTask runs on the UI thread only after onCreate returns.
        backLayout.post(new StatusBarPaddingTask(this));
        loadData();
        EventTracker2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), Constants.PAGE_AIR_QUALITY);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only empty values are replaced here, using the same fallback as in onCreate.
        if (areaCode == null || TextUtils.isEmpty(areaCode)) {
            areaCode = SharedPrefsStore.getStringSetting(AirQualityActivity.this);
        }
        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = SharedPrefsStore.getUserString(AirQualityActivity.this);
        }
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseAds();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.refreshAds();
        }
    }

    /**
     * 加载数据
     */
    public final void loadData() {
        // The real-time call uses this copy, while the forecast call reads the field. Nothing in
        // between changes it, so both get the same code.
        final String mAreaCode = areaCode;
        showLoadingDialog();
        WeatherApiClient.getInstance().fetchRealTimeWeather(mAreaCode, null, null, new AirQualityResponseHandler(this));
        WeatherApiClient client = WeatherApiClient.getInstance();
        ForecastResponseHandler forecastHandler = new ForecastResponseHandler(this);
        // The forecast goes through WeatherApi, with forecastHandler wrapped in UiThreadResponse4
        // together with the WeatherApiClient instance.
        WeatherApi.getInstance().get15DayForecast(areaCode, null, null, new UiThreadResponse4(client, forecastHandler));

        // The title is cityName alone, or cityName, a space and the stored text when that text is
        // non-empty. For example, "Beijing" and "Chaoyang" give "Beijing Chaoyang".
        String text = SharedPrefsStore.getStringFromOtherPrefs(this, cityName);
        if (!TextUtils.isEmpty(text)) {
            actionBar.setTitle(cityName + " " + text);
        } else {
            actionBar.setTitle(cityName);
        }

        // loadData runs from both onCreate and onNewIntent. Each call replaces the click
        // listeners, because a view holds only one, but appends another touch listener and another
        // scroll listener to recyclerView.
        actionBar.setBackButtonOnClickListener(new AirQualityCloseListener(this));
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Back-to-top: jumps to the first item and restores the title by the same rule,
                // using the application context. It then reports a stats event, hides the
                // back-to-top views and shows the back_button view.
                recyclerView.scrollToPosition(0);
                String text = SharedPrefsStore.getStringFromOtherPrefs(AppContextHolder2.Holder.INSTANCE.getContext(), cityName);
                if (!TextUtils.isEmpty(text)) {
                    actionBar.setTitle(cityName + " " + text);
                } else {
                    actionBar.setTitle(cityName);
                }
                StatsTracker.trackEvent(StringDecoder.decode(""));
                backText.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        recyclerView.addOnItemTouchListener(new AirQualityTouchListener(this));
        recyclerView.addOnScrollListener(new AirQualityScrollListener(this));
    }
}
