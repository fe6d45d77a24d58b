/*
 * Turns inline ads in the fragment's adapter on or off each time the observed string changes. Ads
 * are attached only when the value matches one fixed string and the fragment is visible.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.littleweather.page.fragment.GreatDaysFragment

class GreatDaysObserver(
    val fragment: GreatDaysFragment
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val currentValue = o as String?
        
        if (StringDecoder.decode("") == currentValue && fragment.isVisibleToUser) {
            // When the adapter is null, both branches do nothing.
            fragment.adapter?.attachInsertAds()
        } else {
            fragment.adapter?.detachInsertAds()
        }
    }
}
