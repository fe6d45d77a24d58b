/*
 * Receives 15-day forecast lists from a LiveData and, for each non-null list, stores it on the
 * fragment, hands it to the weather adapter, refreshes the adapter and updates the tip for the
 * current tab.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.health.HealthWearClothFragment

class HealthWearClothObserver(val fragment: HealthWearClothFragment) : Observer<Any?> {

    override fun onChanged(new: Any?) {
        val fragment = fragment
        // A null value is ignored below, but a non-null value that is not a List makes this cast
        // throw.
        val view = new as List<com.obraren.weather.model.bean.Forecast15DayBean>?

        fragment.apply {
            if (view != null) {
                forecasts = view
                weatherAdapter.run {
                    items = view
                    notifyDataSetChanged()
                }
                weatherAdapter.notifyDataSetChanged()
                updateTip(currentTab)
            }
        }

    }
}
