/*
 * Shows a list of CityInfo entries as tappable rows, each labelled with the first non-null of city
 * name, district and province, in that order. Callers fill the public cityList. onCreateViewHolder
 * delegates to createViewHolder to inflate item_cityname. onBindViewHolder highlights selected
 * entries and attaches a click handler. The handler passes the row position and the same label to
 * the listener, recording an event through EventTracker when the label came from the district or
 * province.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CitySearchClickListener2;
import unnamed.EventTracker;
import unnamed.StringDecoder;

public class CityProvAdapter extends RecyclerView.Adapter {

    /**
     * Must actually be a CitySearchClickListener2, because the click handler casts it. While it is
     * null, taps still reach the auto-track helper, but nothing else happens.
     */
    public OnCityClickListener clickListener;

    /**
     * RecyclerView does not watch this list, so after replacing or changing it the caller must
     * notify the adapter.
     */
    public List<CityInfo> cityList = new ArrayList<>();


    @Override
    public int getItemCount() {
        return cityList.size();
    }

    @NonNull
    public CityViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false);
        CityViewHolder viewHolder = new CityViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        CityInfo info = cityList.get(position);
        // The else branch clears the background explicitly, because a recycled holder would
        // otherwise keep the highlight of the row it showed before.
        if (info.isSeleted()) {
            cityViewHolder.rootView.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            cityViewHolder.rootView.setBackground(null);
        }

        // The handler captures this bind's info and position, so it reports the entry that was
        // bound, even if the list changes later without a rebind.
        cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The fallback order matches the label set below, so the string passed to
                    // onItemClick is the text the row shows. For example, with no name and
                    // district set, both are the district. Only district and province picks record
                    // an event.
                    if (info.getName__cn() != null) {
                        ((CitySearchClickListener2) clickListener).onItemClick(position, info.getName__cn());
                    } else if (info.getDistrict_cn() != null) {
                        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), info.getDistrict_cn());
                        ((CitySearchClickListener2) clickListener).onItemClick(position, info.getDistrict_cn());
                    } else if (info.getProvince() != null) {
                        EventTracker.trackEventWithExtra(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), info.getProvince());
                        ((CitySearchClickListener2) clickListener).onItemClick(position, info.getProvince());
                    }
                }
                // This runs whether or not a listener is set or any label field was non-null.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

        });
        // If all three fields are null the text is left untouched, so a recycled row keeps the
        // previous entry's label.
        if (info.getName__cn() != null) {
            cityViewHolder.nameView.setText(info.getName__cn());
        } else if (info.getDistrict_cn() != null) {
            cityViewHolder.nameView.setText(info.getDistrict_cn());
        } else if (info.getProvince() != null) {
            cityViewHolder.nameView.setText(info.getProvince());
        }

    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public LinearLayout rootView;

        public CityViewHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.tv_cityName);
            ImageView localView = rootView.findViewById(R.id.iv_location);
            // The item_root view in item_cityname must be a LinearLayout, or this assignment fails
            // with a ClassCastException.
            this.rootView = rootView.findViewById(R.id.item_root);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnCityClickListener {
    }

}
