/*
 * Sets the calendar screen's ad flag from each date it receives. A date after a decoded cutoff
 * time turns ads off and logs the formatted date; any other date turns ads on.
 */
package unnamed;

import com.obraren.calendar.LiveCalendarActivity;

import java.util.Date;
import com.xm.ark.support.functions.widget.Logger;

public class CalendarDateListener implements DateCallback {
    public final LiveCalendarActivity activity;

    public CalendarDateListener(LiveCalendarActivity liveCalendarActivity) {
        this.activity = liveCalendarActivity;
    }

    @Override
    public void accept(Date data) {
        // 晚于界限时间的日期不显示广告并上报
        long currDateTime = data.getTime();
        // Long.parseLong throws NumberFormatException if the decoded text is not a number, and the
        // flag is then left as it was.
        if (currDateTime > Long.parseLong(StringDecoder.decode(""))) {

            activity.shouldShowAds = false;
            String dateStr = activity.formatDate(data);

            Logger.log(StringDecoder.decode(""), dateStr);
        } else {
            activity.shouldShowAds = true;
        }
    }
}
