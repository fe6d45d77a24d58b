/*
 * Click handler that stops the text-to-speech player and resets the holder's play state before
 * reporting the click to Sensors Data.
 */
package unnamed

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.littleweather.page.holder.GreatRealtimeWeatherHolder

/**
 * 停止播报，恢复播报按钮
 */
class StopClickListener(@JvmField val holder: GreatRealtimeWeatherHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        TtsPlayer.getInstance().stopSpeaking()
        // run() is called directly rather than posted, so the reset finishes before onClick
        // returns.
        ResetPlayStateRunnable(holder).run()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
