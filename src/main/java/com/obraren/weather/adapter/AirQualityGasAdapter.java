/*
 * Lists the single pollutant readings of a real-time air report, one row per RealTimeBean.GasBean.
 * createItemHolder inflates the item layout, and the holder looks up the name, symbol, value and
 * indicator views. onBindViewHolder copies the bean at the same index into them. As in the other
 * lists, getItemCount returns itemCount, which must not exceed gases.size().
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class AirQualityGasAdapter extends RecyclerView.Adapter {

    /**
     * Readings shown in order, read by position in onBindViewHolder.
     */
    public List<RealTimeBean.GasBean> gases = new ArrayList<>();

    /**
     * Row count given to RecyclerView; it must be set along with gases and stay within its size.
     */
    public int itemCount;

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    public AirQualityGasViewHolder createItemHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AirQualityGasViewHolder(
                inflater.inflate(R.layout.air_quality_gas_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AirQualityGasViewHolder viewHolder = (AirQualityGasViewHolder) holder;
        RealTimeBean.GasBean gasBean = gases.get(position);
        viewHolder.infoView.setText(gasBean.name);
        viewHolder.titleView.setText(gasBean.symbol);
        // The pattern comes from StringDecoder. Locale.CHINA fixes the number formatting whatever
        // the device locale is, so the same value always renders the same way.
        viewHolder.valueView.setText(String.format(Locale.CHINA, StringDecoder.decode("FFU="), gasBean.value));
        // The indicator colour is picked from the reading with the same mapper as the forecast and
        // ranking rows.
        WeatherResourceMapper.setAqiBackground(viewHolder.qualityView, gasBean.value, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    public static class AirQualityGasViewHolder extends RecyclerView.ViewHolder {

        public TextView infoView;
        public TextView titleView;
        public TextView valueView;
        public View qualityView;

        public AirQualityGasViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.tv_info);
            titleView = itemView.findViewById(R.id.tv_title);
            valueView = itemView.findViewById(R.id.tv_gas_num);
            qualityView = itemView.findViewById(R.id.view_gas_quality);
        }
    }
}
