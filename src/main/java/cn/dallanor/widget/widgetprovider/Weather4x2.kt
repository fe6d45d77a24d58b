/*
 * Home-screen weather widget provider that redraws the whole widget from a stored JSON string on
 * every broadcast it receives. super.onReceive first passes update and delete broadcasts to
 * onUpdate and onDeleted. Those methods store a flag through SharedPrefsStore and record an event,
 * and onUpdate also posts a WidgetUpdateEvent. The redraw then fills location, icon, temperature
 * and description texts from the parsed JSON. It attaches a broadcast click to the update controls
 * and a routed activity click to the body, then pushes the views to every instance of this
 * provider.
 */
package cn.dallanor.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews
import cn.dallanor.widget.R
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import unnamed.ActivityHolder2
import unnamed.AdLogFormatter
import unnamed.EventTracker2
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper
import unnamed.WidgetUpdateEvent
import unnamed.getDayPeriod
import unnamed.getToday
import unnamed.getWeekdayName
import java.text.SimpleDateFormat
import java.util.Date

class Weather4x2 : AppWidgetProvider() {

    /**
     * Tag for the log written after every text field has been filled without a parse error.
     */
    val logTag = StringDecoder.decode("")

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)

        // Uses the context held by ActivityHolder2 rather than the callback's context; this method
        // stores false and onUpdate stores true.
        SharedPrefsStore.saveFlag(ActivityHolder2.Holder.instance.getContext(), false)
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs first so update and delete broadcasts reach onUpdate and onDeleted before the
        // redraw below, which follows for every action, those included.
        super.onReceive(context, intent)

        Logger3.log(StringDecoder.decode(""), StringDecoder.decode(""))
        if (context != null) {
            val remoteViews = RemoteViews(context.getPackageName(), R.layout.widget_weather4x2)
            val appString = SharedPrefsStore.getAppString(ActivityHolder2.Holder.instance.getContext())
            // With no stored data nothing is pushed, so the widget keeps its previous views and no
            // click handlers are attached.
            if (appString == null || TextUtils.isEmpty(appString)) {
                return
            }

            try {
                // optString returns an empty string for a missing key, so only malformed JSON
                // reaches the catch; in that case the texts are skipped, but the clicks are still
                // wired and the views are still pushed.
                val `object` = JSONObject(appString)
                remoteViews.setTextViewText(R.id.tv_location, `object`.optString(StringDecoder.decode("")))
                remoteViews.setTextViewText(R.id.tv_updateTime, getToday() + StringDecoder.decode(""))
                remoteViews.setTextViewText(R.id.tv_time, getToday())
                remoteViews.setTextViewText(R.id.tv_time, getToday())

                remoteViews.setImageViewResource(
                        R.id.iv_weather,
                        WeatherResourceMapper.getWeatherIconRes(
                                `object`.optString(StringDecoder.decode(""))
                        )
                )
                remoteViews.setTextViewText(R.id.tv_maxTemp, `object`.optString(StringDecoder.decode("")) + StringDecoder.decode(""))
                // Formats the current time with the decoded pattern, then appends the weekday name
                // and the day period, each after a single space.
                remoteViews.setTextViewText(
                        R.id.tv_update,
                        SimpleDateFormat(StringDecoder.decode("")).format(Date())
                        + " " + getWeekdayName() + " " + getDayPeriod()
                )
                // Two stored values are joined by a decoded separator into one text.
                remoteViews.setTextViewText(
                        R.id.tv_maxAndMinTemp,
                        `object`.optString(StringDecoder.decode("")) + StringDecoder.decode("") +
                        `object`.optString(StringDecoder.decode("")) + ""
                )
                remoteViews.setTextViewText(
                        R.id.tv_describeTheWeather,
                        `object`.optString(StringDecoder.decode(""))
                )
                remoteViews.setTextViewText(
                        R.id.tv_forecast,
                        `object`.optString(StringDecoder.decode(""))
                )
                Logger3.log(logTag, StringDecoder.decode(""))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Tapping the update time or the update icon sends the widget's broadcast
            val updateIntent = Intent()
            updateIntent.action = StringDecoder.decode("")
            // The hooks before and after creation take the same request code, intent and flag as
            // getBroadcast; FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent and
            // replaces its extras instead of creating another.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 52441524, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    52441524,
                    updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 52441524, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // The update-time text and the update icon share this one PendingIntent, so both send
            // the same broadcast.
            remoteViews.setOnClickPendingIntent(R.id.tv_updateTime, pendingIntent)
            remoteViews.setOnClickPendingIntent(
                    R.id.iv_update,
                    pendingIntent
            )
            // Tapping the widget body opens the routed page
            val postcard: Postcard = ARouter.getInstance().build(StringDecoder.decode(""))
            val destination = AdLogFormatter.resolveDestination("", postcard, postcard)
            val params = JSONObject()
            // Kotlin evaluates the nested putParam calls innermost first, each on the same params
            // object, before createIntent builds the intent for the resolved destination.
            val jumpIntent = AdLogFormatter.createIntent("", params,
                    AdLogFormatter.putParam("", params,
                            AdLogFormatter.putParam("", params, StringDecoder.decode(""), ""),
                            ""), context, destination)
            AdLogFormatter.putExtraWithFlags("", jumpIntent, StringDecoder.decode(""), 268435456)
            PushAutoTrackHelper.hookIntentGetActivity(context, 8, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Request code 8 with FLAG_UPDATE_CURRENT makes each redraw refresh the matching
            // activity PendingIntent rather than add new ones.
            val pi = PendingIntent.getActivity(context, 8, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pi, context, 8, jumpIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteViews.setOnClickPendingIntent(R.id.container, pi)
            // Targeting the provider's ComponentName replaces the views of all its placed
            // instances at once, not only the ids carried by the broadcast.
            AppWidgetManager.getInstance(context)
                    .updateAppWidget(ComponentName(context, Weather4x2::class.java), remoteViews)
        }
    }

    override fun onUpdate(
            context: Context?, appWidgetManager: AppWidgetManager?,
            appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // onUpdate draws nothing itself, because the redraw happens in onReceive after
        // super.onReceive returns; this method only stores the flag, posts the event and tracks.
        SharedPrefsStore.saveFlag(ActivityHolder2.Holder.instance.getContext(), true)
        EventBus.getDefault().post(WidgetUpdateEvent())

        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
