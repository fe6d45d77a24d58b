/*
 * Lists the user's saved cities for the city manager screen, with row 0 as the current location.
 * On each bind, row 0's name, district and code are overwritten from the stored location. When
 * editMode is true, rows show a temperature range and weather icon; when it is false, they show
 * delete, select and set-remind controls. Deleting runs the repository removal on the io scheduler
 * and, on success, posts CityDeleteEvent on EventBus and drops the row. Setting a reminder marks
 * only the clicked city as reminded and notifies remindListener.
 */
package com.obraren.weather.citymanager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppContextHolder;
import unnamed.CityDeleteEvent;
import unnamed.CityInfoDeleter;
import unnamed.CityInfoObserver;
import unnamed.CityRepository;
import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class CityManagerAdapter extends RecyclerView.Adapter {

	/**
	 * Called with the tapped row's position, and only while editMode is true.
	 */
	public interface ItemClickListener {
		void onClick(int position);
	}

	/**
	 * Called with the position that has just become the reminded city.
	 */
	public interface RemindListener {
		void onClick(int position);
	}

	public List<CityInfo> cityList = new ArrayList<>();
	/**
	 * Starts true, so rows first show temperature and weather rather than the delete and remind
	 * controls.
	 */
	public Boolean editMode = Boolean.TRUE;
	/**
	 * Set by any set-remind click; nothing in this adapter clears it.
	 */
	public Boolean hasRemindSet = Boolean.FALSE;
	public ItemClickListener itemClickListener;
	public RemindListener remindListener;
	/**
	 * Keeps the first holder ever bound; RecyclerView may later rebind that holder to another
	 * position, so it need not show row 0.
	 */
	public CityManagerViewHolder firstHolder;

	public class CityManagerViewHolder extends RecyclerView.ViewHolder {

		public TextView addressView;
		public TextView areaView;
		public TextView remindView;
		public TextView setRemindView;
		public ImageView locationIcon;
		public ImageView weatherIcon;
		public ImageView deleteIcon;
		public ImageView selectIcon;
		public TextView temperatureView;


		public CityManagerViewHolder(View itemView) {
			super(itemView);
			addressView = itemView.findViewById(R.id.tv_address);
			areaView = itemView.findViewById(R.id.tv_area);
			remindView = itemView.findViewById(R.id.tv_remind);
			setRemindView = itemView.findViewById(R.id.tv_setremind);
			locationIcon = itemView.findViewById(R.id.iv_location);
			weatherIcon = itemView.findViewById(R.id.iv_weather);
			deleteIcon = itemView.findViewById(R.id.iv_delete);
			selectIcon = itemView.findViewById(R.id.iv_select);
			temperatureView = itemView.findViewById(R.id.tv_temperature);
		}
	}

	@NonNull
	public CityManagerViewHolder createViewHolder(@NonNull ViewGroup parent) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_citys_manager, parent, false);
		return new CityManagerViewHolder(itemView);
	}

	/**
	 * Returns null rather than an empty list, so callers must check for null when there are no
	 * cities.
	 */
	public List<CityInfo> getCityList() {
		return cityList.size() > 0 ? cityList : null;
	}

	/**
	 * Rebinds every row because each row's control visibility depends on the mode.
	 */
	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		CityManagerViewHolder cityManagerHolder = (CityManagerViewHolder) holder;

		if (null == firstHolder) {
			firstHolder = cityManagerHolder;
		}

		CityInfo info = cityList.get(position);

		// The first entry shows the current location
		if (position == 0) {
			// Reads the saved location on every bind; when none is stored, the entry keeps its own
			// name and district.
			LocationModel location = SharedPrefsStore.getLocation(AppContextHolder.Component.rootView.getContext());

			if (location != null) {
				// Writes into the list's CityInfo itself, so later reads of this entry, such as
				// the delete by name, see the location values. The name falls back from POI name
				// to street to district; for example, an empty POI name and street "Main St" gives
				// "Main St".
				info.setName__cn(
						!TextUtils.isEmpty(location.getPoiName()) ? location.getPoiName() :
								!TextUtils.isEmpty(location.getStreet()) ? location.getStreet() :
										location.getDistrict()
				);
				info.setDistrict_cn(location.getDistrict());
				info.setCityCode(location.getAdCode());
			}
			cityManagerHolder.addressView.setText(info.getName__cn());
			cityManagerHolder.areaView.setText(info.getDistrict_cn());
			cityManagerHolder.locationIcon.setVisibility(View.VISIBLE);
			cityManagerHolder.areaView.setVisibility(View.VISIBLE);
		} else {
			// Other rows explicitly hide the district, reminder badge and location icon, because
			// holders bound to row 0 can be reused here.
			cityManagerHolder.addressView.setText(info.getName__cn());
			cityManagerHolder.areaView.setVisibility(View.GONE);
			cityManagerHolder.remindView.setVisibility(View.GONE);
			cityManagerHolder.locationIcon.setVisibility(View.GONE);
		}

		if (editMode) {
			cityManagerHolder.temperatureView.setVisibility(View.VISIBLE);
			cityManagerHolder.weatherIcon.setVisibility(View.VISIBLE);
			cityManagerHolder.deleteIcon.setVisibility(View.GONE);
			cityManagerHolder.setRemindView.setVisibility(View.GONE);
			cityManagerHolder.selectIcon.setVisibility(View.GONE);
		} else {

			// Row 0 hides the delete and select icons with INVISIBLE, which keeps their space,
			// rather than GONE.
			if (position == 0) {
				cityManagerHolder.remindView.setVisibility(View.VISIBLE);
				cityManagerHolder.temperatureView.setVisibility(View.GONE);
				cityManagerHolder.weatherIcon.setVisibility(View.GONE);
				cityManagerHolder.remindView.setVisibility(View.GONE);
				cityManagerHolder.deleteIcon.setVisibility(View.INVISIBLE);
				cityManagerHolder.selectIcon.setVisibility(View.INVISIBLE);
				cityManagerHolder.setRemindView.setVisibility(View.VISIBLE);
			} else {
				cityManagerHolder.remindView.setVisibility(View.GONE);
				cityManagerHolder.temperatureView.setVisibility(View.GONE);
				cityManagerHolder.weatherIcon.setVisibility(View.GONE);
				cityManagerHolder.deleteIcon.setVisibility(View.VISIBLE);
				cityManagerHolder.setRemindView.setVisibility(View.VISIBLE);
				cityManagerHolder.selectIcon.setVisibility(View.VISIBLE);
			}
		}

		// Weather appears only when min, max and weather are all non-null; otherwise both views
		// are hidden even when editMode is true.
		if (info.getMixTemperature() != null && info.getMaxTemperature() != null && info.getWeather() != null) {
			// The format pattern receives the min temperature first, then the max temperature.
			cityManagerHolder.temperatureView.setText(String.format(StringDecoder.decode(""),
					info.getMixTemperature(), info.getMaxTemperature()));

			// Maps the weather value to a drawable id and loads it through Glide using the
			// app-wide context.
			int iconRes = WeatherResourceMapper.getWeatherIconRes(info.getWeather());
			Glide.with(AppContextHolder.Component.rootView.getContext()).load(iconRes).into(cityManagerHolder.weatherIcon);
		} else {
			cityManagerHolder.temperatureView.setVisibility(View.GONE);
			cityManagerHolder.weatherIcon.setVisibility(View.GONE);
		}


		// Each bind installs new listeners capturing this bind's position and CityInfo.
		cityManagerHolder.itemView.setOnClickListener(new ItemViewClickListener(this, position));

		cityManagerHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, info, position));

		cityManagerHolder.setRemindView.setOnClickListener(new SetRemindClickListener(this, position));

		// setOnClickListener above makes setRemindView clickable, so setClickable(false) must come
		// after it for reminded cities. Those cities get the grey "has set" label, plus the
		// reminder badge when editMode is true.
		if (info.isRemind()) {
			cityManagerHolder.setRemindView.setClickable(false);
			if (editMode) {
				cityManagerHolder.remindView.setVisibility(View.VISIBLE);
			}
			cityManagerHolder.setRemindView.setText(R.string.text_has_setremind_tip);
			cityManagerHolder.setRemindView.setBackgroundResource(R.drawable.corner_16_gradient_ffbdbdbd_ffcccccc);
		} else {
			cityManagerHolder.setRemindView.setClickable(true);
			cityManagerHolder.remindView.setVisibility(View.GONE);
			cityManagerHolder.setRemindView.setText(R.string.text_setremind_tip);
			cityManagerHolder.setRemindView.setBackgroundResource(R.drawable.corner_16_gradient_ff218aff_ff17b8ff);
		}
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

	public static class ItemViewClickListener implements View.OnClickListener {
		public final CityManagerAdapter adapter;
		public final int position;

		public ItemViewClickListener(CityManagerAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			// Taps are forwarded only when editMode is true; the click is tracked either way.
			if (adapter.itemClickListener != null && adapter.editMode) {
				adapter.itemClickListener.onClick(position);
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}

	public static class DeleteClickListener implements View.OnClickListener {
		public final CityManagerAdapter adapter;
		public final CityInfo info;
		public final int position;

		public DeleteClickListener(CityManagerAdapter adapter, CityInfo info, int position) {
			this.adapter = adapter;
			this.info = info;
			this.position = position;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			// The repository removal is keyed by the row's name string, not by its city code.
			CityRepository repo = CityRepository.getInstance(AppContextHolder.Component.rootView.getContext());
			String cityName = info.getName__cn();
			// On success, the event goes out on EventBus before the captured CityInfo is removed
			// from the list by equals and the list is redrawn. Failures are ignored and leave the
			// row in place.
			CityRepository.CityInfoCallback callback = new CityRepository.CityInfoCallback() {
				@Override
				public void onSaved(CityInfo cityInfo) {
					EventBus.getDefault().post(new CityDeleteEvent());
					adapter.cityList.remove(info);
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

	public static class SetRemindClickListener implements View.OnClickListener {
		public final CityManagerAdapter adapter;
		public final int position;

		public SetRemindClickListener(CityManagerAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(View view) {
			// Only one city holds the reminder: the loop sets it on the clicked position, clears
			// it on all others, and calls remindListener once for the clicked one.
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
}
