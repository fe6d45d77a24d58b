/*
 * Runs when a city is picked in the chat screen and sends one request to a URL built from the
 * shared config's base URL. The request has one parameter: a stored string when the first lookup
 * finds text, otherwise the picked city's code. The response goes to a callback tied to the chat
 * activity, and the shared config is created lazily before use.
 */
package unnamed

import com.obraren.database.bean.CityInfo
import com.obraren.littleweather.page.chatbot.ChatActivity

class CityChatCallback(
    val activity: ChatActivity
) : CityChatContract.CitySelectListener {

    override fun onCitySelected(info: CityInfo) {
        val activity = activity
        val currentContent = KeyValueStore.getString(StringDecoder.decode(""))

        // Any non-empty result from the first lookup means the stored value is sent instead of the
        // city code, so the picked city is then ignored.
        val resultToken = if (currentContent.isNotEmpty()) {
            KeyValueStore.getString(StringDecoder.decode(""))
        } else {
            info.cityCode
        }

        // Lazily create the shared config instance
        if (AppConfig.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating their own instance.
            synchronized(AppConfig::class.java) {
                if (AppConfig.instance == null) {
                    AppConfig.instance = AppConfig()
                }
            }
        }

        val appConfig = AppConfig.instance
        val callback = ChatResponseCallback(activity)
        val request = AppHelper.createRequest(StatsTracker.buildUrl(appConfig.baseUrl))
        request.addParam(StringDecoder.decode(""), resultToken)
        request.execute(callback)
    }
}
