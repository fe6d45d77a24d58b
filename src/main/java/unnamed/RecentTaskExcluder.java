/*
 * Activity lifecycle listener that, on each resume, may hide the app's task from the recents
 * screen. It stops early unless the cached config text is present and the flag is off, the holder
 * is not disabled, the pending flag is set and flagValid is false. It then skips activities on the
 * exclusion list, checked by the resumed class and, on API 23 and up, by the task's base activity
 * name. The other callbacks are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;
import com.xm.ark.support.functions.widget.Logger;

public class RecentTaskExcluder implements ActivityLifecycleRegistry.ActivityLifecycleListener {

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any one of these conditions ends the call after a debug log. All five must pass before
        // exclusion is attempted.
        if (TextUtils.isEmpty(ConfigCache.getCachedText()) || ConfigCache.isFlagEnabled() || AppHelper.configHolder.disabled || !ConfigCache.pendingFlag || ConfigCache.flagValid) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        //黑名单
        List<Class> blackActivityList = AppHelper.configHolder.excludedActivities;
        // An exact class match against the resumed activity.
        if (blackActivityList != null && blackActivityList.contains(activity.getClass())) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            ActivityManager manager = (ActivityManager) activity.getSystemService(StringDecoder.decode(""));
            // A null manager skips the rest silently.
            if (manager != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // Only the first app task is examined, and getAppTasks is called again for each
                // use rather than stored.
                if (manager.getAppTasks() != null && manager.getAppTasks().size() != 0 && manager.getAppTasks().get(0).getTaskInfo() != null) {
                    // baseActivity is read only on API 23 (M) and up. On older versions the name
                    // check is skipped and exclusion goes ahead.
                    if (sdkInt >= Build.VERSION_CODES.M) {
                        ComponentName componentName = manager.getAppTasks().get(0).getTaskInfo().baseActivity;
                        Logger.info(StringDecoder.decode(""), StringDecoder.decode("")
                                + componentName.getClassName());
                        if (blackActivityList != null) {
                            String currentActivityName = componentName.getClassName();
                            boolean isExcluded = false;
                            for (Class blackActivityClass : blackActivityList) {
                                // A name counts as a match when it equals or contains a listed
                                // class name. For example, a base activity named com.a.Main$Inner
                                // matches a listed com.a.Main.
                                if (currentActivityName.equals(blackActivityClass.getName()) || currentActivityName.contains(blackActivityClass.getName())) {
                                    isExcluded = true;
                                    break;
                                }
                            }
                            if (isExcluded) {
                                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                return;
                            }
                        }
                    }
                    Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Hides this task from the recents list.
                    manager.getAppTasks().get(0).setExcludeFromRecents(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
