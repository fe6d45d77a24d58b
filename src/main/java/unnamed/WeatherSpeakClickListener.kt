/*
 * Click handler that hides a view in the realtime weather holder, stops text-to-speech if it is
 * speaking, then reports the click to analytics.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

class WeatherSpeakClickListener(@JvmField val holder: GreatRealtimeWeatherHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.binding.view.visibility = View.INVISIBLE
        // A missing speech engine counts as not speaking.
        if (TtsPlayer.getInstance().tts?.isSpeaking == true) {
            TtsPlayer.getInstance().stopSpeaking()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
