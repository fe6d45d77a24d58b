/*
 * Binds the ranking row of the air-quality list. The holder caches the layout and text view, and
 * bindRank writes the rank and total into the text and attaches a shared click listener.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.AdLogFormatter;
import unnamed.AirQualityRankClickListener;

public class AirQualityRankHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_RANK = 0;

    public LinearLayout topLayout;

    public TextView topText;

    public AirQualityRankHolder(@NonNull View itemView) {
        super(itemView);
        topLayout = itemView.findViewById(R.id.ll_top_layout);
        topText = itemView.findViewById(R.id.tv_top);
    }

    public void bindRank(RealTimeBean realTimeBean) {
        // A null bean returns at once, so a recycled holder keeps the text and listener from its
        // previous binding.
        if (realTimeBean == null) {
            // 没有排名时
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The rank value goes first with a fixed suffix from the formatter, and the total is
        // appended after it.
        AdLogFormatter.appendValueWithSuffix(builder, realTimeBean.ranking, "Hg==");
        topText.setText(builder.append(realTimeBean.rankTotal).toString());
        // One shared listener instance serves every holder, so no new object is made per bind.
        topLayout.setOnClickListener(AirQualityRankClickListener.instance);
    }
}
