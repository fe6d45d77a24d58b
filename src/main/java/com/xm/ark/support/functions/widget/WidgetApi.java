/*
 * Decides, on Android 8.0 (API 26) and later, whether to show the widget guide dialog, using flags
 * fetched at most once per day of year and kept in WidgetSpUtil preferences. prepare must run
 * first: it registers the view generator, then either marks the state ready or starts a GET
 * request. onConfigResult stores the fetched flags and marks the state ready.
 * checkAndShowGuideConfirmDialog throws if prepare never ran, parks the check in deferredShow
 * while the state is 0 or 1, and otherwise calls showGuideIfNeeded. showGuideIfNeeded either shows
 * WidgetGuideDialog or calls onSkipShow.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.R;

import java.util.Calendar;

import org.json.JSONObject;

import unnamed.DeferredShowRunnable;
import unnamed.EventReporter;
import unnamed.StringDecoder;
import unnamed.WidgetConfigErrorListener;
import unnamed.WidgetConfigSuccessListener;

public class WidgetApi {

    /**
     * Set by checkAndShowGuideConfirmDialog while config is not ready; onConfigResult posts
     * DeferredShowRunnable.INSTANCE to the UI thread only when this is non-null.
     */
    public static Runnable deferredShow;
    public static int requestState = -1; // -1 未调用 prepare 0 准备中 1 请求中 2 已就绪

    public static void checkAndShowGuideConfirmDialog(Context context, FragmentManager fragmentManager, final CheckCallback callback) {
        checkAndShowGuideConfirmDialog(context, fragmentManager, callback, null);
    }

    public static void onConfigResult(Context context, boolean isSuccess, JSONObject json, VolleyError volleyError) {
        if (isSuccess) {
            WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
            // Only the day of year is stored and compared, so day 5 of one year matches day 5 of
            // the next.
            int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            spUtil.prefs.putInt(StringDecoder.decode(""), today);
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode("") + json);
            // optBoolean returns false when the key is missing or not a boolean, so an incomplete
            // response stores false.
            boolean isOpen = json.optBoolean(
                    StringDecoder.decode(""));
            boolean isShowDialog = json.optBoolean(StringDecoder.decode(""));
            spUtil.prefs.putBoolean(StringDecoder.decode(""), isOpen);
            spUtil.prefs.putBoolean(StringDecoder.decode(""), isShowDialog);
        } else {
            // On failure nothing is written, so the flags stored earlier stay in effect.
            volleyError.printStackTrace();
        }
        // The state becomes ready on success and on failure alike, so a parked check can go ahead
        // in both cases.
        requestState = 2;
        if (deferredShow != null) {
            ThreadUtils.runInUIThread(DeferredShowRunnable.INSTANCE);
        }
    }

    public static void checkAndShowGuideConfirmDialog(final Context context, final FragmentManager fragmentManager, final CheckCallback callback, @Nullable final WidgetGuideDialog.Builder builder) {
        // Below API 26 the callback is told to skip and requestState is never read, so this path
        // does not require prepare.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.logNotice(NewAppWidget.TAG, StringDecoder.decode(""));
            if (callback != null) {
                callback.onSkipShow();
            }
            return;
        }
        // >= 26 才开始判断
        int state = requestState;

        if (state == -1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // In states 0 and 1 the check is stored rather than run; a second call before the state is
        // ready overwrites the first one.
        if (state != 2) {
            deferredShow = () ->
                showGuideIfNeeded(context, fragmentManager, callback, builder);
        } else {
            showGuideIfNeeded(context, fragmentManager, callback, builder);
        }
    }

    /**
     * Shows the dialog only when the open flag is false, the guide is enabled, the click flag is
     * false and the stored day differs from today. Otherwise the first failing condition is logged
     * and onSkipShow is called. For example, open=false, enabled=true, clicked=true skips through
     * the third branch. When the dialog is shown, the callback becomes its dismiss listener, so
     * onDismiss is called in place of onSkipShow.
     */
    public static void showGuideIfNeeded(Context context, FragmentManager fragmentManager, final CheckCallback callback, @Nullable WidgetGuideDialog.Builder builder) {
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        boolean isOpen = spUtil.prefs.getBoolean(StringDecoder.decode(""), false);
        // isGuideEnabled defaults to true, while the open and click flags default to false, so a
        // fresh store leads to showing.
        boolean isShowDialog = spUtil.isGuideEnabled();
        boolean isGuideClick = spUtil.prefs.getBoolean(StringDecoder.decode(""), false);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        boolean isGuideAlreadyShowToday = spUtil.prefs.getInt(StringDecoder.decode("")) == today;
        if (!isOpen && isShowDialog && !isGuideClick && !isGuideAlreadyShowToday) {
            WidgetGuideDialog.show(fragmentManager, builder, callback);
            EventReporter.getInstance(context).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
            int newDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            // Records the day of year of this show as a stored int.
            spUtil.prefs.putInt(StringDecoder.decode(""), newDay);
        } else {
            // These four branches cover every way the condition above can fail, so each path that
            // does not show the dialog calls onSkipShow once, when a callback is given.
            if (isOpen) {
                Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (!isShowDialog) {
                Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (isGuideClick) {
                Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onSkipShow();
                }
            } else if (isGuideAlreadyShowToday) {
                Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onSkipShow();
                }
            }
        }
    }

    /**
     * 初始化桌面小部件，主要做两件事，获取是否开启桌面小部件，是否需要显示引导弹窗
     */
    public static void prepare(Context context, IWidgetViewGenerator viewGenerator) {
        // Setting 0 first stops checkAndShowGuideConfirmDialog from throwing from now on; the
        // generator is registered on every API level.
        requestState = 0;
        setWidgetViewGenerator(viewGenerator);

        // Below API 26 nothing is fetched and the state is ready at once.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.logNotice(NewAppWidget.TAG, StringDecoder.decode(""));
            requestState = 2;
            return;
        }
        WidgetSpUtil spUtil = WidgetSpUtil.getInstance(context);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The request runs only when the stored day differs from today; otherwise the state
        // becomes ready with the flags already stored.
        if (spUtil.prefs.getInt(StringDecoder.decode("")) != today) {
            requestState = 1;
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
            WidgetNetController netController = new WidgetNetController(context);
            WidgetConfigSuccessListener successListener = new WidgetConfigSuccessListener(context);
            WidgetConfigErrorListener errorListener = new WidgetConfigErrorListener(context);
            String url = netController.getUrl(StringDecoder.decode(""));
            try {
                // The request is a GET with an empty JSON object, and the listeners are built with
                // the same context.
                netController.requestBuilder().Url(url)
                        .Json(new JSONObject())
                        .Success(successListener)
                        .Fail(errorListener)
                        .Method(Request.Method.GET)
                        .build()
                        .request();
            } catch (Exception e) {
                // A failure while building or sending the request is only logged here.
                LogUtils.loge(netController.logTag, e);
                e.printStackTrace();
            }
        } else {
            Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
            requestState = 2;
        }
    }

    /**
     * 当前空桌面小部件单击时作为目标的类名
     */
    public static void setEmptyWidgetClickTarget(Context context, Class<?> targetClass) {
        // A null target is ignored. Otherwise the click intent is rebound on a fresh empty_widget
        // layout and pushed to every EmptyWidget instance through AppWidgetManager.
        if (targetClass != null) {
            EmptyWidget.widgetClass = targetClass;
            AppWidgetManager widgetUtil = AppWidgetManager.getInstance(context.getApplicationContext());
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            EmptyWidget.bindClickPendingIntent(context, rv);
            widgetUtil.updateAppWidget(new ComponentName(context, EmptyWidget.class), rv);
        }
    }

    public static void setWidgetViewGenerator(IWidgetViewGenerator viewGenerator) {
        // Adapts the generator to NewAppWidget's listener by forwarding each callback, with
        // onWidgetUpdate mapped to generateWidgetView. A null generator leaves both earlier
        // registrations unchanged.
        if (viewGenerator != null) {
            NewAppWidget.setIWidgetUpdateListener(new NewAppWidget.IWidgetUpdateListener() {
                @Override
                public void onUpdate(Context context, AppWidgetManager widgetUtil, int[] ids, int widgetSize) {
                    viewGenerator.onUpdate(context, widgetUtil, ids, widgetSize);
                }

                @Override
                public void onEnable(Context context, int widgetSize) {
                    viewGenerator.onEnable(context, widgetSize);
                }

                @Override
                public void onDisable(Context context, int widgetSize) {
                    viewGenerator.onDisable(context, widgetSize);
                }

                @Override
                public void onReceive(Context context, Intent intent, int intentType) {
                    viewGenerator.onReceive(context, intent, intentType);
                }

                @Override
                public RemoteViews onWidgetUpdate(Context context) {
                    return viewGenerator.generateWidgetView(context);
                }
            });

            EmptyWidget.setWidgetCallback(viewGenerator);
        }
    }

    /**
     * onSkipShow is called when the guide is not shown; the inherited onDismiss is reached through
     * the dialog when it is shown.
     */
    public interface CheckCallback extends DialogInterface.OnDismissListener {
        void onSkipShow();
    }
}
