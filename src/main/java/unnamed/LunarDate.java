/*
 * Builds one LunarCalendar in the constructor. The two getters turn its lunar month, together with
 * the leap flag, and its lunar day into their names.
 */
package unnamed;

import java.util.Date;

/**
 * 某天的农历月、日文字（如"正月""初一"），由 {@link LunarCalendar} 推算
 */
public class LunarDate {
    public final LunarCalendar lunar;

    public LunarDate(Date date) {
        this.lunar = new LunarCalendar(date);
    }

    public String getLunarMonth() {
        return LunarCalendar.monthName(lunar.lunarMonth, lunar.leap);
    }

    public String getLunarDay() {
        return LunarCalendar.dayName(lunar.lunarDay);
    }
}
