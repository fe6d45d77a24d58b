/*
 * Opens installation of a finished download's file. A task that is not a DownloadTask, or that has
 * no downloader, is skipped silently.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;

/**
 * 待安装的下载任务：打开系统安装界面安装下载好的安装包
 */
public class GeneralTaskAction implements AdCallback<AppInfoProvider> {

    @Override
    public void onResult(AppInfoProvider task) {
        if (task instanceof DownloadTask && ((DownloadTask) task).downloader != null) {
            AppUtils.installApp(((DownloadTask) task).downloader.getTargetFilePath());
        }
    }
}
