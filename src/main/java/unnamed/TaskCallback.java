/*
 * Listener that receives the current task list whenever that list changes.
 */
package unnamed;

import java.util.List;

/**
 * 激励下载任务列表变化的监听：todoListData 为尚未完成的任务
 */
public interface TaskCallback {

    void updateCount(List todoListData);
}
