/*
 * Shows toasts through the application Context; showSingleToast keeps one static Toast and
 * replaces it.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具：showSingleToast 同一时间只保留一个 Toast
 */
public class ToastUtils {

    private static Toast sToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showSingleToast(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        // Cancelling the previous toast first shows only the latest text instead of queuing.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
