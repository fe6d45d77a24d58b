package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

public class CityHotAdapter extends RecyclerView.Adapter {

	public interface CityHotItemListener {

	}

	public CityHotItemListener listener;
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

		if (info.isSeleted()) {
			cityHotHolder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
		}

		cityHotHolder.itemView.setOnClickListener(new CityHotAdapter$1(this, info, position));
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
}
