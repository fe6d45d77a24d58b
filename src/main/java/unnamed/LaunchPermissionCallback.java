/*
 * Handles the result of the launch permission guide. It records the grant flag with two trackers
 * and an AppHelper report, then calls continueLaunch, so launching goes on whether or not
 * permission was granted.
 */
package unnamed;

import com.quavafen.template.module.launch.LaunchActivity;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

public final class  LaunchPermissionCallback implements PermissionGuideActivity.Callback {

    public final LaunchActivity activity;

    @Override
    public final void onResult(boolean z, List list, List list2) {
        LaunchActivity launchActivity = this.activity;
        EventTracker2.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(z ? "" : ""));
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""), StringDecoder.decode("") + z);
        AppHelper.report(StringDecoder.decode(""));
        launchActivity.continueLaunch();
    }

    public LaunchPermissionCallback(LaunchActivity launchActivity) {
        this.activity = launchActivity;
    }

}
