/*
 * Handles a response that carries a list of A/B config entries. Each entry's config data is parsed
 * as JSON and an experiment id is read from it. Entries with code 243 can seed default push
 * settings. That happens only when no push switch is stored yet: the new switch is sent to the
 * weather API, and PushSwitchCallback receives the shared reference holding it. A matching
 * experiment id also sets the global weather push flags.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.obraren.weather.model.bean.AbValueBean
import com.obraren.weather.model.bean.PushSwitchBean
import kotlin.jvm.internal.Ref

class ConfigSwitchListener(@JvmField val context: Context) : Response.Listener<Any?> {

    override fun onResponse(response: Any?) {
        // The response must be a List of AbValueBean, because the unchecked cast is not verified.
        val abValueBeans = response as List<AbValueBean>
        if (abValueBeans.isNotEmpty()) {
            abValueBeans.forEach { abValueEntity ->
                val parseObject = JSON.parseObject(abValueEntity.configData)
                val pushExperimentId: String? =
                    parseObject.getString(StringDecoder.decode(""))

                // Entries with any other code are parsed but otherwise ignored.
                if (abValueEntity.code == 243) {
                    // The ObjectRef holder is passed to PushSwitchCallback, so the callback sees
                    // the bean that is assigned here.
                    val pushSwitchRef = Ref.ObjectRef<PushSwitchBean?>()
                    pushSwitchRef.element = SharedPrefsStore.getPushSwitch(context)
                    // A switch already stored for this context is left untouched and no request is
                    // sent.
                    if (pushSwitchRef.element == null) {
                        val pushSwitchBean = PushSwitchBean()
                        pushSwitchRef.element = pushSwitchBean
                        // A matching experiment id turns on weather notifications only. Any other
                        // id, including null, turns on all three.
                        if (StringDecoder.decode("") == pushExperimentId) {
                            pushSwitchBean.weatherNotify = 1
                            pushSwitchBean.calenderNotify = 0
                            pushSwitchBean.holidayCountdownNotify = 0
                        } else {
                            pushSwitchBean.weatherNotify = 1
                            pushSwitchBean.calenderNotify = 1
                            pushSwitchBean.holidayCountdownNotify = 1
                        }
                        WeatherApi.getInstance().requestWeatherText(
                            pushSwitchBean.weatherNotify,
                            pushSwitchBean.calenderNotify,
                            pushSwitchBean.holidayCountdownNotify,
                            PushSwitchCallback(
                                context,
                                pushSwitchRef
                            )
                        )
                    }

                    // This check runs whether or not a stored switch existed, so the global flags
                    // can be set without a new request.
                    if (StringDecoder.decode("") == pushExperimentId) {
                        Constants.weatherPushEnabled = true
                        Constants.weatherPushSet = true
                    }
                }
            }
        }
    }
}
