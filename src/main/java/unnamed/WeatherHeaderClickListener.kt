/*
 * Handles a tap on the weather header. When the TTS player is initialized, it checks the music
 * stream volume, shows a toast and sets the holder's enabled flag when the volume is low,
 * registers a TTS listener, requests text from the weather client, and tracks an event. Otherwise
 * it only shows a toast.
 */
package unnamed

import android.media.AudioManager
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.holder.New2WeatherHeaderHolder

class WeatherHeaderClickListener(val holder: New2WeatherHeaderHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val holder = this.holder
        if (TtsPlayer.getInstance().initialized) {
            val systemService = holder.itemView.context.getSystemService(
                StringDecoder.decode("")
            )
            if (systemService == null) {
                val e = NullPointerException(StringDecoder.decode(""))
                // Reports the click before throwing, so the tap is still recorded when the service
                // lookup fails.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                throw e
            }
            val audioManager = systemService as AudioManager
            // A silent stream takes this branch.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                ToastUtils.showShort(StringDecoder.decode(""))
                holder.enabled = true
            } else if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) % audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                ) <= 3
            ) {
                ToastUtils.showShort(StringDecoder.decode(""))
                holder.enabled = true
            } else {
                holder.enabled = false
            }
            // Both callbacks get the holder so they can update the same header.
            TtsPlayer.getInstance().addListener(holder.voiceText, WeatherSettingCallback(holder))
            WeatherApiClient.getInstance()
                .fetchText(holder.voiceStatus, null, null, WeatherAdCallback(holder))
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
