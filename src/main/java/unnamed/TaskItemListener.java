/*
 * Adds to the task adapter's item listener an action taken on one task's app info.
 */
package unnamed;

import com.xm.ark.adcore.ad.reward_download.view.TaskAdapter;

/**
 * 任务列表里一项的操作（安装、打开、领奖）
 */
public interface TaskItemListener extends TaskAdapter.ItemListener {
    void onTaskAction(AppInfoProvider appInfoProvider);
}
