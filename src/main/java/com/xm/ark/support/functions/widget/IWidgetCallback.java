/*
 * Follows the app widget provider lifecycle of update, enable, disable and receive, with an extra
 * provider argument so one callback can serve several widgets.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面小部件的生命周期回调，provider 区分是哪个小部件
 */
public interface IWidgetCallback {

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int provider);

    void onEnable(Context context, int provider);

    void onDisable(Context context, int provider);

    void onReceive(Context context, Intent intent, int provider);
}
