package com.obraren.weather.citymanager.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import unnamed.AppContextHolder;
import unnamed.CityHotClickListener;
import unnamed.CitySearchLocationListener;
import unnamed.CitySelectListener;
import unnamed.EventTracker;
import unnamed.LiveDataStore;
import unnamed.LocationHelper;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.CityRepository;

public class CityHotAdapter$1 implements View.OnClickListener {
	public final CityHotAdapter adapter;
	public final CityInfo info;
	public final int position;

	public CityHotAdapter$1(CityHotAdapter adapter, CityInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		if (info.isSeleted()) {
			ToastUtils.showSingleToast(AppContextHolder.Component.rootView.getContext(),
					StringDecoder.decode(""));
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		CityHotAdapter.CityHotItemListener listener = adapter.listener;
		if (listener != null) {
			String cityName = info.getName__cn();
			CitySearchActivity activity = ((CityHotClickListener) listener).activity;
			Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + cityName);
			EventTracker.onEvent(StringDecoder.decode(""));
			StatsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
					StringDecoder.decode(""));
			if (position == 0) {
				// The first entry locates the user instead of picking a city
				CitySearchViewModel viewModel = activity.viewModel;
				AppContextHolder.Component.rootView.getContext();
				LocationHelper.getInstance().requestLocation(new CitySearchLocationListener(viewModel));
				StatsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
						StringDecoder.decode(""));
			} else {
				StatsTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
						StringDecoder.decode(""));
				if (activity.backToastEnabled) {
					String selectedName = adapter.cityList.get(position).getName__cn();
					Intent intent = new Intent();
					intent.putExtra(CitySearchActivity.extraAuxKey, selectedName);
					activity.setResult(2, intent);
					activity.finish();
				} else if (!TextUtils.isEmpty(activity.cityArg)) {
					LiveDataStore.Holder.INSTANCE.getLiveData(StringDecoder.decode(""))
							.setValue(adapter.cityList.get(position));
					activity.finish();
				} else {
					String cityCode = adapter.cityList.get(position).getCityCode();
					String province = adapter.cityList.get(position).getProvince();
					String districtCn = adapter.cityList.get(position).getDistrict_cn();
					String selectedName = adapter.cityList.get(position).getName__cn();
					CityRepository.getInstance(AppContextHolder.Component.rootView.getContext())
							.addCityAsync(cityCode, province, districtCn, selectedName, Boolean.FALSE, new CitySelectListener(activity));
				}
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
