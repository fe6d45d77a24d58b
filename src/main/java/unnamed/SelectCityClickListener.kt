/*
 * Single-select handler for the notification city dialog. It clears every item's flag, marks the
 * clicked item and publishes it to the dialog's selectedCity, then redraws the list.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.dialog.DialogHelper

/**
 * 通知城市选择列表点击事件
 */
class SelectCityClickListener(val adapter: BaseRecycleViewAdapter<CityItem?>, val item: CityItem, val dialog: DialogHelper.SmartNotifySelectCityDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val cityItems = adapter.items
        if (cityItems != null) {
            for (cityItem in cityItems) {
                // A null entry in the list throws here through !!.
                cityItem!!.selected = false
            }
        }
        // When item is in the list, the loop above has already cleared its flag, so this toggle
        // sets it to true and a repeat click keeps it selected.
        item.selected = !item.selected
        dialog.selectedCity.value = item
        adapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
