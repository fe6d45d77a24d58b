/*
 * Runnable that, when run, calls AppHelper.showLoading on the held activity, but only if that
 * activity is not already finishing.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCloseTask implements Runnable {
    public final Activity activity;

    public ActivityCloseTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        if (!activity.isFinishing()) {
            AppHelper.showLoading(activity);
        }
    }
}
