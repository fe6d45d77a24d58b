/*
 * Shows hot-city choices as a RecyclerView list of names, where entry 0 stands for the current
 * location and entries marked selected get the highlighted outline. Each bound row gets a
 * HotCityClickListener holding its CityInfo and position. On click, that listener reaches the
 * search screen through the adapter's listener, which must be a CityHotClickListener whose
 * activity field it reads. Entry 0 starts a location request that feeds the screen's view model.
 * Other entries return the name as the activity result, publish the CityInfo to shared live data,
 * or save the city through the repository, depending on the screen's flags.
 */
package com.obraren.weather.citymanager.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.viewmodel.CitySearchViewModel;

import java.util.ArrayList;
import java.util.List;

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

public class CityHotAdapter extends RecyclerView.Adapter {

	/**
	 * Marker type with no methods; the click handler casts any non-null instance to
	 * CityHotClickListener, so any other implementation throws ClassCastException on the first
	 * click of an unselected row.
	 */
	public interface CityHotItemListener {

	}

	/**
	 * Stays null until the owner sets it; while null, clicks on unselected rows do nothing except
	 * track the click.
	 */
	public CityHotItemListener listener;
	/**
	 * Backing rows; the bind and click positions index straight into it, so index 0 must hold the
	 * current-location entry.
	 */
	public List<CityInfo> cityList = new ArrayList<>();

	public class CityHotViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public ImageView locationIcon;
		public LinearLayout rootLayout;

		public CityHotViewHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.tv_cityName);
			locationIcon = itemView.findViewById(R.id.iv_location);
			rootLayout = itemView.findViewById(R.id.item_root);
		}
	}

	/**
	 * Not an override; onCreateViewHolder delegates here, inflating item_cityname without
	 * attaching it so the RecyclerView can add it itself.
	 */
	@NonNull
	public CityHotViewHolder createViewHolder(@NonNull ViewGroup parent) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false);
		return new CityHotViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CityHotViewHolder cityHotHolder = (CityHotViewHolder) holder;
		CityInfo info = cityList.get(position);
		cityHotHolder.nameView.setText(info.getName__cn());

		// The first entry is the current-location item
		if (position == 0) {
			cityHotHolder.locationIcon.setVisibility(View.VISIBLE);
			cityHotHolder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
		}

		// Selected cities reuse the same outline drawable as the location entry, so both look
		// highlighted.
		if (info.isSeleted()) {
			cityHotHolder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
		}

		// A fresh listener on every bind captures this row's CityInfo and position as they are at
		// bind time.
		cityHotHolder.itemView.setOnClickListener(new HotCityClickListener(this, info, position));
	}

	@Override
	public int getItemCount() {
		return cityList.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return createViewHolder(viewGroup);
	}

	/**
	 * Static nested class, so it reaches the adapter only through its own field.
	 */
	public static class HotCityClickListener implements View.OnClickListener {
		public final CityHotAdapter adapter;
		public final CityInfo info;
		public final int position;

		public HotCityClickListener(CityHotAdapter adapter, CityInfo info, int position) {
			this.adapter = adapter;
			this.info = info;
			this.position = position;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			// Already-selected cities stop here after a toast, so they are never added a second
			// time; the click is still tracked before returning.
			if (info.isSeleted()) {
				ToastUtils.showSingleToast(AppContextHolder.Component.rootView.getContext(),
						StringDecoder.decode(""));
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			}
			CityHotAdapter.CityHotItemListener listener = adapter.listener;
			if (listener != null) {
				String cityName = info.getName__cn();
				// The cast relies on the adapter's listener being a CityHotClickListener.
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
					// backToastEnabled takes precedence over cityArg: the chosen name goes back to
					// the caller with result code 2 under extraAuxKey.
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
						// Otherwise the row's code, province, district and name are added through
						// the repository asynchronously, with a CitySelectListener built on the
						// activity as the callback.
						String cityCode = adapter.cityList.get(position).getCityCode();
						String province = adapter.cityList.get(position).getProvince();
						String districtCn = adapter.cityList.get(position).getDistrict_cn();
						String selectedName = adapter.cityList.get(position).getName__cn();
						CityRepository.getInstance(AppContextHolder.Component.rootView.getContext())
								.addCityAsync(cityCode, province, districtCn, selectedName, Boolean.FALSE, new CitySelectListener(activity));
					}
				}
			}
			// Reached on every path except the early return above, which does its own tracking.
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}
}
