package unnamed;

import com.necer.enumeration.CalendarState;

public interface CalendarStateListener {

    /**
     * 状态切换监听
     *
     * @param state 日历状态
     */
    void onStateChanged(CalendarState state);
}
