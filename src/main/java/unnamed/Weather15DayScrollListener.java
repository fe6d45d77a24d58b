/*
 * Reports one tracking event each time the attached list's scroll state turns idle, that is, once
 * a drag or fling has come to rest. Dragging and settling states report nothing, and the
 * superclass call always runs first.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.holder.Weather15DayHolder;

/**
 * 横向天气列表滑动停下时上报一次滑动
 */
public class Weather15DayScrollListener extends RecyclerView.OnScrollListener {
    public final Weather15DayHolder holder;

    public Weather15DayScrollListener(Weather15DayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            EventTracker2.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
