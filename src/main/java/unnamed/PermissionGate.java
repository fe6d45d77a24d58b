/*
 * Requests two runtime permissions unless an earlier denial has been recorded. On grant it records
 * analytics events, caches a timestamp, reads a timer and navigates to a route through ARouter; on
 * denial it stores true under targetKey, so later calls only show a short toast and return without
 * asking again.
 */
package unnamed;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

public class PermissionGate {
    public static final String ROUTE_PAGE = StringDecoder.decode("");
    public static String targetKey = StringDecoder.decode("");

    public static void requestPermission() {
        // The flag defaults to false, so the first call always reaches the permission request.
        if (KeyValueStore.getBoolean(targetKey, false)) {
            ToastUtils.showShort(StringDecoder.decode(""));
            return;
        }

        PermissionUtils.permission(StringDecoder.decode(""),
                StringDecoder.decode(""))
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                        AnalyticsTracker.trackPageStay(StringDecoder.decode(""), true);
                        AppHelper.cacheTimestamp(StringDecoder.decode(""));
                        PerfTimer.elapsedSince(StringDecoder.decode(""));
                        ARouter.getInstance().build(StringDecoder.decode("")).navigation();
                    }

                    @Override
                    public void onDenied() {
                        String key = PermissionGate.targetKey;
                        KeyValueStore.store.encode(key, true);
                    }
                }).request();
    }
}
