/*
 * Orders download tasks by a status rank, for sorting a task list.
 */
package unnamed;

import java.util.Comparator;

/**
 * 任务列表排序：可领奖的在前，其次待安装，最后下载中
 */
public final class TaskComparator implements Comparator<DownloadTask> {
    public static final TaskComparator INSTANCE = new TaskComparator();

    private TaskComparator() {
    }

    @Override
    public int compare(DownloadTask first, DownloadTask second) {
        // Ascending rank puts status 1 first, then -2, then every other status. Equal ranks
        // compare as 0, so a stable sort keeps their order; statuses [0, 1, -2] sort to [1, -2,
        // 0].
        return Integer.compare(rank(first.getStatus()), rank(second.getStatus()));
    }

    /** 1 可领奖，-2 待安装，0 下载中 */
    private static int rank(int status) {
        if (status == 1) {
            return 0;
        }
        if (status == -2) {
            return 1;
        }
        return 2;
    }
}
