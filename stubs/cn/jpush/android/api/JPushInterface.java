// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served): no push service here, so nothing starts.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setLbsEnable(Context context, boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
