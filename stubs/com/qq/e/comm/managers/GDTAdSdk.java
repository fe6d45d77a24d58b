// Stand-in for com.qq.e.comm.managers.GDTAdSdk (GDT/Tencent ad SDK, not served): initialises locally, contacts no server.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

public class GDTAdSdk {

    private static final GDTADManager MANAGER = new GDTADManager();
    private static volatile boolean initialized;

    public static void init(Context context, String appId) {
        initialized = context != null && !TextUtils.isEmpty(appId);
    }

    public static GDTADManager getGDTAdManger() {
        return MANAGER;
    }

    /** Whether {@link #init} has run with an app id; the ads of this stand-in fail to load before it. */
    public static boolean isInitialized() {
        return initialized;
    }
}
