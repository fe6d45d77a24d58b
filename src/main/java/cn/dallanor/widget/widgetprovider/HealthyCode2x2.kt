/*
 * Builds a home-screen widget that only acts as a tap target. On every broadcast, onReceive
 * inflates widget_healthy2x2, wires its container to open an activity found through an ARouter
 * route, and pushes that view to all instances of this provider. The lifecycle callbacks, which
 * AppWidgetProvider.onReceive dispatches before the view is rebuilt, post an in-process
 * WidgetUpdateEvent, set or clear a stored flag, and send a tracking event. The view is also
 * rebuilt after a delete broadcast, because the rebuild follows dispatch unconditionally.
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

import unnamed.ActivityHolder2
import unnamed.AdLogFormatter
import unnamed.EventTracker2
import com.xm.ark.support.functions.widget.Logger as Logger3
import unnamed.SharedPrefsStore
import unnamed.StringDecoder
import unnamed.WidgetUpdateEvent

/**
 * 健康码
 */
class HealthyCode2x2 : AppWidgetProvider() {
    val tag = StringDecoder.decode("")

    /**
     * super.onReceive runs first, so onUpdate or onDeleted has already finished before the views
     * are rebuilt; a null context skips the rebuild.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context?.run {
            val remoteView = RemoteViews(packageName, R.layout.widget_healthy2x2)

            val postcard = ARouter.getInstance().build(StringDecoder.decode(""))
            val destination = AdLogFormatter.resolveDestination("", postcard, postcard)
            val clickIntent = Intent(this, destination)
            AdLogFormatter.putExtraWithFlags(
                "",
                clickIntent,
                StringDecoder.decode(""),
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            // The analytics SDK is told about the pending intent so widget clicks get tracked
            PushAutoTrackHelper.hookIntentGetActivity(this, 3, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // Request code 3 plus the intent's filter (extras are ignored) identify this
            // PendingIntent, and FLAG_UPDATE_CURRENT reuses a matching one while replacing its
            // extras.
            val pendingIntent =
                PendingIntent.getActivity(this, 3, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(
                pendingIntent,
                this,
                3,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            // Only the view with id container responds to taps.
            remoteView.setOnClickPendingIntent(R.id.container, pendingIntent)

            // Updating by ComponentName replaces the views of every placed instance of this
            // provider, whatever ids the broadcast carried.
            AppWidgetManager.getInstance(context)
                .updateAppWidget(
                    ComponentName(context, HealthyCode2x2::class.java),
                    remoteView
                )

            Logger3.log(tag, StringDecoder.decode(""))
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        EventBus.getDefault().post(WidgetUpdateEvent())
        // The context comes from ActivityHolder2, not the nullable parameter; onDeleted writes
        // false through the same call, so the stored value reflects whichever callback ran last.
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
