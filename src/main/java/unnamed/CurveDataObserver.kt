/*
 * Feeds a non-empty list of doubles from an observed value into the activity's curve chart,
 * ignoring null or empty updates.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.weather.CityLocationActivity

class CurveDataObserver(val activity: CityLocationActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val curves = t as List<Double>?
        if (curves != null && curves.isNotEmpty()) {
            activity.curveChart?.setData(curves)
        }
    }
}
