/*
 * Keeps the TaskDialog that the task adapter's dialog-host role is tied to; the class only stores
 * that reference.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.view.TaskAdapter;
import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;

// 任务 Dialog 监听器实现
public final class TaskDialogListener implements TaskAdapter.DialogHost {
    public final TaskDialog taskDialog;

    public TaskDialogListener(TaskDialog taskDialog) {
        this.taskDialog = taskDialog;
    }
}
