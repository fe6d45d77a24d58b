/*
 * Extension on NewUserStep that waits 1.5 seconds, then asks the launcher to pin the 4x1 weather
 * widget and tracks an analytics event. The delay runs on the caller's dispatcher, and all widget
 * and tracking work switches to the main thread. Both steps are skipped once an integer stored in
 * the app prefs file is 1 or more. This code reads that value but never writes it.
 */
package com.quavafen.template.module.main

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.weather.appwidgets.WeatherWidgetProvider4x1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppContextHolder
import unnamed.Constants
import unnamed.EventTracker
import unnamed.NewUserStep
import unnamed.SharedPrefsStore
import unnamed.StringDecoder

/**
 * 添加天气桌面小组件的流程
 */
suspend fun NewUserStep.addWidgetDelayed() {
    //延迟几秒
    delay(1500)

    withContext(Dispatchers.Main) {
        // The stored value defaults to 0 when absent, so a fresh install passes this check. A
        // value of 1 or more skips both the pin request and the event.
        if (AppContextHolder.Holder.INSTANCE.context.getSharedPreferences(
                SharedPrefsStore.appPrefsFile,
                Context.MODE_PRIVATE
            ).getInt(SharedPrefsStore.reservedKey05, 0) < 1
        ) {
            // Pin requests exist only from API 26. On older devices the pin is skipped, but the
            // event below is still tracked.
            if (Build.VERSION.SDK_INT >= 26) {
                val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                val mAppWidgetProviderComponentName =
                    ComponentName(
                        context,
                        WeatherWidgetProvider4x1::class.java
                    )
                val options = Bundle()
                // isRequestPinAppWidgetSupported is false when the current launcher cannot pin
                // widgets, so that case only logs.
                if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                    val mLauncherCallbackIntent =
                        Intent(context, WeatherWidgetProvider4x1::class.java)
                    // The two hook calls around getBroadcast get the same context, request code 0,
                    // intent and flags as the real call.
                    PushAutoTrackHelper.hookIntentGetBroadcast(
                        context, 0, mLauncherCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // This is the broadcast back to the widget provider that the launcher sends
                    // once the user accepts the pin. FLAG_UPDATE_CURRENT makes an existing
                    // matching PendingIntent take this intent's extras.
                    val mLauncherCallbackPendingIntent =
                        PendingIntent.getBroadcast(
                            context, 0, mLauncherCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(
                        mLauncherCallbackPendingIntent,
                        context, 0, mLauncherCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // This only makes a request: the launcher shows its own confirmation, and the
                    // call returns without waiting for the user.
                    appWidgetManager.requestPinAppWidget(
                        mAppWidgetProviderComponentName,
                        options,
                        mLauncherCallbackPendingIntent
                    )
                } else {
                    LogUtils.loge(Constants.LABEL, StringDecoder.decode(""))
                }
            }

            val eventParams = JSONObject()
            // A JSONException is printed and swallowed, and the event is still tracked with
            // whatever fields were added before it.
            try {
                eventParams.put(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                eventParams.put(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            EventTracker.track(StringDecoder.decode(""), eventParams)
        }
    }

}
