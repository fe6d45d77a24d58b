/*
 * Reflects SmartNotifyState onto the dialog's smart_notify_ok view: enabled makes it opaque and
 * clickable, disabled sets half alpha and blocks clicks.
 */
package unnamed

import android.widget.TextView
import androidx.lifecycle.Observer
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper.SmartNotifySelectWeatherDialog

internal class FragmentNotifyObserver(
    private val fragment: SmartNotifySelectWeatherDialog
) : Observer<Any?> {
    override fun onChanged(notify: Any?) {
        // Null returns early; a value of another type makes the cast throw.
        val state = notify as SmartNotifyState? ?: return
        // Also returns early when the dialog has no view yet.
        val v = fragment.view?.findViewById<TextView>(R.id.smart_notify_ok) ?: return
        v.alpha = if (state.enable) 1.0f else 0.5f
        v.isClickable = state.enable
    }
}
