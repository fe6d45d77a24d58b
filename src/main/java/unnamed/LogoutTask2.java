/*
 * Runs the logout flow in order: re-enable ads, run the configured before-logout hook, then open
 * LogoutHintActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.logout.IBeforeLogoutHint;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.log.LogUtils;

public final class LogoutTask2 implements Runnable {
    public final Context context;

    public LogoutTask2(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;

        int type = LogoutHintActivity.DEFAULT_STATE;

        AdSdkCore.setAdEnabled(true);
        try {
            // The hook class comes from the scene parameters and is created by reflection. Any
            // failure, including a null class or one that is not an IBeforeLogoutHint, is logged,
            // and the hint screen still opens.
            IBeforeLogoutHint task = (IBeforeLogoutHint) AdSdkCore.sceneAdParams.getBeforeLogoutHint().newInstance();
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logw(null, e.getMessage());
        }
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // Lets startActivity work when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
