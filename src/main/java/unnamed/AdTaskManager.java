/*
 * Process-wide singleton that tracks ad download tasks and may show a task reminder dialog when
 * the app returns to the foreground. The constructor registers an install receiver and subscribes
 * the instance to the default EventBus, so the first getInstance call wires both up.
 * handleChangeForeground runs on the main thread. addClickListener collects callbacks without
 * duplicates. reportEvent sends a map labelled by status to EventReporter. Locking on the instance
 * guards the listener list and the task scan.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;
import com.xm.ark.model.event.NotifyChangeForegroundEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdTaskManager {

    /**
     * Its values are scanned on each foreground event for entries whose status is -2.
     */
    public Map<String, AppInfoProvider> tasks = new HashMap<>();

    public Map<String, DownloadTask> pendingTasks = new HashMap<>();

    public List<ResultCallback4> foregroundListeners = new LinkedList<>();

    public EmptyHandler defaultHandler = new EmptyHandler() {
    };

    public List<TaskCallback> clickListeners = new LinkedList<>();

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public volatile static AdTaskManager instance;

    /**
     * Counts reminder dialogs shown per package name for the singleton's whole lifetime, so the
     * limit spans all foreground events.
     */
    public Map<String, Integer> dialogShowCounts = new HashMap<>();

    static {
        StringDecoder.decode("");
    }

    public AdTaskManager() {
        AdSdkCore.registerInstallReceiver2();
        EventBus.getDefault().register(this);
    }
    /**
     * The unlocked first check skips the lock once the instance is set. The second check, inside
     * the lock, stops two threads from both constructing it and registering twice on EventBus.
     */
    public static AdTaskManager getInstance() {
        if (instance == null) {
            synchronized (AdTaskManager.class) {
                if (instance == null) {
                    instance = new AdTaskManager();
                }
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeForeground(NotifyChangeForegroundEvent event) {
        if (event == null) {
            return;
        }
        // Only events whose getWhat() is 1 are acted on; any other value is ignored.
        if (event.getWhat() == 1) {
            synchronized (this) {
                // With no top activity there is nothing to host the dialog, so nothing is shown
                // and no count changes.
                Activity activity = AdSdkCore.getTopActivity();
                if (activity != null) {
                    Collection<AppInfoProvider> infos;
                    synchronized (this) {
                        // values() is a live view of the map, not a copy, so the loop still reads
                        // the map while the outer lock is held.
                        infos = tasks.values();
                    }
                    if (infos != null) {
                        for (AppInfoProvider info : infos) {
                            // Only tasks with status -2 and a non-empty package name are
                            // candidates.
                            if (info.getStatus() == -2 && !TextUtils.isEmpty(info.getPackageName())) {
                                Integer count = dialogShowCounts.get(info.getPackageName());
                                if (count == null) {
                                    count = 0;
                                }
                                // 每个包名最多弹窗提醒两次
                                if (count < 2) {
                                    new TaskDialog(activity).show();
                                    dialogShowCounts.put(info.getPackageName(), count + 1);
                                    // Returning after one dialog shows at most one per event.
                                    // Example: a package at count 1 is shown, its count becomes 2,
                                    // and later events skip it.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void addClickListener(TaskCallback listener) {
        if (listener != null) {
            synchronized (this) {
                // A listener already present, judged by equals, is not added again.
                if (!clickListeners.contains(listener)) {
                    clickListeners.add(listener);
                }
            }
        }
    }

    /**
     * Status -2, 1 or 2 each selects its own label, and any other status keeps the default. The
     * event text and that label are reported together through the app-context reporter.
     */
    public final void reportEvent(String event, int status) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), event);
        String sEvent = StringDecoder.decode("");
        switch (status) {
            case -2:
                sEvent = StringDecoder.decode("");
                break;

            case 1:
                sEvent = StringDecoder.decode("");
                break;

            case 2:
                sEvent = StringDecoder.decode("");
                break;
        }
        params.put(StringDecoder.decode(""), sEvent);
        EventReporter.getInstance(AdSdkCore.getAppContext()).reportMap(StringDecoder.decode(""), params);
    }

}
