/*
 * Builds the warning pages of a banner. The banner library calls onCreateHolder, which inflates
 * item_warning_banner through createWarningHolder, and the holder looks up the background, icon
 * and label views. For each page, onBindView casts the holder and the data and passes them to
 * bindWarning. bindWarning takes the background, icon and label text from the warning's code
 * through WeatherResourceMapper and makes the page clickable.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class BannerWarningAdapter extends BannerAdapter {

    /**
     * Warning list read only by the page click handler; the banner's own page data reaches
     * onBindView as the data argument.
     */
    public List<EarlyWarningBean> warnings;

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        // Holder and data arrive untyped, so these casts expect holders from onCreateHolder and
        // EarlyWarningBean items; anything else throws ClassCastException.
        BannerWarningViewHolder bannerWarningViewHolder = (BannerWarningViewHolder) holder;
        EarlyWarningBean bean = (EarlyWarningBean) data;

        bindWarning(bannerWarningViewHolder, bean);
    }

    public void bindWarning(BannerWarningViewHolder holder, EarlyWarningBean bean) {
        // The code is read two ways: its trailing text picks the round background drawable, while
        // getWindDirectionText picks both the icon and the label.
        int warningBgRes = WeatherResourceMapper
                .getCicleDrawableByType(WeatherResourceMapper.getTrailingCodeText(bean.code));
        int warningIconTes = WeatherResourceMapper
                .getWarningIconRes(WeatherResourceMapper.getWindDirectionText(bean.code));
        holder.warningBgIcon.setBackgroundResource(warningBgRes);
        holder.warningIcon.setImageResource(warningIconTes);
        // The label length picks the branch. Text longer than three characters is shown as it is;
        // for example, a two-character text takes the branch that appends a decoded suffix.
        if (WeatherResourceMapper.getWindDirectionText(bean.code).length() > 3) {
            holder.warningText.setText(WeatherResourceMapper
                    .getWindDirectionText(bean.code));
        } else {
            holder.warningText.setText(WeatherResourceMapper
                    .getWindDirectionText(bean.code) + StringDecoder.decode(""));
        }
        // Visibility is set again on each bind, since a reused holder may carry state from another
        // page.
        holder.backgroundLayout.setVisibility(View.VISIBLE);
        // The handler only reports the click to the analytics helper; it opens nothing itself.
        holder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                List<EarlyWarningBean> shownWarnings = warnings;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    protected BannerWarningAdapter() {
        // Hands null to BannerAdapter as the initial data list.
        super(null);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        return createWarningHolder(parent);
    }

    public BannerWarningViewHolder createWarningHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BannerWarningViewHolder(
                inflater.inflate(R.layout.item_warning_banner, parent, false));
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class BannerWarningViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout backgroundLayout;
        public TextView warningText;
        public ImageView warningIcon;
        public ImageView warningBgIcon;
        public BannerWarningViewHolder(View itemView) {
            super(itemView);

            backgroundLayout = itemView.findViewById(R.id.ll_background_warning);
            warningText = itemView.findViewById(R.id.tv_weatherWarning);
            warningIcon = itemView.findViewById(R.id.iv_weather_warning);
            warningBgIcon = itemView.findViewById(R.id.iv_weather_warning_bg);
        }
    }
}
