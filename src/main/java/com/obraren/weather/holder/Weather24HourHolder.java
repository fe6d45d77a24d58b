/*
 * Binds the 24-hour forecast row and decides whether it is night for a city. bindForecast hands
 * the hour list to the adapter with its highest and lowest temperatures as lineTop and lineBottom.
 * It then parses the sunrise and sunset times onto today's calendar and moves sunset 10 minutes
 * later. Finally it stores in a shared per-city map whether the current time falls outside that
 * window.
 */
package com.obraren.weather.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;
import com.obraren.weather.adapter.Weather24HourAdapter;
import com.obraren.weather.model.bean.Forecast24HourBean;

import java.util.Calendar;
import java.util.List;

import unnamed.Constants;
import com.xm.ark.support.functions.widget.Logger;
import unnamed.StringDecoder;
import unnamed.Weather24HourScrollListener;

public class Weather24HourHolder extends RecyclerView.ViewHolder {

    /**
     * Looked up in field initialisers, which run after super(itemView), so itemView is available.
     */
    public TextView sunsetView = itemView.findViewById(R.id.tv_sunset);
    public TextView sunriseView = itemView.findViewById(R.id.tv_sunrise);
    public RecyclerView contentRecyclerView = itemView.findViewById(R.id.content_recycler_view);
    public Weather24HourAdapter adapter;

    public Weather24HourHolder(View itemView) {
        super(itemView);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new Weather24HourAdapter();
        contentRecyclerView.setAdapter(adapter);
        contentRecyclerView.addOnScrollListener(new Weather24HourScrollListener(this));
    }

    public void bindForecast(String cityId, List<Forecast24HourBean> hourBeans, String sunriseTime, String sunsetTime) {
        // A null or empty list leaves the adapter untouched, but the sunrise and sunset step below
        // still runs.
        if (hourBeans != null && hourBeans.size() > 0) {
            // 赋值
            adapter.forecastList = hourBeans;
            adapter.itemCount = hourBeans.size();
            // The range starts with top at 0 and bottom at 99, and the loop moves top up and
            // bottom down. For example, temperatures 12, 18 and 9 give top 18 and bottom 9.
            adapter.lineTop = 0;
            adapter.lineBottom = 99;
            // 统计最高、最低温度
            for (Forecast24HourBean bean : adapter.forecastList) {
                int value = bean.temperature.value;
                if (value > adapter.lineTop) {
                    adapter.lineTop = value;
                }
                if (value < adapter.lineBottom) {
                    adapter.lineBottom = value;
                }
            }
            // One full refresh after the list, count and range are all set, so the adapter never
            // draws a new list with an old range.
            adapter.notifyDataSetChanged();
        }

        // All three calendars start from now. With no sunrise time, the sunrise calendar is
        // created after current, so current.after is false and the result is night.
        Calendar current = Calendar.getInstance();
        Calendar sunriseCalendar = Calendar.getInstance();
        Calendar sunsetCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(sunriseTime)) {
            sunriseView.setText(sunriseTime);
            String[] split = sunriseTime.split(StringDecoder.decode(""));
            // Only a value that splits into exactly two parts is used: hour first, then minute,
            // with seconds kept from now. A non-numeric part makes parseInt throw
            // NumberFormatException.
            if (split.length == 2) {
                sunriseCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                sunriseCalendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
            }
        }
        if (!TextUtils.isEmpty(sunsetTime)) {
            sunsetView.setText(sunsetTime);
            String[] split = sunsetTime.split(StringDecoder.decode(""));
            if (split.length == 2) {
                // 日落后10分钟才算黑夜
                sunsetCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(split[0]));
                sunsetCalendar.set(Calendar.MINUTE, Integer.parseInt(split[1]));
                // For example, hour 18 and minute 45 become 18:55.
                sunsetCalendar.add(Calendar.MINUTE, 10);
            }
        }
        // Day is strictly between the bounds. With sunrise 6:10 and adjusted sunset 18:55, 12:00
        // is day and 19:00 is night.
        boolean day = current.after(sunriseCalendar) && current.before(sunsetCalendar);
        // The map stores true for night, keyed by city id, for other code to read.
        Constants.stateMap.put(cityId, !day);
        Logger.logDebug(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + sunriseCalendar.getTime().toString()
                        + StringDecoder.decode("")
                        + sunsetCalendar.getTime().toString()
                        + StringDecoder.decode("")
                        + !day);
    }

}
