/*
 * Static helpers around FileDownloader's utilities: task ids from a URL and a path, a cache
 * directory for downloads, and string formatting.
 */
package unnamed;

import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

/**
 * 下载文件的工具：按地址与保存路径生成任务 id、下载的默认目录、格式化日志文本
 */
public final class FileHelper {
    /** 默认下载目录是否存在（首次用到时检查） */
    public static Boolean downloadDirExists;

    private FileHelper() {
    }

    /**
     * The id returned here is the kind of task id that DownloadTracker's getSofar and getTotal
     * take.
     */
    public static int generateId(String url, String path) {
        return FileDownloadUtils.generateId(url, path);
    }

    /**
     * 默认下载目录：外部缓存目录，不可用时用内部缓存目录
     */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    public static String format(String format, Object... args) {
        return FileDownloadUtils.formatString(format, args);
    }
}
