// Stand-in for com.kwad.sdk.api.KsAdSDK (Kuaishou ad SDK, not served): initialises locally, contacts no server.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static void init(Context context, SdkConfig config) {
        LOAD_MANAGER.init(context, config);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setPersonalRecommend(boolean enable) {
    }
}
