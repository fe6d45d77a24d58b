/*
 * Click handler of a holder's settings entry. It starts SettingActivity from the item view's
 * context, records one event through StatsTracker.track with an empty property object, then
 * reports the click to Sensors Data.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatUtilsHolder
import com.obraren.weather.setting.SettingActivity

class SettingsClickListener(@JvmField val holder: GreatUtilsHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.context.startActivity(Intent(holder.itemView.context, SettingActivity::class.java))
        StatsTracker.track(StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
