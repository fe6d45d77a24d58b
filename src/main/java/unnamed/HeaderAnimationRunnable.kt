/*
 * Switches the header's voice animations. It stops and hides the playing animation and hides
 * tvVoiceDown, then shows and starts the default animation. Any of these views may be null, and a
 * null view is skipped.
 */
package unnamed

import android.view.View
import com.obraren.weather.holder.New2WeatherHeaderHolder

class HeaderAnimationRunnable(val holder: New2WeatherHeaderHolder) : Runnable {
    override fun run() {

        holder.lottieVoicePlaying?.run {
            visibility = View.GONE
            cancelAnimation()
        }
        holder.tvVoiceDown?.visibility = View.GONE

        holder.lottieVoiceDefault?.run {
            playAnimation()
            visibility = View.VISIBLE
        }
    }
}
