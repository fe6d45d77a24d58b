package com.obraren.weather;

import android.text.TextUtils;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.SharedPrefsStore;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class AirQualityFragment$3 implements View.OnClickListener {
    public final AirQualityFragment fragmentt;

    public AirQualityFragment$3(AirQualityFragment fragmentt) {
        this.fragmentt = fragmentt;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        fragmentt.recyclerView.scrollToPosition(0);

        String qualityTitle = SharedPrefsStore.getStringFromOtherPrefs(fragmentt.context, fragmentt.cityName);
        if (!TextUtils.isEmpty(qualityTitle)) {
            fragmentt.actionBar.setTitle(fragmentt.cityName + " " + qualityTitle);
        } else {
            fragmentt.actionBar.setTitle(fragmentt.cityName);
        }
        StatsTracker.trackEvent(StringDecoder.decode(""));
        fragmentt.backText.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
