/*
 * Writes image-loading messages to logcat under one fixed tag, adding the error's stack trace on a
 * new line when an error is given.
 */
package unnamed;

import android.util.Log;

/**
 * 图片加载日志
 */
public final class ImageLog {
    private static final String TAG = "ImageLoader";

    private ImageLog() {
    }

    public static void debug(String message) {
        // Debug messages never carry a throwable.
        log(Log.DEBUG, null, message);
    }

    /** priority 为 android.util.Log 的级别 */
    public static void log(int priority, Throwable error, String message) {
        if (error != null) {
            message = message + '\n' + Log.getStackTraceString(error);
        }
        Log.println(priority, TAG, message);
    }
}
