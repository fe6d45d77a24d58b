/*
 * Holds the views of the air-quality header row in a recycler list. The constructor looks up the
 * container, dial plate, advice and description text views once. It also sets up an inner grid
 * whose adapter is created here and exposed, so binding code can fill it with gas readings.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.AirQualityGasAdapter;
import com.obraren.weather.view.AqDialPlateView;

/**
 * 空气质量头部布局
 */
public class AirQualityHeader extends RecyclerView.ViewHolder {

    public ConstraintLayout headContainer;
    public AqDialPlateView dialPlate;
    public TextView travelAdviceView;
    public RecyclerView gasRecyclerView;
    public AirQualityGasAdapter gasAdapter;
    public TextView aqiDescView;

    public AirQualityHeader(@NonNull View itemView) {
        super(itemView);
        headContainer = itemView.findViewById(R.id.ll_head_contain);
        // The background is set as soon as the container is found, so the header shows it before
        // any data is bound.
        headContainer.setBackgroundResource(R.drawable.bg_air_ff89d674_ff48c852);
        dialPlate = itemView.findViewById(R.id.aq_plate);
        travelAdviceView = itemView.findViewById(R.id.tv_travel_advice);
        gasRecyclerView = itemView.findViewById(R.id.gas_recycler_view);
        // Three spans per row, so gas items wrap into rows of three; six items take two rows.
        gasRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

        gasAdapter = new AirQualityGasAdapter();
        gasRecyclerView.setAdapter(gasAdapter);
        aqiDescView = itemView.findViewById(R.id.tv_air_aqi_desc);
    }
}
