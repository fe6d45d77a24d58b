/*
 * Callback for the permission guide screen. Whatever the outcome, it reports the granted flag to
 * analytics, records the page stay, caches a timestamp and then calls activateDevice, so the
 * launch flow continues whether or not permissions were granted.
 */
package unnamed;

import com.obraren.tool.launch.AbstractStartActivity;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

public class PermissionGuideCallback implements PermissionGuideActivity.Callback {
    public final AbstractStartActivity activity;

    public PermissionGuideCallback(AbstractStartActivity abstractStartActivity) {
        this.activity = abstractStartActivity;
    }

    @Override
    public void onResult(boolean z, List<String> list, List<String> list2) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + z);
        AnalyticsTracker.trackPageStay(StringDecoder.decode(""), z);
        AppHelper.cacheTimestamp(StringDecoder.decode(""));
        this.activity.activateDevice();
    }
}
