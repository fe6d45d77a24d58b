/*
 * Logging wrapper in which every method writes to Android Log only when AdSdkCore reports debug
 * mode, and writes nothing otherwise. The aliases map to four levels: info (logNotice, logInfo,
 * info, trackEvent), debug (log, d, debug, logDebug), warn, and error (error, logError). The
 * one-argument forms use the tag Logger.
 */
package com.xm.ark.support.functions.widget;

import android.util.Log;

import unnamed.AdSdkCore;

public class Logger {
    /**
     * Gives the same output as logInfo; both log at info level.
     */
    public static void logNotice(String tag, String msg) {
        if (AdSdkCore.isDebugMode()) {
            Log.i(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (AdSdkCore.isDebugMode()) {
            Log.i(tag, msg);
        }
    }

    public static void log(String msg) {
        log(Logger.class.getSimpleName(), msg);
    }

    public static void log(String tag, String msg) {
        if (AdSdkCore.isDebugMode()) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    /**
     * Despite its name, this only logs at info level and reports nothing.
     */
    public static void trackEvent(String tag, String msg) {
        logInfo(tag, msg);
    }

    public static void warn(String tag, String msg) {
        if (AdSdkCore.isDebugMode()) {
            Log.w(tag, msg);
        }
    }

    public static void error(String msg) {
        error(Logger.class.getSimpleName(), msg);
    }

    public static void error(String tag, String msg) {
        if (AdSdkCore.isDebugMode()) {
            Log.e(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
