/*
 * On each change, whatever its value, spends one remaining use, saves the new count, and updates
 * the count label and the view's clickability.
 */
package unnamed

import androidx.lifecycle.Observer
import com.obraren.main.weather.view.GoldRedPacketView

/**
 * 领过一次红包：剩余次数减一并刷新显示
 */
class CoinCountObserver(@JvmField val view: GoldRedPacketView) : Observer<Int> {
    override fun onChanged(value: Int?) {
        val prefs = CalendarPrefs.INSTANCE.getPrefs().sharedPreferences
        // A missing count starts at 10, so the first change stores 9. Once the count reaches 0 it
        // stays at 0, and the view stops taking clicks.
        val count = (prefs.getInt(CalendarPrefs.CASH_COUNT, 10) - 1).coerceAtLeast(0)
        prefs.edit().putInt(CalendarPrefs.CASH_COUNT, count).apply()
        view.countView?.text = "$count${StringDecoder.decode("")}"
        view.redPacketView?.isClickable = count > 0
    }
}
