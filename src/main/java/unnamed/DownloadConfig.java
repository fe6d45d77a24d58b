/*
 * Lazily built singleton that sets up FileDownloader when created and records whether the
 * library's properties keep the download service in the app's own process.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadProperties;

/**
 * 下载配置：下载服务是否与应用同进程（由 filedownloader.properties 决定）
 */
public final class DownloadConfig {

    /**
     * Initialization-on-demand holder: the instance is built on the first access to
     * Holder.instance, once per process.
     */
    public static class Holder {
        public static final DownloadConfig instance = new DownloadConfig();
    }

    public final boolean useDefaultEngine;

    private DownloadConfig() {
        FileDownloader.setup(AdSdkCore.getAppContext());
        useDefaultEngine = FileDownloadProperties.getImpl().processNonSeparate;
    }
}
