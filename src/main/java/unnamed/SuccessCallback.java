/*
 * Volley success listener for a LogoutHintActivity request. It updates CacheManager's logged-out
 * state, opens the app's launch activity and closes the hint screen.
 */
package unnamed;

import android.content.Intent;

import com.android.volley.Response;
import com.xm.ark.adcore.logout.LogoutHintActivity;

import org.json.JSONObject;

/**
 * 撤销注销成功：清掉注销中的状态，回到应用首页
 */
public final class SuccessCallback implements Response.Listener<JSONObject> {
    public final LogoutHintActivity activity;

    public SuccessCallback(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        CacheManager.getInstance().markLoggedOut(false, true, 0L);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launch intent no new screen opens, but the activity is still finished.
        if (intent != null) {
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
