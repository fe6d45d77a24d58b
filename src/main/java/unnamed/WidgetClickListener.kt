/*
 * On tap, opens WidgetActivity from the holder's item view context and reports the click to the
 * analytics tracker.
 */
package unnamed

import android.content.Intent
import android.view.View
import cn.dallanor.widget.activity.WidgetActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatUtilsHolder

class WidgetClickListener(val holder: GreatUtilsHolder) : View.OnClickListener {
    override fun onClick(view: View) {

        holder.itemView.context.startActivity(Intent(holder.itemView.context, WidgetActivity::class.java))
        // The click is tracked only after the activity start call returns.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
