/*
 * Replaces the voice-playing animation with the play icon, then cancels the animation so it stops
 * running while hidden.
 */
package unnamed

import android.view.View
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder
import kotlin.jvm.JvmField

class HideLoadingRunnable(@JvmField val holder: GreatRealtimeWeatherHolder) :
    Runnable {
    override fun run() {
        this.holder.binding.lottieVoicePlaying.setVisibility(View.INVISIBLE)
        this.holder.binding.ivVoicePlay.setVisibility(View.VISIBLE)
        this.holder.binding.lottieVoicePlaying.cancelAnimation()
    }

}
