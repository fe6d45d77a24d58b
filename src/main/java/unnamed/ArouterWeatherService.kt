/*
 * Reports an event by packing its string parameters into one JSONObject and sending it through
 * EventTracker2.trackEvent; init does nothing.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.arouter.IWeatherService
import org.json.JSONObject

@Route(path = "/weather/provider/WeatherProviderService")
class ArouterWeatherService : IWeatherService {
    override fun init(context: Context?) {

    }

    // params are key/value pairs; an odd count gets an empty last value
    override fun queryWeather(eventName: String, vararg params: String) {
        val list = StatsTracker.toMutableList(params) as ArrayList<String>
        if (list.size % 2 != 0) {
            list.add("")
        }
        // Any exception is swallowed, so a failed build or send is silent to the caller.
        try {
            val jsonObject = JSONObject()
            var i = 0
            val last = list.size - 1
            // The loop steps i by 2 from 0 and stops when i equals lastElement; a negative
            // lastElement skips it and an empty object is sent.
            val lastElement = StatsTracker.progressionLastElement(0, last, 2)
            if (lastElement >= 0) {
                while (true) {
                    // JSONObject.put overwrites, so a repeated key keeps its last value.
                    jsonObject.put(list[i], list[i + 1])
                    if (i == lastElement) break
                    i += 2
                }
            }
            EventTracker2.trackEvent(eventName, jsonObject)
        } catch (e: Exception) {
        }
    }
}
