/*
 * Tracks the app's activities through lifecycle callbacks registered on the application. Each
 * created activity is pushed onto the shared ActivityStack and removed when it is destroyed. A
 * started-activity counter on the BaseApplication shows when the app comes to the foreground or
 * goes to the background. Going to the background records the time and clears
 * ActivityStack.enabled. The first start after that sets the flag again and may route to another
 * screen through ARouter, unless the activity's name matches an excluded substring or the activity
 * is flagged as external.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.application.BaseApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Stack;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the shared started-activity counter and the background timestamp that
     * onActivityStarted and onActivityStopped read and write.
     */
    public final BaseApplication application;

    public ActivityTracker(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activity != null) {
            // The stack is created lazily on the first created activity, which is why
            // onActivityDestroyed has to accept a null stack.
            if (activityStack.activityStack == null) {
                activityStack.activityStack = new Stack<>();
            }
            activityStack.activityStack.push(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityStack activityStack = ActivityStack.getInstance();
        if (activity != null) {
            Stack<Activity> activities = activityStack.activityStack;
            if (activities != null) {
                // Removes the first equal entry wherever it sits, since activities need not be
                // destroyed in the order they were pushed.
                activities.remove(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityStack.getInstance();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the next activity before it stops the previous one, so moving between
        // screens inside the app takes the count from 1 to 2 and back. A count of 1 here therefore
        // means nothing else was started, as on launch or on a return from the background.
        application.startedActivityCount++;
        LogUtils.log(StringDecoder.decode(""), StringDecoder.decode("") + activity.getLocalClassName());
        if (application.startedActivityCount == 1) {
            ActivityStack.getInstance();
            ActivityStack.enabled = true;
            System.currentTimeMillis();

            // An activity whose local class name contains any of these ten substrings ends the
            // check here, so no redirect happens for it.
            if (activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))
                    || activity.getLocalClassName().contains(StringDecoder.decode(""))) {
                return;
            }
            boolean isExternalActivity = false;
            Map<String, Boolean> map = ActivityFlags.entries;
            String canonicalName = activity.getClass().getCanonicalName();
            // Only classes inside the app's own package are checked; any other class keeps
            // isExternalActivity false.
            if (canonicalName.contains(activity.getPackageName())) {
                if (map.containsKey(canonicalName)) {
                    isExternalActivity = map.get(canonicalName).booleanValue();
                } else {
                    // The flag comes from a static method, found by reflection, that takes the
                    // activity. Its result is cached in ActivityFlags.entries under the canonical
                    // name, so each class is asked once. If the call throws, nothing is cached and
                    // the flag stays false, so the lookup runs again on the next start.
                    try {
                        Class<?> activityFlagsClass = Class.forName(StringDecoder.decode(""));
                        Method isExternalMethod = activityFlagsClass.getMethod(StringDecoder.decode(""), Activity.class);
                        isExternalActivity = (Boolean) isExternalMethod.invoke(null, activity);
                        map.put(canonicalName, isExternalActivity);

                    } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Redirects only when the activity is not external, a background time other than -1
            // has been recorded, and ConfigCache.flagValid is false.
            if (!isExternalActivity && application.backgroundTime != -1
                    && !ConfigCache.flagValid) {
                ARouter.getInstance().build(StringDecoder.decode("")).withTransition(0, 0).navigation(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.startedActivityCount--;
        // Zero means every started activity has stopped, so the app counts as being in the
        // background from this moment.
        if (application.startedActivityCount == 0) {
            application.backgroundTime = System.currentTimeMillis();
            ActivityStack.getInstance();
            ActivityStack.enabled = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
