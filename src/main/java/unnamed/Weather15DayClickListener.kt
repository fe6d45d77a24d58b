/*
 * On a tap, opens Weather15DayActivity with the holder's selectedPosition as the "position" extra,
 * starting it from the item view's own context. It then records a tracking event and passes the
 * tapped view to the Sensors Data click tracker.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatWeather15DayLinearHolder
import com.obraren.weather.Weather15DayActivity

/**
 * 打开15天天气详情，定位到选中的那天
 */
class Weather15DayClickListener(@JvmField val holder: GreatWeather15DayLinearHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = holder.itemView.context
        val intent = Intent(context, Weather15DayActivity::class.java)
        intent.putExtra("position", holder.selectedPosition)
        context.startActivity(intent)
        StatisticsReporter2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
