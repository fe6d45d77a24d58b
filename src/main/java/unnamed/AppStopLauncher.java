/*
 * Runnable that opens AppStopOperationActivity from the stored context each time it runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.xm.ark.deviceActivate.operation.AppStopOperationActivity;

public final class AppStopLauncher implements Runnable {

    public final Context context;

    public AppStopLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        int againStop = AppStopOperationActivity.INITIAL_STATE;
        final Intent target = new Intent(context, AppStopOperationActivity.class);
        // This flag is needed to start an activity from a context that is not an Activity, such as
        // an application or service context.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target);
    }
}
