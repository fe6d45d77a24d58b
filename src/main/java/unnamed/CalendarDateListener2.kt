/*
 * Handles a date callback for a calendar detail activity. It enables or disables the activity
 * depending on whether the date lies beyond a decoded millisecond threshold.
 */
package unnamed

import com.blankj.utilcode.util.LogUtils
import com.obraren.calendar.CalendarDetailActivity
import java.util.Date

class CalendarDateListener2(@JvmField val activity: CalendarDetailActivity) : DateCallback {

    override fun accept(date: Date) {
        // The date's epoch milliseconds are compared against the decoded string parsed as a long.
        // A strictly later date disables the activity and logs it; an equal or earlier one enables
        // it.
        if (date.time > java.lang.Long.parseLong(StringDecoder.decode(""))) {
            activity.enabled = false
            LogUtils.d(StringDecoder.decode(""), activity.formatDateAndLog(date))
        } else {
            activity.enabled = true
        }
    }
}
