package com.obraren.weather.citymanager.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CityManagerAdapter$3 implements View.OnClickListener {
	public final CityManagerAdapter adapter;
	public final int position;

	public CityManagerAdapter$3(CityManagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		adapter.hasRemindSet = Boolean.TRUE;
		for (int i = 0; i < adapter.cityList.size(); i++) {
			if (i == position) {
				adapter.cityList.get(i).setRemind(true);
				CityManagerAdapter.RemindListener remindListener = adapter.remindListener;
				if (remindListener != null) {
					remindListener.onClick(i);
				}
			} else {
				adapter.cityList.get(i).setRemind(false);
			}

			adapter.notifyDataSetChanged();
		}

		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
