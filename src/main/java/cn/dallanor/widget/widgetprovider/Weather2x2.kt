/*
 * Renders a 2x2 weather widget from a JSON string kept in SharedPrefsStore: a temperature text, a
 * condition icon chosen by WeatherResourceMapper, and a tap target that opens an ARouter-resolved
 * activity. onReceive reads and parses that string after super.onReceive from
 * BaseAppWidgetProvider. It pushes the view to every instance only when parsing succeeds, so an
 * empty or malformed string leaves the widget as it was. onUpdate and onDeleted post
 * WidgetUpdateEvent, set or clear a stored flag, and send tracking events.
 */
package cn.dallanor.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.RemoteViews

import cn.dallanor.widget.R

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.obraren.weather.appwidgets.BaseAppWidgetProvider

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import unnamed.ActivityHolder2
import unnamed.EventTracker2
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.WeatherResourceMapper
import unnamed.WidgetUpdateEvent

/**
 * 天气 2x2
 */
class Weather2x2 : BaseAppWidgetProvider() {
    val tag = StringDecoder.decode("")

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context?.run {
            val remote = RemoteViews(packageName, R.layout.widget_weather2x2)
            // The string is read through ActivityHolder2's context rather than the receiver's
            // context.
            val json = SharedPrefsStore.getAppString(ActivityHolder2.Holder.instance.context)

            // An empty stored string skips everything below, including updateAppWidget, so the
            // widget keeps its previous views.
            if (!json.isNullOrEmpty() && !TextUtils.isEmpty(json)) {
                try {
                    JSONObject(json).apply {
                        // optString yields an empty string for a missing key, so the text then
                        // becomes the suffix alone.
                        remote.setTextViewText(
                            R.id.tv_temp,
                            optString(StringDecoder.decode("")) + StringDecoder.decode("")
                        )

                        val cond = optString(StringDecoder.decode("")).toString()
                        // The resource id returned for the condition string is set directly as the
                        // icon.
                        val t = WeatherResourceMapper.getWeatherIconRes(cond)
                        remote.setImageViewResource(R.id.iv_weather, t)

                        val navigation =
                            ARouter.getInstance().build(StringDecoder.decode(""))
                        // completion looks up the postcard's path in ARouter's route table and
                        // fills in destination, which is read next.
                        LogisticsCenter.completion(navigation)
                        val clz = navigation.destination
                        val params = JSONObject()
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
                        clz.run {
                            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                            // from outside any activity task.
                            val clickIntent = Intent(context, clz).apply {
                                putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            // pendingIntent is assigned only after every call in the try succeeds;
                            // if one throws, it stays null and null is what
                            // setOnClickPendingIntent receives.
                            var pendingIntent: PendingIntent? = null
                            try {
                                // The analytics SDK is told about the pending intent so widget clicks get tracked
                                PushAutoTrackHelper.hookIntentGetActivity(
                                    context,
                                    5,
                                    clickIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                // Request code 5 keeps this PendingIntent apart from those using
                                // codes 3 and 4.
                                val pendingIntent2 = PendingIntent.getActivity(
                                    context,
                                    5,
                                    clickIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                PushAutoTrackHelper.hookPendingIntentGetActivity(
                                    pendingIntent2,
                                    context,
                                    5,
                                    clickIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                                pendingIntent = pendingIntent2
                            } catch (ex: Exception) {
                            }

                            remote.setOnClickPendingIntent(R.id.container, pendingIntent)
                        }

                        // This runs only after the JSON parsed, and it replaces the views of every
                        // Weather2x2 instance.
                        AppWidgetManager.getInstance(context)
                            .updateAppWidget(
                                ComponentName(context, Weather2x2::class.java),
                                remote
                            )

                        Logger3.log(tag, StringDecoder.decode(""))
                    }

                } catch (e: JSONException) {
                    // Changes made to remote before a JSONException are discarded, because the
                    // push to AppWidgetManager never happens.
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        EventBus.getDefault().post(WidgetUpdateEvent())
        // onDeleted writes false through this same call, so the stored value reflects whichever
        // callback ran last.
        SharedPrefsStore.saveFlag(ActivityHolder2.Holder.instance.context, true)
        EventTracker2.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // This clears the flag on any removal, without looking at which ids were deleted.
        SharedPrefsStore.saveFlag(ActivityHolder2.Holder.instance.context, false)
        EventTracker2.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }
}
