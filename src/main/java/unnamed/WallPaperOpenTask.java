/*
 * A runnable that opens a wallpaper record's source URL from an activity. It first tries
 * StatsTracker.tryOpen with the given code. If that returns false, it opens the same URL through
 * StatsTracker's fallback with request code 1002.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

public final class WallPaperOpenTask implements Runnable {
    public final WallPaperSourceBean.RecordsBean record;
    public final int code;
    public final Activity activity;

    @Override
    public final void run() {
        WallPaperSourceBean.RecordsBean record = this.record;
        int code = this.code;
        Activity activity = this.activity;

        // The activity is cast to ContextHost, so the activity passed in must implement it or run
        // throws ClassCastException.
        if (!StatsTracker.tryOpen(record.getSourceUrl(), code, (ContextHost) activity)) {
            StatsTracker.openFallback(record.getSourceUrl(), activity, 1002);
        }
    }

    public WallPaperOpenTask(WallPaperSourceBean.RecordsBean record, int code, Activity activity) {
        this.record = record;
        this.code = code;
        this.activity = activity;
    }
}
