/*
 * Holds the views of a rain reminder row: text, background image, icon, Lottie animation and a
 * stop-rain icon. Each is looked up once by id so binding code can set them directly. The whole
 * row sends its clicks to one shared listener.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.weather.R;

import unnamed.RainReminderClickListener;

public class WeatherRainReminderHolder extends RecyclerView.ViewHolder {

    public TextView rainReminderText;
    public ImageView rainReminderBg;
    public ImageView rainReminderIcon;
    public LottieAnimationView rainReminderLottie;
    public ImageView stopRainIcon;

    public static final int DEFAULT_TYPE = 0;

    public WeatherRainReminderHolder(View itemView) {
        super(itemView);
        rainReminderText = itemView.findViewById(R.id.tv_WeatherRainReminderText);
        rainReminderBg = itemView.findViewById(R.id.iv_WeatherRainReminderBg);
        rainReminderIcon = itemView.findViewById(R.id.iv_WeatherRainReminder);
        rainReminderLottie = itemView.findViewById(R.id.lottie_WeatherRainReminderBg);
        stopRainIcon = itemView.findViewById(R.id.iv_stop_the_rain);
        // The single shared INSTANCE holds no reference to this holder, so any per-row data must
        // come from the clicked view.
        itemView.setOnClickListener(RainReminderClickListener.INSTANCE);
    }
}
