/*
 * Reacts to city selection in the notify dialog by enabling the OK button and filling the search
 * field with the selected city's name.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.SmartNotifySelectCityDialog

class SmartNotifyObserver(val dialog: SmartNotifySelectCityDialog) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val cityItem = t as CityItem?
        val selected = cityItem != null && cityItem.selected
        // A null or unselected city dims the OK button to half opacity and makes it unclickable.
        val alpha = if (selected) 1f else 0.5f
        dialog.view?.findViewById<TextView>(R.id.smart_notify_ok)
            ?.run {
                setAlpha(alpha)
                isClickable = selected
            }

        // The search field is cleared unless a selected city is present.
        if (cityItem == null) {
            dialog.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.text = ""
        } else {
            dialog.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.text = if (selected) cityItem.name else ""
        }
    }
}
