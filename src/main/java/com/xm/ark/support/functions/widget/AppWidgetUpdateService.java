/*
 * Keeps the NewAppWidget home-screen widget redrawn and records widget clicks. Each start command
 * reads a type extra and routes a 1x1 or 3x1 click to its handler, which reports an analytics pair
 * and logs it. A handler redraws every NewAppWidget instance whenever message 1 arrives, then
 * posts message 1 again after 3000 ms, so the redraw repeats until onDestroy removes the pending
 * message. Binding is not supported.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.EventReporter;
import unnamed.StringDecoder;

public class AppWidgetUpdateService extends Service {

    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.decode("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.decode("");
    public static final String TYPE_3X1_CLICK = StringDecoder.decode("");
    public static final String TYPE_1X1_CLICK = StringDecoder.decode("");
    /**
     * Handler() with no looper argument binds to the looper of the thread that builds the service,
     * and message 1 is the only message it acts on.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                NewAppWidget.updateAppWidgetViews(AppWidgetUpdateService.this, null, NewAppWidget.NULL_ID);
                // Rescheduling from inside the handler makes the loop keep itself going: one
                // message 1 leads to a redraw every 3 seconds until it is removed.
                sendEmptyMessageDelayed(1, 3000);
            }
        }
    };

    public final void handle3x1Click() {
        EventReporter.getInstance(this).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
    }

    public final void handle1x1Click() {
        EventReporter.getInstance(this).reportPair(StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.logInfo(NewAppWidget.TAG, StringDecoder.decode(""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logi(NewAppWidget.TAG, StringDecoder.decode(""));
        // Without removing message 1, the loop would keep redrawing after the service is destroyed
        // and would keep the service reachable through the handler.
        updateHandler.removeMessages(1);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);LogUtils.logi(NewAppWidget.TAG, StringDecoder.decode(""));
        // a sticky restart delivers a null intent
        Bundle bundle = intent != null ? intent.getExtras() : null;
        if (bundle != null) {
            String type = bundle.getString(EXTRA_TYPE);
            String targetActivityFullName = bundle.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            boolean startDefaultLauncher = bundle.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            // Any other type, or a missing one, is ignored and the start still succeeds.
            if (TYPE_1X1_CLICK.equals(type)) {
                handle1x1Click();
            } else if (TYPE_3X1_CLICK.equals(type)) {
                handle3x1Click();
            }
        }

        // Returning the base Service result keeps the default restart behaviour for this service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses every bindService call, so the service is used only through start
        // commands.
        return null;
    }
}
