/*
 * Wraps the given listener in a new one that filters clicks before passing them on.
 */
package com.obraren.weather.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 设置防连点的点击监听：同一个View两次点击间隔不足 MIN_CLICK_INTERVAL 毫秒时忽略后一次
 */
public final class OnClickListenerHelper {

    public static final long MIN_CLICK_INTERVAL = 500L;

    private OnClickListenerHelper() {
    }

    public static void setOnClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Kept per wrapper, so each view set through this helper is throttled on its own. The
            // interval is measured from the last accepted click, not the last attempt.
            long lastClickTime;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and ignores wall-clock changes, so adjusting
                // the device time cannot block or unblock clicks.
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < MIN_CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(v);
            }
        });
    }
}
