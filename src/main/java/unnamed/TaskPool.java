/*
 * Process-wide list of running FileDownloader tasks, created on first use through the Holder
 * class. add wraps the running task for an id, remove drops every entry with that id, and findTask
 * returns the first unfinished entry with the id. All access to pendingTasks is synchronized on
 * the list itself.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 正在执行的文件下载：开始时加入，结束（完成、失败、暂停）时移出
 */
public final class TaskPool {

    public static class Holder {
        public static final TaskPool instance = new TaskPool();
    }

    public final ArrayList<DownloadTask.TaskItem> pendingTasks = new ArrayList<>();

    private TaskPool() {
    }

    /**
     * @return id 对应的、尚未结束的下载，没有时为空
     */
    public DownloadTask.TaskItem findTask(int id) {
        synchronized (pendingTasks) {
            for (DownloadTask.TaskItem task : pendingTasks) {
                // Finished entries are skipped, so an id whose only entry has finished counts as
                // absent.
                if (task.matchesId(id) && !task.isFinished()) {
                    return task;
                }
            }
        }
        return null;
    }

    public void add(int id) {
        BaseDownloadTask.IRunningTask runningTask = FileDownloadList.getImpl().get(id);
        // An id that the download list does not know adds nothing.
        if (runningTask == null) {
            return;
        }
        synchronized (pendingTasks) {
            // findTask locks the same monitor again, which Java's reentrant locks allow. The check
            // keeps at most one unfinished entry per id.
            if (findTask(id) == null) {
                pendingTasks.add(new DownloadTask.TaskItem(runningTask));
            }
        }
    }

    public void remove(int id) {
        synchronized (pendingTasks) {
            Iterator<DownloadTask.TaskItem> iterator = pendingTasks.iterator();
            // Removes every entry matching the id, finished or not, through the iterator so that
            // the list can shrink while it is being walked.
            while (iterator.hasNext()) {
                if (iterator.next().matchesId(id)) {
                    iterator.remove();
                }
            }
        }
    }
}
