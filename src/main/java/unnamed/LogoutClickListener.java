/*
 * Logs the user out on click. It clears the login flag in memory and in storage, closes every
 * activity, then reports the click to analytics.
 */
package unnamed;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.logout.LogoutHintActivity;

public final class LogoutClickListener implements View.OnClickListener {
    public final LogoutHintActivity activity;

    public LogoutClickListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CacheManager cacheManager = CacheManager.getInstance();
        // The saved login state is written before all activities finish, so the logout is stored
        // even though the whole UI closes.
        cacheManager.loggedIn = false;
        cacheManager.saveLoginState(false);
        ActivityUtils.finishAllActivities();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
