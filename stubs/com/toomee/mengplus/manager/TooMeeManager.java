// Stand-in for com.toomee.mengplus.manager.TooMeeManager (TooMee game-task SDK, not served): init keeps its arguments, start opens nothing.
package com.toomee.mengplus.manager;

import android.app.Activity;
import android.content.Context;

public final class TooMeeManager {

    private static Context context;
    private static String placeId;

    private TooMeeManager() {
    }

    public static void init(Context ctx, String appPlaceId, String userId, String token, String params, Object callback) {
        context = ctx;
        placeId = appPlaceId;
    }

    public static void start(Activity activity) {
    }
}
