/*
 * Tracks every activity of the app to keep a weak reference to the current one, count started
 * activities, and drive an optional usage-time tracker. The first activity to start brings the app
 * to the foreground: it may request device activation, deferred by a device-derived number of
 * minutes just after midnight, and posts a foreground event. When the started count drops back to
 * zero a background event is posted and the usage session is ended at once. In debug mode, resumes
 * also trigger a one-time standard-check dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;
import com.xm.ark.standard.CheckStandardDialog;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so every tracker instance shares one current activity; it is weak so a finished
     * activity can still be collected.
     */
    public static WeakReference<Activity> currentActivity;
    /**
     * Null when no target activity name is configured, so every callback checks it before touching
     * usage tracking.
     */
    public final AppUsageTracker usageTimeTracker;

    public ActivityLifecycleTracker(SceneAdParams sceneAdParams) {
        // Null params are treated the same as an empty target name.
        String targetActivityClassFullName = sceneAdParams == null ? null : sceneAdParams.getListenUsageTimeActivityFullName();

        if (TextUtils.isEmpty(targetActivityClassFullName)) {
            usageTimeTracker = null;
        } else {
            usageTimeTracker = new AppUsageTracker(targetActivityClassFullName);
        }
    }

    /**
     * A different activity clears the old reference before a new one is created; the same activity
     * keeps its reference, and a reference whose activity was collected is replaced.
     */
    public final void setCurrentActivity(Activity activity) {
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<Activity>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringBuilder logInfo = new StringBuilder();
        logInfo.append(StringDecoder.decode(""));
        logInfo.append(activity.getLocalClassName());
        LogUtils.logi(StringDecoder.decode(""), logInfo.toString());

        setCurrentActivity(activity);

        String className = activity.getClass().getName();
        if (AdSdkCore.sceneAdParams != null && AdSdkCore.sceneAdParams.getMainActivityClass() != null) {
            TextUtils.equals(AdSdkCore.sceneAdParams.getMainActivityClass().getName(), className);
        }
        if (usageTimeTracker != null) {
            // Matches the configured class name against the canonical name, then counts this
            // creation and saves the tracker state immediately.
            if (activity.getClass().getCanonicalName().equals(usageTimeTracker.tag)) {
                usageTimeTracker.incrementDailyCount(true);
                usageTimeTracker.saveState();
            }
        }

        // Stays true only until the first activity has been created.
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringBuilder logInfo = new StringBuilder();
        logInfo.append(StringDecoder.decode(""));
        logInfo.append(activity.getLocalClassName());
        LogUtils.logi(StringDecoder.decode(""), logInfo.toString());
        setCurrentActivity(activity);
        // Counts started-but-not-stopped activities; going from 0 to 1 means the app has just come
        // to the foreground.
        startedCount++;
        if (startedCount == 1) {
            // 切到前台
            AppConfigManager configManager = AppConfigManager.getInstance();
            // Activation is requested only if it has not happened recently or the last activation
            // was on a different day.
            if (!configManager.recentlyActivated
                    || !configManager.isSameDay(System.currentTimeMillis(), configManager.lastActivateTime)) {
                // Between 00:00 and 00:10 the request is deferred instead of sent at once.
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
                    int minute = Calendar.getInstance().get(Calendar.MINUTE);
                    if (minute <= 10) {
                        // A deferred request is already posted, so this only logs and avoids
                        // scheduling a duplicate.
                        if (configManager.delayScheduled) {
                            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            // spread the requests shortly after midnight by device
                            if (configManager.delayMinutes == 0) {
                                // Absolute value of the Android ID hash mod 10 gives 0 to 9; a
                                // hash remainder of -7 gives 7 minutes. A result of 0 is
                                // recomputed on later calls, giving 0 again.
                                configManager.delayMinutes = Math.abs(
                                        Machine.getAndroidId(AdSdkCore.getAppContext()).hashCode() % 10);
                            }
                            int second = Calendar.getInstance().get(Calendar.SECOND);
                            int delayMinutes = configManager.delayMinutes;
                            long delay;
                            // With delayMinutes 7 and minute 3 the delay is 4 × 60000 = 240000 ms;
                            // with minute 8 it is 0. Seconds are only logged and not subtracted.
                            if (delayMinutes < minute) {
                                delay = 0L;
                            } else {
                                delay = (delayMinutes - minute) * 60L * 1000L;
                            }
                            if (delay < 0L) {
                                delay = 0L;
                            }
                            LogUtils.loge(StringDecoder.decode(""),
                                    StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + delay);
                            // The flag set after posting keeps later foreground transitions in the
                            // same window from posting again.
                            configManager.mainHandler.postDelayed(new DelayedConfigRequest(configManager), delay);
                            configManager.delayScheduled = true;
                        }
                    } else {
                        // After minute 10 of midnight the request is sent without delay.
                        configManager.requestDeviceActivate();
                    }
                } else {
                    configManager.requestDeviceActivate();
                }
            }
            // Code 1 marks foreground here; onActivityStopped posts 2 for background.
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(1));
        }

        //计时器首次启动
        AppUsageTracker tracker = usageTimeTracker;
        if (tracker != null) {
            // The timer is built once, on the first start of the tracked activity: 180 s initial
            // delay, then a 60 s period.
            if (tracker.reporter == null && activity.getClass().getCanonicalName().equals(tracker.tag)) {
                CountdownTimer timer = new CountdownTimer();
                tracker.reporter = timer;
                timer.task = tracker.new SessionEndRunnable();
                timer.period = 60000L;
                timer.startDelay = 180000L;
                timer.start();
                LogUtils.logi(AppUsageTracker.TAG, StringDecoder.decode(""));
            }
            if (tracker.reporter != null) {
                String tag = AppUsageTracker.TAG;
                LogUtils.logi(tag, StringDecoder.decode(""));
                // A nonzero startTime means a session is running, so only the elapsed duration is
                // refreshed.
                if (tracker.startTime != 0L) {
                    tracker.sessionDuration = tracker.elapsedMillis();
                    LogUtils.logi(tag, StringDecoder.decode("")
                            + (int) (tracker.sessionDuration / 1000L) + StringDecoder.decode(""));
                } else {
                    String simpleName = activity.getClass().getSimpleName();
                    // A new session starts only if the activity's simple name contains no excluded
                    // keyword; it stamps startTime and restarts the timer.
                    if (!tracker.containsExcludedKeyword(simpleName)) {
                        tracker.startTime = System.currentTimeMillis();
                        CountdownTimer timer = tracker.reporter;
                        if (timer != null) {
                            timer.start();
                        }
                        LogUtils.logi(tag, StringDecoder.decode(""));
                    } else {
                        LogUtils.logw(tag, StringDecoder.decode("") + simpleName);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringBuilder logInfo = new StringBuilder();
        logInfo.append(StringDecoder.decode(""));
        logInfo.append(activity.getLocalClassName());
        LogUtils.logi(StringDecoder.decode(""), logInfo.toString());
        setCurrentActivity(activity);
        // The check dialog logic runs only in debug mode.
        if (AdSdkCore.isDebugMode()) {
            StandardChecker.ensureInitialized();
            if (!StandardChecker.instance.dialogShown) {
                // The first resume stamps the time; a later resume more than 20 s
                // (elapsedRealtime) after it triggers the check.
                if (StandardChecker.instance.firstResumeTime <= 0L) {
                    StandardChecker.instance.firstResumeTime = SystemClock.elapsedRealtime();
                } else if (SystemClock.elapsedRealtime() - StandardChecker.instance.firstResumeTime > 20000L) {
                    SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(activity.getApplicationContext(),
                            StringDecoder.decode(""));
                    // The persisted flag limits the dialog to once across process restarts, not
                    // only within this process.
                    StandardChecker.instance.dialogShown = sharePrefenceUtils.getBoolean(StringDecoder.decode(""));
                    if (!StandardChecker.instance.dialogShown) {
                        StandardChecker.instance.dialogShown = true;
                        // Stops scanning at the first failing item.
                        Iterator<StandardChecker.CheckItem> iterator = StandardChecker.instance.checkItems.iterator();
                        boolean allPassed = true;
                        while (iterator.hasNext()) {
                            if (!iterator.next().passed) {
                                allPassed = false;
                                break;
                            }
                        }
                        if (!allPassed) {
                            // The dialog appears only when some item failed, but the flag is
                            // stored either way.
                            new CheckStandardDialog(activity).show(StandardChecker.buildCheckResult());
                        }
                        sharePrefenceUtils.putBoolean(StringDecoder.decode(""), true);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Returning to zero started activities means the app went to the background.
        startedCount--;
        if (startedCount == 0) {
            // 切到后台
            EventBus.getDefault().post(new NotifyChangeForegroundEvent(2));
        }
        AppUsageTracker tracker = usageTimeTracker;
        if (tracker != null) {
            int count = startedCount;
            if (tracker.reporter != null) {
                // The session duration is refreshed on every stop while the timer exists.
                tracker.sessionDuration = tracker.elapsedMillis();
                if (count == 0) {
                    // An excluded activity returns early, skipping the session end and the
                    // duration log.
                    if (tracker.containsExcludedKeyword(activity.getClass().getSimpleName())) {
                        LogUtils.logw(AppUsageTracker.TAG,
                                StringDecoder.decode("") + activity.getClass().getSimpleName());
                        return;
                    }
                    LogUtils.logi(AppUsageTracker.TAG, StringDecoder.decode(""));
                    tracker.tracking = true;
                    CountdownTimer timer = tracker.reporter;
                    // Pending timer messages with what 3 are dropped, then the session-end task
                    // runs synchronously and the timer is marked completed unless it already was.
                    timer.handler.removeMessages(3);
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
                    timer.active = true;
                    timer.task.run();
                    if (!timer.completed) {
                        timer.markCompleted();
                    }
                }
                LogUtils.logi(AppUsageTracker.TAG, StringDecoder.decode("")
                        + (int) (tracker.sessionDuration / 1000L) + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is the one held, so a newer current activity
        // survives.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }

    public boolean firstLaunch = true;
    public int startedCount;
}
