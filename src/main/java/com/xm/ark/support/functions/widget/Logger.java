package com.xm.ark.support.functions.widget;

import android.util.Log;

import unnamed.AdSdkCore;

public class Logger {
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
}
