/*
 * Reports one tracking event whenever the attached list's scroll state becomes idle after motion
 * stops. Dragging and settling states report nothing, and the superclass handler is always called
 * before the check.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.holder.Weather24HourHolder;

/**
 * 横向天气列表滑动停下时上报一次滑动
 */
public class Weather24HourScrollListener extends RecyclerView.OnScrollListener {
    public final Weather24HourHolder holder;

    public Weather24HourScrollListener(Weather24HourHolder holder) {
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
