/*
 * Lists city search results, each row labelled with name, district and province joined by a
 * decoded separator. A tap reaches into the CitySearchActivity held by the listener, which must be
 * a CitySearchItemListener, and takes one of three paths. If the activity has a city argument, it
 * posts the chosen result to a LiveData channel and finishes. If it has backToastEnabled, it
 * returns the name as an activity result and finishes. Otherwise it saves the city through
 * CityRepository. The labels come from cityList, but the tap reads activity.keywordResults at the
 * same position, so both lists must stay in the same order.
 */
package com.obraren.weather.citymanager.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.CitySearchActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSdkCore;
import unnamed.CitySearchItemListener;
import unnamed.CitySelectCallback;
import unnamed.CityRepository;
import unnamed.LiveDataStore;
import unnamed.StringDecoder;

public class CitySearchAdapter extends RecyclerView.Adapter {

    /**
     * Click handling is skipped entirely while this is null. When set, it must be a
     * CitySearchItemListener or the cast in the handler throws.
     */
    public OnCitySearchClickListener clickListener;

    /**
     * After changing this list, notify the adapter. It should hold the same entries, in the same
     * order, as the activity's keywordResults.
     */
    public List<CityInfo> cityList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return cityList.size();
    }


    @NonNull
    public CitySearchViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city_prov, parent, false);
        CitySearchViewHolder viewHolder = new CitySearchViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CitySearchViewHolder cityViewHolder = (CitySearchViewHolder) holder;
        final CityInfo info = cityList.get(position);
        // Java string concatenation renders a null field as the text "null", so an entry without a
        // district shows that word in its label.
        cityViewHolder.nameView.setText(info.getName__cn() + StringDecoder.decode("HA==") + info.getDistrict_cn()
                + StringDecoder.decode("HA==") + info.getProvince());
        cityViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The chosen path depends on the activity's state when tapped, not when the row
                // was bound.
                if (clickListener != null) {
                    String province = info.getProvince();
                    CitySearchActivity activity = ((CitySearchItemListener) clickListener).activity;
                    // TextUtils.isEmpty treats both null and "" as no argument, so either case
                    // falls through to the logging and save path.
                    if (!TextUtils.isEmpty(activity.cityArg)) {
                        // 通过 LiveData 回传选中的城市
                        LiveDataStore.SingletonHolder.INSTANCE.getLiveData(StringDecoder.decode(""))
                                .setValue(activity.keywordResults.get(position));
                        // The activity finishes right after posting the value, so observers
                        // receive the selected entry as it closes.
                        activity.finish();
                    } else {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + province);
                        // The four fields come from keywordResults, not from the bound info. Only
                        // the log line uses info's province.
                        String cityCode = activity.keywordResults.get(position).getCityCode();
                        String cityProvince = activity.keywordResults.get(position).getProvince();
                        String district = activity.keywordResults.get(position).getDistrict_cn();
                        String name = activity.keywordResults.get(position).getName__cn();
                        // This path returns only the name, under CitySearchActivity.extraAuxKey,
                        // with result code 2. Code, province and district are not returned.
                        if (activity.backToastEnabled) {
                            Intent intent = new Intent();
                            intent.putExtra(CitySearchActivity.extraAuxKey, name);
                            activity.setResult(2, intent);
                            activity.finish();
                        } else {
                            // Saving is asynchronous, and this branch does not finish the activity
                            // itself. Any follow-up is left to the CitySelectCallback bound to the
                            // activity. The Boolean.FALSE argument is passed as given.
                            CityRepository.getInstance(AdSdkCore.getAppContext())
                                    .addCityAsync(cityCode, cityProvince, district, name, Boolean.FALSE,
                                            new CitySelectCallback(activity));
                        }
                    }
                }
                // The auto-track call runs on every tap, including when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * viewType is not used; all rows share item_search_city_prov.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    public class CitySearchViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CitySearchViewHolder(View rootView) {
            super(rootView);
            nameView = rootView.findViewById(R.id.tv_cityName);
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnCitySearchClickListener {

    }

}
