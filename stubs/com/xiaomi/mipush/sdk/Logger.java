// Stand-in for com.xiaomi.mipush.sdk.Logger (Xiaomi push SDK, not served): the SDK does nothing here, so it has nothing to log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
