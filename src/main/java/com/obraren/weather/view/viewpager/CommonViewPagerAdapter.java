/*
 * Builds one page per forecast day in code and lets a Weather15InfoHolder.ViewImageHolder fill it.
 * instantiateItem creates a fresh holder and has createPage build the page views and pass them to
 * the holder through its setters. It then calls onResult with that day's data before adding the
 * page to the container, and destroyItem removes the page again. The page View itself is the key
 * the pager stores, and POSITION_NONE means every page is rebuilt after notifyDataSetChanged.
 */
package com.obraren.weather.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.holder.Weather15InfoHolder;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallbackBase;

/**
 * 15天天气的分页适配器：每天一页，页面的内容由 Weather15InfoHolder.ViewImageHolder 绑定
 */
public class CommonViewPagerAdapter extends PagerAdapter {

    /**
     * Holds the caller's list itself, not a copy, or a new empty list when null is passed;
     * getCount returns its size.
     */
    public List<Forecast15DayBean> data;
    public CallbackBase holderCreator;

    public CommonViewPagerAdapter(List<Forecast15DayBean> data, CallbackBase holderCreator) {
        this.data = data == null ? new ArrayList<Forecast15DayBean>() : data;
        this.holderCreator = holderCreator;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view as its key, so comparing by identity is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 数据刷新时重新创建页面
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        Weather15InfoHolder.ViewImageHolder holder = new Weather15InfoHolder.ViewImageHolder();
        View page = createPage(context, holder);
        // Runs after createPage so the holder already has every view it writes to; position must
        // be below data.size().
        holder.onResult(context, position, data.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 一天的页面：天气图标、温度、天气描述、空气质量和详情网格
     */
    private View createPage(Context context, Weather15InfoHolder.ViewImageHolder holder) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        page.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        page.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView weatherIcon = new ImageView(context);
        header.addView(weatherIcon, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the text column take whatever width the 48 dp icon and its 12
        // dp margin leave.
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        textsParams.leftMargin = dp(context, 12);
        header.addView(texts, textsParams);

        TextView temperatureView = new TextView(context);
        temperatureView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        temperatureView.setTypeface(Typeface.DEFAULT_BOLD);
        temperatureView.setTextColor(Color.parseColor("#333333"));
        texts.addView(temperatureView);

        TextView weatherDescView = new TextView(context);
        weatherDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        weatherDescView.setTextColor(Color.parseColor("#666666"));
        texts.addView(weatherDescView);

        TextView aqiView = new TextView(context);
        aqiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        aqiView.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams aqiParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        aqiParams.topMargin = dp(context, 8);
        page.addView(aqiView, aqiParams);

        // Added empty here; only the holder gets a reference to it, through setAirRecyclerView.
        RecyclerView airRecyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams airParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        airParams.topMargin = dp(context, 12);
        page.addView(airRecyclerView, airParams);

        // These five setters are the only link between the page views and the holder that onResult
        // writes through.
        holder.setWeatherIcon(weatherIcon);
        holder.setTemperatureView(temperatureView);
        holder.setWeatherDescView(weatherDescView);
        holder.setAqiView(aqiView);
        holder.setAirRecyclerView(airRecyclerView);
        return page;
    }

    /**
     * Converts dp to pixels and truncates: 12 dp at density 2.625 is 31.5 px, returned as 31.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
