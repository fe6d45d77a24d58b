/*
 * Handles a click on one of two calendar tabs. While the activity's enabled flag is set, it gives
 * the selected tab a solid left-half background and the other tab an outlined right-half
 * background, recolors both labels, and disables the activity's time picker. The tracking call
 * sits outside the check, so every click is recorded.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.calendar.CalendarDetailActivity
import com.obraren.weather.R
import kotlin.jvm.JvmField

class CalendarTabClickListener(
    @JvmField val activity: CalendarDetailActivity,
    @JvmField val selectedView: TextView,
    @JvmField val otherView: TextView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.enabled) {
            this.selectedView.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
            this.otherView.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)
            this.selectedView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            this.otherView.setTextColor(
                ContextCompat.getColor(
                    this.activity.applicationContext,
                    R.color.red_tone_color
                )
            )
            // The safe call makes this a no-op when the activity has no time picker.
            activity.timePickerView?.setEnabled(false)
        }
        // Sits after the enabled check, so a click is tracked even when the styling is skipped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
