/*
 * Main widget provider: it draws its instances, stores enable and disable state in preferences,
 * and may ask the launcher to pin a companion EmptyWidget when it is first enabled. Drawing goes
 * through updateAppWidgetViews, which the service and BaseWidgetView also call. The views come
 * from the static updateListener if one is set; otherwise they come from a layout resolved by
 * name, with new_app_widget as the fallback. Every lifecycle callback also forwards to
 * updateListener with provider code 1.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.R;

import unnamed.EventReporter;
import unnamed.StringDecoder;

/**
 * AppProvider
 */
public class NewAppWidget extends AppWidgetProvider {

    public interface IWidgetUpdateListener extends IWidgetCallback {
        /**
         * Builds the complete RemoteViews and is called once for each redraw request.
         */
        RemoteViews onWidgetUpdate(Context context);
    }

    public static final String TAG = NewAppWidget.class.getSimpleName();

    public static IWidgetUpdateListener updateListener;

    /**
     * Sentinel telling updateAppWidgetViews to update every instance of this provider instead of
     * one id.
     */
    public static final int NULL_ID = -999;

    public static void updateAppWidgetViews(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        if (appWidgetManager == null) {
            // Callers outside a provider callback may pass null, so the manager is looked up from
            // the application context.
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        RemoteViews views;
        if (updateListener != null) {
            views = updateListener.onWidgetUpdate(context);
        } else {
            Logger.logNotice(TAG, StringDecoder.decode(""));
            // getIdentifier returns 0 when no resource with that name and type exists in the app
            // package, so the check below falls back to the bundled new_app_widget layout.
            int resId = context.getResources().getIdentifier(
                    StringDecoder.decode(""), StringDecoder.decode(""), context.getPackageName());
            views = new RemoteViews(context.getPackageName(), (resId > 0 ?  resId : R.layout.new_app_widget));
        }

        Logger.logInfo(TAG, StringDecoder.decode("") + appWidgetId);
        // For example, onUpdate with ids {5, 8} updates 5 and 8 one at a time, while NULL_ID
        // (-999) from the service sets the same views on all instances through the provider's
        // ComponentName.
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            ComponentName componentName = new ComponentName(context, NewAppWidget.class);
            appWidgetManager.updateAppWidget(componentName, views);
        }
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        updateListener = listener;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id triggers its own onWidgetUpdate call, so the listener builds a new
            // RemoteViews for each instance.
            updateAppWidgetViews(context, appWidgetManager, appWidgetId);
        }

        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
    }

    @Override
    public void onEnabled(Context context) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        WidgetSpUtil.getInstance(context).prefs.putBoolean(StringDecoder.decode(""), true);
        EventReporter.getInstance(context).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));

        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        // The pin request runs only when both the guide switch and the stored flag are on; the
        // else-if branches only log which of the two was off.
        if (spUtil.isGuideEnabled() && spUtil.prefs.getBoolean(StringDecoder.decode(""), false)) {
            try {
                // Pinning can fail at runtime, so errors are caught and printed, and the report
                // below and the rest of the enable flow still run.
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventReporter.getInstance(context).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!spUtil.isGuideEnabled()) {
            Logger.logNotice(TAG, StringDecoder.decode(""));
        } else if (!spUtil.prefs.getBoolean(StringDecoder.decode(""), false)) {
            Logger.logNotice(TAG, StringDecoder.decode(""));
        }

        if (updateListener != null) {
            updateListener.onEnable(context, 1);
        }
    }

    @Override
    public void onDisabled(Context context) {
        LogUtils.logi(TAG, StringDecoder.decode(""));
        WidgetSpUtil.getInstance(context).prefs.putBoolean(StringDecoder.decode(""), false);
        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive first dispatches update, enable and disable broadcasts to the methods
        // above, so the listener receives those events a second time here.
        super.onReceive(context, intent);

        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
    }
}
