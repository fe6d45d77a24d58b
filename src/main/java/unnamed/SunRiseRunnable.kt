/*
 * Runnable that sets the holder binding's view to VISIBLE, whether posted or called directly.
 */
package unnamed

import android.view.View
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 当前选中的城市页：显示播报提示，点播报按钮后隐藏
 */
class SunRiseRunnable(@JvmField val holder: GreatRealtimeWeatherHolder) : Runnable {
    override fun run() {
        holder.binding.view.visibility = View.VISIBLE
    }
}
