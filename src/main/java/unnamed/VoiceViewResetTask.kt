/*
 * Puts the voice button in the holder's item view back to its idle look. It hides and stops the
 * playing animation, hides the tv_voice_down text, and shows and restarts the default animation.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obraren.weather.R
import com.obraren.weather.holder.New2WeatherHeaderHolder

/**
 * 恢复初始状态
 */
class VoiceViewResetTask(val holder: New2WeatherHeaderHolder) : Runnable {
    override fun run() {
        // Every line looks up its view by id again, so no view reference is kept between runs.
        holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).visibility = View.GONE
        holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_playing).cancelAnimation()
        holder.itemView.findViewById<TextView>(R.id.tv_voice_down).visibility = View.GONE
        holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).playAnimation()
        holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_voice_default).visibility = View.VISIBLE
    }
}
