/*
 * Restores the idle state after a voice broadcast: stops and hides the playing Lottie animation
 * and shows the play icon again.
 */
package unnamed

import android.view.View
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 播报结束：恢复初始状态
 */
class ResetPlayStateRunnable(@JvmField val holder: GreatRealtimeWeatherHolder) : Runnable {
    override fun run() {
        holder.binding.lottieVoicePlaying.cancelAnimation()
        holder.binding.lottieVoicePlaying.visibility = View.GONE
        holder.binding.ivVoicePlay.visibility = View.VISIBLE
    }
}
