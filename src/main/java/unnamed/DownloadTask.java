/*
 * Describes an app to download and install, with its info fields and a status, and may be backed
 * by a FileDownloader task. When a downloader is attached, status, id, tag, speed, byte counts and
 * pause all come from it. Without one, they fall back to the stored status, to zeros, or to null.
 * TaskItem wraps a running library task for id matching and finish checks.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 下载任务：要下载安装的应用的信息（包名、名称、图标、任务状态），以及背后的文件下载（若已开始下载）。
 * 有文件下载时，状态、进度、速度都取自文件下载
 */
public class DownloadTask implements AppInfoProvider {
    public String packageName;
    public String appName;
    public String appId;
    public String appDescription;
    public String appIcon;
    /** 任务状态：0 下载中，-2 待安装，1 已安装可领奖 */
    public int status;
    /** 背后的文件下载，可以为空 */
    public BaseDownloadTask downloader;

    public DownloadTask() {
    }

    public DownloadTask(BaseDownloadTask downloader) {
        this.downloader = downloader;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppDescription() {
        return appDescription;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public int getStatus() {
        // When a downloader is attached, the library's status wins and the stored status is
        // ignored, so setStatus has no visible effect until downloader is null.
        return downloader != null ? downloader.getStatus() : status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return downloader != null ? downloader.getId() : 0;
    }

    public Object getTag() {
        return downloader != null ? downloader.getTag() : null;
    }

    /** 下载速度，KB/s */
    public int getSpeed() {
        return downloader != null ? downloader.getSpeed() : 0;
    }

    public long getSofar() {
        // The large-file getters return longs, so sizes beyond the int range still count
        // correctly.
        return downloader != null ? downloader.getLargeFileSoFarBytes() : 0;
    }

    public long getTotal() {
        return downloader != null ? downloader.getLargeFileTotalBytes() : 0;
    }

    public void pause() {
        if (downloader != null) {
            downloader.pause();
        }
    }

    /**
     * 正在执行（排队或下载中）的文件下载
     */
    public static class TaskItem {
        public final BaseDownloadTask.IRunningTask runningTask;

        public TaskItem(BaseDownloadTask.IRunningTask runningTask) {
            this.runningTask = runningTask;
        }

        public DownloadTask getDownloader() {
            // Every call wraps the origin task in a new DownloadTask, so results from two calls
            // are never the same object.
            return new DownloadTask(runningTask.getOrigin());
        }

        public boolean matchesId(int id) {
            // Matches against the library's id of the running task, the same id that getId
            // returns.
            return runningTask.is(id);
        }

        public boolean isFinished() {
            // isOver is true once the task has reached a final state.
            return runningTask.isOver();
        }
    }
}
