package com.obraren.weather.citymanager.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextHolder;
import unnamed.CityDeleteEvent;
import unnamed.CityInfoDeleter;
import unnamed.CityInfoObserver;
import unnamed.CityRepository;

public class CityManagerAdapter$2 implements View.OnClickListener {
	public final CityManagerAdapter adapter;
	public final CityInfo info;
	public final int position;

	public CityManagerAdapter$2(CityManagerAdapter adapter, CityInfo info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		CityRepository repo = CityRepository.getInstance(AppContextHolder.Component.rootView.getContext());
		String cityName = info.getName__cn();
		CityRepository.CityInfoCallback callback = new CityRepository.CityInfoCallback() {
			@Override
			public void onSaved(CityInfo cityInfo) {
				EventBus.getDefault().post(new CityDeleteEvent());
				adapter.cityList.remove(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailed(String errMsg) {

			}
		};
		// Delete on the io thread, report the result on the main thread
		Observable.create(new CityInfoDeleter(repo, cityName)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CityInfoObserver(repo, callback));
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
