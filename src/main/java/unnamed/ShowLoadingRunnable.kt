/*
 * Changes the holder's views, so it must run on the main thread. It hides the play icon, shows the
 * Lottie view and starts its animation.
 */
package unnamed

import android.view.View
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 开始播报：显示播报动画，隐藏播报按钮
 */
class ShowLoadingRunnable(@JvmField val holder: GreatRealtimeWeatherHolder) : Runnable {
    override fun run() {
        holder.binding.ivVoicePlay.visibility = View.INVISIBLE
        holder.binding.lottieVoicePlaying.visibility = View.VISIBLE
        holder.binding.lottieVoicePlaying.playAnimation()
    }
}
