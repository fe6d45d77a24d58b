package com.obraren.weather.citymanager.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CityManagerAdapter$1 implements View.OnClickListener {
	public final CityManagerAdapter adapter;
	public final int position;

	public CityManagerAdapter$1(CityManagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		if (adapter.itemClickListener != null && adapter.editMode) {
			adapter.itemClickListener.onClick(position);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
