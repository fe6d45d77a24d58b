/*
 * RecyclerView adapter for rows of the mine ad list. onCreateViewHolder passes to
 * createItemHolder, which inflates layout_mine_ad_item and builds a holder with a null ad unit id.
 * getItemCount returns 0, so the RecyclerView never asks for a row to be bound.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

public class MineAdListAdapter extends RecyclerView.Adapter {
    @NonNull
    public MineAdViewHolder createItemHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MineAdViewHolder(
                inflater.inflate(R.layout.layout_mine_ad_item, parent, false),null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MineAdViewHolder viewHolder = (MineAdViewHolder) holder;
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }



    @Override
    public int getItemCount() {
        // With zero rows, RecyclerView never calls onBindViewHolder or onCreateViewHolder.
        return 0;
    }

    public static class MineAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Divider view kept as a field; the title and icon views are only looked up in the
         * constructor.
         */
        public View bottomLineView;

        public MineAdViewHolder(View itemView, String adUnitId) {
            super(itemView);
            TextView titleView = itemView.findViewById(R.id.item_tv_title);
            ImageView iconView = itemView.findViewById(R.id.item_iv_icon);
            bottomLineView = itemView.findViewById(R.id.view_bottom_line);
        }
    }
}
