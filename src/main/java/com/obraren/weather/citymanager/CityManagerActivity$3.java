package com.obraren.weather.citymanager;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CityManagerActivity$3 implements View.OnClickListener {
    public final CityManagerActivity activity;

    public CityManagerActivity$3(CityManagerActivity host) {
        this.activity = host;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        CityManagerActivity host = this.activity;
        host.editing = true;
        CityManagerActivity.rotateView(host, v);
        this.activity.viewModel.loadCities();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
