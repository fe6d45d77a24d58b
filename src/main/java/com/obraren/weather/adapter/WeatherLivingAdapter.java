/*
 * Shows life-index entries in a RecyclerView. Each row gets an icon, a title and a value from a
 * LifeIndicesBean, and a tap either opens the entry's link or shows a detail dialog. The caller
 * fills the public items list and sets itemCount separately, because getItemCount reports only
 * that field. onCreateViewHolder delegates to createViewHolder, which inflates one layout for
 * every view type. onBindViewHolder fills the views and attaches a click handler that sends
 * tracking events and records the tapped bean in selectedBean.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityHolder2;
import unnamed.ActivityStack;
import unnamed.AppHelper;
import unnamed.EventTracker2;
import unnamed.LifeIndexDialog;
import unnamed.StatsTracker;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class WeatherLivingAdapter extends RecyclerView.Adapter {
    public List<LifeIndicesBean> items = new ArrayList<>();
    /**
     * Last tapped bean, overwritten on each click and then read for its link or passed to the
     * detail dialog.
     */
    public LifeIndicesBean selectedBean;
    /**
     * Row count reported to the RecyclerView. It is not derived from items, so it must stay at or
     * below items.size(); otherwise items.get(position) in binding throws
     * IndexOutOfBoundsException.
     */
    public int itemCount;

    /**
     * Together with pageCode, builds the SceneAdPath that is appended to an entry's link when it
     * is clicked.
     */
    public String sceneCode;
    public String pageCode;

    public WeatherLivingAdapter(String sceneCode, String pageCode) {
        this.sceneCode = sceneCode;
        this.pageCode = pageCode;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Inflates the row without attaching it (false), leaving the RecyclerView to add it; every row
     * uses the same layout.
     */
    @NonNull
    public ItemViewHolder createViewHolder(@NonNull ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.weather_living_item_layout, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        LifeIndicesBean bean = items.get(position);

        // Entries with lifeType -1 carry a remote icon URL and a link, so their icon is loaded
        // with Glide using the context from ActivityHolder2 instead of a bundled drawable.
        if (bean.lifeType == -1) {
            Glide.with(ActivityHolder2.Holder.instance.getContext()).load(bean.url).into(viewHolder.iconView);
        } else {
            // 展示icon
            ImageView iconView = viewHolder.iconView;
            if (iconView != null) {
                // Local icons: lifeType 1 to 5 map to fixed drawables, and any other value, such
                // as 0 or 7, falls back to the normal comfort icon.
                int iconResId = R.drawable.life_comfort_normal;
                switch (bean.lifeType) {
                    case 1:
                        iconResId = R.drawable.life_dressing_warm;
                        break;
                    case 2:
                        iconResId = R.drawable.life_cold_easy;
                        break;
                    case 3:
                        iconResId = R.drawable.life_ic_uv;
                        break;
                    case 4:
                        iconResId = R.drawable.life_car_suit;
                        break;
                    case 5:
                        iconResId = R.drawable.life_comfort_hot;
                        break;
                    default:
                        iconResId = R.drawable.life_comfort_normal;
                        break;
                }
                iconView.setImageResource(iconResId);
            }
        }
        // 展示info
        viewHolder.infoView.setText(bean.value);
        // 展示title
        viewHolder.titleView.setText(bean.index);

        // 为整个item设置点击监听，因为不是所有的item都可以展示弹窗，有的item需要跳转指定页面
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reads items.get(position) at click time with the position captured at bind time,
                // so the click reports whatever bean sits at that index when the tap happens.
                HashMap<String, Object> params3 = new HashMap<>();
                params3.put(StringDecoder.decode(""), items.get(position).index);
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // 判断当前是否在15天预报页面
                if (activity instanceof Weather15DayActivity) {
                    StatsTracker.trackEvent(StringDecoder.decode(""), params3);
                } else {
                    StatsTracker.trackEvent(StringDecoder.decode(""), params3);
                }

                String comfortIndex = items.get(position).index;
                EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), comfortIndex);
                // The ad path built from the constructor codes is appended to the link, so the
                // opened URL carries this scene and page.
                SceneAdPath path1 = new SceneAdPath(sceneCode, pageCode);
                if (items.get(position).lifeType == -1) {
                    selectedBean = items.get(position);
                    String link = selectedBean.link;
                    // A remote entry without a link does nothing beyond the tracking calls above.
                    if (link != null) {
                        String url = AppHelper.appendAdPathParams(link, path1);
                        LogUtils.i(StringDecoder.decode(""),
                                StringDecoder.decode("")
                                        + link + StringDecoder.decode("") + url);
                        StatsTracker.openUrl(url, ActivityHolder2.Holder.instance.getContext());
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    selectedBean = items.get(position);
                    // 展示指数详情
                    Activity ac = (Activity) viewHolder.itemView.getContext();
                    new LifeIndexDialog(ac, selectedBean).show();
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Reports the click to the analytics helper after both branches have run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row shares one layout.
        return createViewHolder(parent);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        // 图标
        public ImageView iconView;
        // title
        public TextView titleView;
        // info
        public TextView infoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            infoView = itemView.findViewById(R.id.tv_info);
            titleView = itemView.findViewById(R.id.tv_title);

            // Only the info text gets the custom font; the title keeps the layout's font.
            WeatherResourceMapper.applyCustomFont(itemView.getContext(), infoView);
        }
    }
}
