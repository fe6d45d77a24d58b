/*
 * Widget provider whose views are a fixed empty layout with one click target, and which forwards
 * its lifecycle events to an optional static callback. The click depends on widgetClass: when it
 * is set, the tap targets that class by canonical name; otherwise it uses the default launch
 * intent. onEnabled also reports two analytics pairs. Both static fields last only as long as the
 * process, so a provider call in a new process sees them unset until code sets them again.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.support.R;

import unnamed.EventReporter;
import unnamed.StringDecoder;

/**
 * 空的小部件
 */
public class EmptyWidget extends AppWidgetProvider {
    public static IWidgetCallback callback;
    public static Class<?> widgetClass;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            bindClickPendingIntent(context, views);
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        if (callback != null) {
            // The callback runs once after every id has been drawn and gets provider code 1, while
            // onEnabled and onDisabled pass 2.
            callback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        EventReporter.getInstance(context).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
        EventReporter.getInstance(context).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));

        if (callback != null) {
            callback.onEnable(context, 2);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);

        if (callback != null) {
            callback.onDisable(context, 2);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive first dispatches to onUpdate, onEnabled and the other callbacks, so the
        // callback sees such a broadcast twice: once through that method and once here.
        super.onReceive(context, intent);
        if (callback != null) {
            callback.onReceive(context, intent, 1);
        }
    }

    public static void bindClickPendingIntent(Context context,  RemoteViews views) {
        PendingIntent pendingIntent;
        if (widgetClass != null) {
            // getCanonicalName returns null for anonymous and local classes, and that null is
            // passed on as the target.
            pendingIntent = WidgetPendingIntentUtil.buildComponentPendingIntent(
                    context, StringDecoder.decode(""), widgetClass.getCanonicalName());
        } else {
            pendingIntent = WidgetPendingIntentUtil.buildLaunchPendingIntent(
                    context, StringDecoder.decode(""));
        }
        // The layout must contain a view with id root to receive the click.
        views.setOnClickPendingIntent(R.id.root, pendingIntent);
    }

    public static void setWidgetCallback(IWidgetCallback cb) {
        // Replaces any earlier callback; passing null stops the forwarding.
        callback = cb;
    }

}
