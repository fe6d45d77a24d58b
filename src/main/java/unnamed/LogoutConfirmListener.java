/*
 * On click, marks the user as logged out, both in CacheManager's in-memory flag and in its saved
 * login state. It then finishes every activity through ActivityUtils and reports the click to
 * Sensors Data auto-tracking last. The stored activity is only checked for null.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.logout.LogoutHintActivity;

import java.util.Objects;

/**
 * 注销提示页按钮的点击监听
 */
public final class LogoutConfirmListener implements View.OnClickListener {
    public final LogoutHintActivity activity;

    public LogoutConfirmListener(LogoutHintActivity view) {
        this.activity = view;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(this.activity);
        CacheManager.getInstance().loggedIn = false;
        CacheManager.getInstance().saveLoginState(false);
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
