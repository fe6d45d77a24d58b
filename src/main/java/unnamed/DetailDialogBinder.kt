/*
 * Sets up the dialog view for the calendar detail screen. It finds the tv_solor and tv_lunar tabs
 * and the cancel and confirm views by id, sets the confirm text colour and the starting tab
 * backgrounds, then gives each view a click listener that holds the activity.
 */
package unnamed

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obraren.calendar.CalendarDetailActivity
import com.obraren.weather.R

class DetailDialogBinder(private val activity: CalendarDetailActivity) : ViewClickListener {
    override fun bindViews(view: View) {
        val tvSolor = view.findViewById<TextView>(R.id.tv_solor)
        val tvLunar = view.findViewById<TextView>(R.id.tv_lunar)
        val ivCancel = view.findViewById<TextView>(R.id.tv_cancel)
        val ivConfirm = view.findViewById<TextView>(R.id.tv_confirm)

        ivConfirm.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.blue_tone_text_color))
        // The starting state pairs a solid left-half background on tv_solor with an outlined
        // right-half one on tv_lunar.
        tvSolor.setBackgroundResource(R.drawable.corner_100_left_half_solid_ff3a9bf6)
        tvLunar.setBackgroundResource(R.drawable.corner_100_right_half_stoke_ff3a9bf6)

        // Each tab listener receives both tab views, not only the one it is attached to.
        tvSolor.setOnClickListener(CalendarTabClickListener(activity, tvSolor, tvLunar))
        tvLunar.setOnClickListener(LunarTabClickListener(activity, tvSolor, tvLunar))
        ivCancel.setOnClickListener(CancelClickListener(activity))
        ivConfirm.setOnClickListener(ConfirmClickListener(activity))
    }
}
