/*
 * Passes a launch request, a context plus a JSON string, to one shared LaunchInterceptor and
 * returns its boolean result.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import unnamed.ChainHandler;
import unnamed.LaunchInterceptor;

public class HandleDoLaunch2 {

    private static ChainHandler sLaunchHandle = new LaunchInterceptor();

    public static boolean launch(Context context, String json) {
        return sLaunchHandle.handle(context,json);
    }

}
