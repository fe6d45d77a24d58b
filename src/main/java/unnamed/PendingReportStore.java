/*
 * Process-wide singleton that sends a statistics report at once, or queues it while
 * PrivacyManager's dialogShowing flag is set. The flag is read on every call. Each queued entry
 * keeps its key and JSON body together as a PendingReport.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 隐私弹窗展示期间的上报先缓存，弹窗关闭后补发
 */
public final class PendingReportStore {
    private static volatile PendingReportStore instance;

    public final Context context;
    public final List<PendingReport> pendingReports = new ArrayList<>();

    private PendingReportStore(Context context) {
        // Only the application context is kept, so the singleton holds no Activity. A context
        // passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static PendingReportStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PendingReportStore.class) {
                if (instance == null) {
                    instance = new PendingReportStore(context);
                }
            }
        }
        return instance;
    }

    public void report(String key, JSONObject value) {
        if (PrivacyManager.getInstance().dialogShowing) {
            synchronized (pendingReports) {
                // Adds lock the list on itself, so code that drains it must hold the same lock.
                pendingReports.add(new PendingReport(key, value));
            }
            return;
        }
        StatisticsReporter.getInstance(context).doStatistics(key, value);
    }

    public static class PendingReport {
        public final String key;
        public final JSONObject value;

        public PendingReport(String key, JSONObject value) {
            this.key = key;
            this.value = value;
        }
    }
}
