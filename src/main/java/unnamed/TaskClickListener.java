/*
 * Click listener for one task row. It passes the row's app item to the adapter's item listener, if
 * one is set, then reports the click to Sensors Analytics auto-tracking.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.reward_download.view.TaskAdapter;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskAdapter taskAdapter;
    public final AppInfoProvider item;

    @Override
    public final void onClick(View view) {
        TaskAdapter adapter = this.taskAdapter;
        AppInfoProvider task = this.item;
        // The listener is read at click time and cast to TaskItemListener, so any other
        // ItemListener implementation throws ClassCastException.
        TaskAdapter.ItemListener listener = adapter.itemListener;
        if (listener != null) {
            ((TaskItemListener) listener).onTaskAction(task);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public TaskClickListener(TaskAdapter taskAdapter, AppInfoProvider item) {
        this.taskAdapter = taskAdapter;
        this.item = item;
    }
}
