/*
 * On click, posts null to a LiveData looked up by a decoded key, opens an ARouter route carrying
 * the holder's voiceText, voiceStatus and voiceLabel as string extras, records a property through
 * EventTracker2, and finally reports the click to SensorsData auto-tracking.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.weather.holder.New2WeatherHeaderHolder

internal class HeaderClickListener(private val holder: New2WeatherHeaderHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // postValue delivers on the main thread later, so observers see the null after this
        // handler returns.
        LiveDataStore.LazyHolder.INSTANCE.getLiveData(StringDecoder.decode("")).postValue(null)
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), holder.voiceText)
                .withString(StringDecoder.decode(""), holder.voiceStatus)
                .withString(StringDecoder.decode(""), holder.voiceLabel)
                .navigation()
        EventTracker2.trackProperty(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
