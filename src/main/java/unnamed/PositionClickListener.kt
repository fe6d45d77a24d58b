/*
 * Makes the tapped item the only selected one in the adapter, redraws the list, posts the position
 * on the event bus, and records the click for analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatWeather15DaysAdapter

class PositionClickListener(val adapter: GreatWeather15DaysAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        // Clearing every flag first leaves exactly one selected item; position must be a valid
        // index.
        adapter.items.forEach {
            it.itemSelected = false
        }

        adapter.items[position].itemSelected = true

        adapter.notifyDataSetChanged()

        LiveDataBus.postInteger(StringDecoder.decode(""), position)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
