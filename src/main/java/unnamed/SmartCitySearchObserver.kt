package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.obraren.database.bean.CityInfo
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.SmartNotifySelectCityDialog

/**
 * Keeps the dialog's city list, search field and selectedCity in step with each emitted city.
 */
class SmartCitySearchObserver(val dialog: SmartNotifySelectCityDialog) : Observer<CityInfo?> {
    override fun onChanged(cityInfo: CityInfo?) {
        // Every entry is cleared first, so at most one entry ends up marked selected.
        if (cityInfo != null) {
            for (city in dialog.cities) {
                city.selected = false
            }
            dialog.adapter.notifyDataSetChanged()

            dialog.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.text = cityInfo.toDisplayName()
            val selectCity =
                dialog.cities.find { it.cityCode == cityInfo.cityCode }
            if (selectCity != null) {
                // A matching list entry's own name replaces the display name written just above.
                dialog.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.text = selectCity.cityName
                selectCity.selected = true
                dialog.selectedCity.value = selectCity
            } else {
                // With no matching entry, a new selected item built from the emitted city is
                // published instead.
                dialog.selectedCity.value =
                    SelectableItem(cityInfo.toDisplayName(), cityInfo.cityCode, true)
            }
        } else {
            // A null city clears both the search text and the published selection.
            dialog.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.text = ""
            dialog.selectedCity.value = null
        }
    }
}
