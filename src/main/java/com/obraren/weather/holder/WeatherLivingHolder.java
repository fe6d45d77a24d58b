/*
 * Builds one list row with a three-column grid of living entries and a calendar card showing
 * today's lunar date, weekday and the ji and yi texts. All of this happens once in the
 * constructor. It wires the grid adapter, fills the texts from the current time, sends one of two
 * stats events depending on whether the top activity is Weather15DayActivity, and then sends
 * another. Card clicks go through CalendarCardClickListener, which reads the holder's fields when
 * the click happens.
 */
package com.obraren.weather.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.adapter.WeatherLivingAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.ActivityStack;
import unnamed.LunarDate;
import unnamed.StatsTracker;
import unnamed.StringDecoder;

public class WeatherLivingHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;
    public WeatherLivingAdapter adapter;
    public TextView dateText, dayText, jiText, yiText;
    public ConstraintLayout calendarLayout;
    public Calendar calendar;
    public CalendarDetailViewModel calendarViewModel;
    public String cityCode, source;
    public String week;

    public WeatherLivingHolder(View itemView, String cityCode, String weatherSource) {
        super(itemView);
        this.cityCode = cityCode;
        this.source = null;

        recyclerView = itemView.findViewById(R.id.content_recycler_view);
        // Span count 3 lays entries out in rows of three, so seven entries fill rows of 3, 3 and
        // 1.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        // The adapter receives the city code value here, so assigning cityCode afterwards does not
        // reach it.
        adapter = new WeatherLivingAdapter(this.cityCode, source);
        recyclerView.setAdapter(adapter);

        dateText = itemView.findViewById(R.id.tv_date);
        dayText = itemView.findViewById(R.id.date_day);
        jiText = itemView.findViewById(R.id.tv_ji);
        yiText = itemView.findViewById(R.id.tv_yi);
        calendarLayout = itemView.findViewById(R.id.cl_calendar);

        // The date and calendar are read from the clock only once, and nothing in this class
        // refreshes them, so a holder kept past midnight still shows the earlier day.
        Date date = new Date(System.currentTimeMillis());
        calendar = Calendar.getInstance();

        // The lunar month, a separator label and the lunar day are joined into one string.
        dateText.setText(new LunarDate(date).getLunarMonth()
                + StringDecoder.decode("") + new LunarDate(date).getLunarDay());
        StringBuilder dayBuilder = new StringBuilder()
                .append(new SimpleDateFormat(StringDecoder.decode("")).format(date)).append(StringDecoder.decode(""));
        // map the day-of-week number to its display text
        week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        // DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, held here as a string such as "4"
        // for Wednesday. The first label equal to it picks the replacement, and if none matches,
        // the digit stays in week.
        if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        } else if (StringDecoder.decode("").equals(week)) {
            week = StringDecoder.decode("");
        }
        dayText.setText(dayBuilder.append(week).toString());
        calendarViewModel = new CalendarDetailViewModel();
        jiText.setText(calendarViewModel.getJi(date));
        yiText.setText(calendarViewModel.getYi(date));

        new SceneAdPath(this.cityCode, source);

        // A null top activity fails instanceof and falls into the else branch, so exactly one of
        // these two events is sent.
        if (ActivityStack.getInstance().getTopActivity() instanceof Weather15DayActivity) {
            StatsTracker.track(StringDecoder.decode(""));
        } else {
            StatsTracker.track(StringDecoder.decode(""));
        }

        StatsTracker.track(StringDecoder.decode(""));

        TextView tvMarquee = itemView.findViewById(R.id.tv_ad_marquee);

        ImageView ivClose = itemView.findViewById(R.id.iv_close);
        calendarLayout.setVisibility(View.GONE);
        // The card starts hidden, but the listener is attached anyway, so any code that later
        // shows the card gets click handling at once.
        calendarLayout.setOnClickListener(new CalendarCardClickListener(this));
    }

    public static class CalendarCardClickListener implements View.OnClickListener {

        public final WeatherLivingHolder holder;

        public CalendarCardClickListener(WeatherLivingHolder holder) {
            this.holder = holder;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The path is built on each click from holder.cityCode as it is at that moment,
            // whereas the adapter kept the value it was given at construction.
            SceneAdPath sceneAdPath = new SceneAdPath(holder.cityCode, StringDecoder.decode(""));

            StatsTracker.launch(StringDecoder.decode(""),
                    sceneAdPath.getActivityEntrance(),
                    sceneAdPath.getActivitySource(),
                    holder.itemView.getContext());
            StatsTracker.track(StringDecoder.decode(""));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
