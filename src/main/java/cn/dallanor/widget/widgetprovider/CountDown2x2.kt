/*
 * Home-screen widget provider for the 2x2 countdown layout. For each broadcast,
 * AppWidgetProvider.onReceive first calls onUpdate or onDeleted when they apply. The widget view
 * is then rebuilt so that tapping its container launches an ARouter route, and it is pushed to all
 * placed instances. onUpdate posts a WidgetUpdateEvent and saves true with
 * SharedPrefsStore.saveFlag, and onDeleted saves false, the same calls Clock2x2 and Clock4x2 make.
 * Request code 4 keeps its tap intent distinct.
 */
package cn.dallanor.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import cn.dallanor.widget.R
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AdLogFormatter
import unnamed.AppContextHolder2
import unnamed.EventTracker2
import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.WidgetUpdateEvent

class CountDown2x2 : AppWidgetProvider(){
    val TAG =StringDecoder.decode("")

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Saves false when any instance is removed, whether or not others remain.
        SharedPrefsStore.saveFlag(AppContextHolder2.appComponent.context, false)
        EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Running super first lets update and delete broadcasts reach onUpdate and onDeleted
        // before the view is rebuilt for every broadcast.
        super.onReceive(context, intent)
        context?.apply {
            val remote = RemoteViews(context.packageName, R.layout.widget_count_down2x2)
            val container = R.id.container
            val postcard = ARouter.getInstance().build(StringDecoder.decode(""))
            // The destination resolved from the Postcard and the nested JSON parameters go into
            // buildIntent to form the tap's launch intent.
            val destination = AdLogFormatter.resolveDestination("", postcard, postcard)
            val json = JSONObject()
            val launchIntent = AdLogFormatter.buildIntent("", json, AdLogFormatter.buildParam("", json,
                AdLogFormatter.buildParam("", json, StringDecoder.decode(""), ""), ""), context, destination)
            AdLogFormatter.addExtra("", launchIntent, StringDecoder.decode(""), Intent.FLAG_ACTIVITY_NEW_TASK)
            // Both hooks mirror getActivity's context, request code 4, intent and flags, so a
            // change to one of these must be repeated in all three calls.
            PushAutoTrackHelper.hookIntentGetActivity(context, 4, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Request code 4 differs from Clock2x2's 1 and Clock4x2's 2, so FLAG_UPDATE_CURRENT
            // cannot make these providers overwrite each other's PendingIntent.
            val pdSpec = PendingIntent.getActivity(context, 4, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pdSpec, context, 4, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            remote.setOnClickPendingIntent(container,pdSpec)
            // The ComponentName targets every placed countdown widget, not just the ids of this
            // broadcast.
            AppWidgetManager.getInstance(context).updateAppWidget(ComponentName(context,CountDown2x2::class.java),remote)
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Only subscribers of the default EventBus are notified, and this happens before the flag
        // is saved.
        EventBus.getDefault().post(WidgetUpdateEvent())
        SharedPrefsStore.saveFlag(AppContextHolder2.appComponent.context, true)
        EventTracker2.track(StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
