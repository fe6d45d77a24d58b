/*
 * Asks the launcher to pin a widget of a given provider class to the home screen. The one-argument
 * form defaults to NewAppWidget. The two-argument form does the work only on Android 8.0 (API 26)
 * and later and does nothing on older versions. When the launcher cannot pin widgets, it only logs
 * an error.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringDecoder;

public class AppWidgetUtils {

    /**
     * 请求将默认小部件添加到桌面
     */
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
    }

    public static void addAppWidgetShortCuts(Context context, Class clz) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName myProvider = new ComponentName(context, clz);
            Bundle extras = new Bundle();
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The success callback is a broadcast to the provider class itself, so that
                // provider receives it when the user confirms the pin.
                Intent pinnedShortcutCallbackIntent = new Intent(context, clz);
                // Analytics hooks wrap the getBroadcast call, one before it and one after it, so
                // the pending intent is recorded.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated requests for the same
                // class reuse one PendingIntent and refresh its extras instead of creating new
                // ones.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0,
                        pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The empty extras bundle adds no widget options, and the system shows its own
                // confirmation to the user.
                appWidgetManager.requestPinAppWidget(myProvider, extras, successCallback);
            } else {
                LogUtils.loge(NewAppWidget.TAG, StringDecoder.decode(""));
            }
        }
    }
}
