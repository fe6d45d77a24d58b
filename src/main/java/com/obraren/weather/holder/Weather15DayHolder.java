/*
 * Sets up the 15-day forecast row: a horizontal inner list with its own adapter, plus a scroll
 * listener that is given this holder.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather15DayAdapter;

import unnamed.Weather15DayScrollListener;

public class Weather15DayHolder extends RecyclerView.ViewHolder {

    public Weather15DayAdapter adapter;

    /**
     * Field initialisers run after super(itemView) and before the constructor body, so itemView is
     * already set here.
     */
    public RecyclerView contentRecyclerView = itemView.findViewById(R.id.content_recycler_view);

    public TextView goDetailView;

    public Weather15DayHolder(View itemView) {
        super(itemView);
        TextView adMarqueeView = itemView.findViewById(R.id.tv_ad_marquee);
        ImageView closeView = itemView.findViewById(R.id.iv_close);
        goDetailView = itemView.findViewById(R.id.tv_go_detail);
        // Horizontal and not reversed, so days run left to right.
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new Weather15DayAdapter();
        contentRecyclerView.setAdapter(adapter);
        contentRecyclerView.addOnScrollListener(new Weather15DayScrollListener(this));
    }
}
