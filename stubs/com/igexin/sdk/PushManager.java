// Stand-in for com.igexin.sdk.PushManager (Getui push SDK, not served): no push service here, so nothing starts.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
