/*
 * Shows a ranked list of cities by air-quality index. For each AqiRankBean, onBindViewHolder
 * writes the rank, city, province and index into views that the holder found once in
 * createItemHolder's inflated layout. It also shows a marker only on the user's location city and
 * attaches a click listener that carries that row's bean. getItemCount returns itemCount, which
 * callers keep in step with rankings.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CityClickListener2;
import unnamed.WeatherResourceMapper;

public class AirQualityTopAdapter extends RecyclerView.Adapter {

    /**
     * Ranking rows, indexed by adapter position.
     */
    public List<AqiRankBean> rankings = new ArrayList<>();

    /**
     * Row count given to RecyclerView; it must not exceed rankings.size().
     */
    public int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    public AirQualityTopViewHolder createItemHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AirQualityTopViewHolder(
                inflater.inflate(R.layout.air_quality_top_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AirQualityTopViewHolder viewHolder = (AirQualityTopViewHolder) holder;
        AqiRankBean rankBean = rankings.get(position);

        // String.valueOf keeps the rank as text; passing the int straight to setText would be
        // taken as a resource id.
        viewHolder.sortView.setText(String.valueOf(rankBean.sort));
        viewHolder.cityView.setText(rankBean.city);
        viewHolder.provinceView.setText(rankBean.prov);
        viewHolder.aqiView.setText(rankBean.aqi + "");
        // Both branches are set on every bind because holders are recycled. Without the GONE
        // branch, a row reused from the location city would keep its marker, and GONE also frees
        // the marker's space.
        viewHolder.iconView.setVisibility(rankBean.isLocationCity ? View.VISIBLE : View.GONE);

        // A fresh listener is made on each bind, so a recycled row reports the bean it now shows,
        // not the one it was first bound with.
        viewHolder.itemView.setOnClickListener(new CityClickListener2(rankBean));
        WeatherResourceMapper.setAqiBackground(viewHolder.lineView, rankBean.aqi, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public static class AirQualityTopViewHolder extends RecyclerView.ViewHolder {

        public TextView sortView;
        public TextView cityView;
        public TextView provinceView;
        public TextView aqiView;
        public View lineView;
        public View iconView;

        public AirQualityTopViewHolder(View itemView) {
            super(itemView);
            sortView = itemView.findViewById(R.id.tv_sort_num);
            cityView = itemView.findViewById(R.id.tv_city_name);
            provinceView = itemView.findViewById(R.id.tv_province_name);
            aqiView = itemView.findViewById(R.id.tv_aqi);
            lineView = itemView.findViewById(R.id.view_air_quality);
            iconView = itemView.findViewById(R.id.view_icon);
        }
    }
}
