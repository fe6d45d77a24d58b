/*
 * Template for widget content. generateWidgetView builds RemoteViews from the subclass layout and
 * lets the subclass bind its data. The IWidgetUpdater callbacks do nothing by default, so
 * subclasses override only the ones they need. Helper methods build click intents and trigger a
 * redraw of all NewAppWidget instances.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import unnamed.StringDecoder;

public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int provider) {

    }

    @Override
    public void onEnable(Context context, int provider) {

    }

    @Override
    public void onDisable(Context context, int provider) {

    }

    @Override
    public void onReceive(Context context, Intent intent, int provider) {

    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        // getLayoutRes runs first and bindViews then fills the new views, so the returned object
        // is ready to hand to AppWidgetManager.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutRes());
        bindViews(remoteViews);
        return remoteViews;
    }

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindViews(RemoteViews views);

    public PendingIntent generateClickPendingIntent(Context context, String save) {
        // save is passed unchanged to the component intent builder together with a fixed key.
        return WidgetPendingIntentUtil.buildComponentPendingIntent(context, StringDecoder.decode(""), save);
    }

    public PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.buildLaunchPendingIntent(context, StringDecoder.decode(""));
    }

    public void notifyWidgetDataChange(Context context) {
        // A null manager together with NULL_ID makes updateAppWidgetViews look up the manager
        // itself and refresh all NewAppWidget instances, not just one id.
        NewAppWidget.updateAppWidgetViews(context, null, NewAppWidget.NULL_ID);
    }
}
