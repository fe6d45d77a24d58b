/*
 * Base widget provider whose lifecycle callbacks each let the framework handle the event first and
 * then record it through LogUtils.logEvent. Subclasses keep that logging only if their overrides
 * call super. A widget broadcast arrives in onReceive, whose super call dispatches it to the
 * matching callback, so one broadcast usually produces two logged events.
 */
package com.obraren.weather.appwidgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import unnamed.LogUtils
import unnamed.StringDecoder

/**
 * 基类
 */
open class BaseAppWidgetProvider : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The super call dispatches to onUpdate, onDeleted and the others, so their event is
        // logged before this one.
        super.onReceive(context, intent)

        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))

    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtils.logEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }
}
