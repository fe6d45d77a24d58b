/*
 * Looks up a video row's JzvdStd player and its time text once, so binding code can use the fields
 * instead of repeating findViewById.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.obraren.weather.R;

public class WeatherVideoHolder extends RecyclerView.ViewHolder {
    public JzvdStd videoPlayer;
    public TextView videoTimeText;

    public WeatherVideoHolder(@NonNull View itemView) {
        super(itemView);
        FrameLayout videoLayout = itemView.findViewById(R.id.fl_video);
        videoTimeText = itemView.findViewById(R.id.tv_video_time);
        videoPlayer = itemView.findViewById(R.id.nice_video_player);
    }
}
