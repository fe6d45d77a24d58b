/*
 * Builds header rows for a RecyclerView. onCreateViewHolder inflates
 * layout_weather_header_holder_muit_adapter for every view type and wraps it in HeaderViewHolder.
 * The holder resolves the warning image, warning-tips layouts, root layout and temperature texts
 * once, so later binds reach them through its public fields.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

public class WeatherHeaderHolderNew2Adapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHeaderHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        throw null;
    }

    @NonNull
    public HeaderViewHolder createHeaderHolder(@NonNull ViewGroup parent) {
        LayoutInflater factory = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // supplies layout params for the inflated root.
        return new HeaderViewHolder(factory.inflate(R.layout.layout_weather_header_holder_muit_adapter, parent, false));
    }

    /**
     * A field stays null when the inflated layout lacks its id, since findViewById returns null
     * then.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout norWarningImgBg;
        public ImageView norWarningImg;
        public LinearLayout norWarningTipsLayout, warningTipsLayout;
        public LinearLayout rootLayout;
        public TextView warningTipsText;
        public TextView temperatureUpDownText;
        public TextView temperatureMuitText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            norWarningImg = itemView.findViewById(R.id.iv_nor_waring_img);
            warningTipsText = itemView.findViewById(R.id.tv_waring_tips_text);

            rootLayout = itemView.findViewById(R.id.csl_root);
            norWarningTipsLayout = itemView.findViewById(R.id.ll_nor_warning_tips);
            warningTipsLayout = itemView.findViewById(R.id.ll_waring_tips);
            temperatureUpDownText = itemView.findViewById(R.id.tv_temperature_upDown);
            temperatureMuitText = itemView.findViewById(R.id.tv_temperature_muit);
            // A view of another type under this id fails here with ClassCastException.
            norWarningImgBg = (LinearLayout) itemView.findViewById(R.id.ll_nor_warning_img_bg);
        }
    }
}
