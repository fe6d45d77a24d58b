/*
 * Permission callback for a web page's download-and-install request. Once storage permission is
 * granted, it installs a file already at the URL's local path or starts a download with
 * notification progress. In both cases it then registers the install receiver and records the
 * package name.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.device.AppUtils;

import java.io.File;

/**
 * 网页要求下载安装应用：存储权限允许后，未下载的开始下载（通知栏显示进度），已下载的直接安装
 */
public final class InstallPermissionCallback implements PermissionCallback {
    public final WebBridgeInterface webInterface;
    public final String packageName;
    public final String downloadUrl;

    public InstallPermissionCallback(WebBridgeInterface webInterface, String packageName, String downloadUrl) {
        this.webInterface = webInterface;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void onResult(boolean granted, boolean denyForever) {
        Context context = webInterface.mContext;
        // Denied permission or a null context ends here and nothing is done; denyForever is not
        // read.
        if (!granted || context == null) {
            return;
        }
        // The local path comes from the download URL, so an existing file for the same URL is
        // installed without downloading it again.
        File file = new File(DownloadNotifier.getFilePath(downloadUrl));
        if (file.exists()) {
            AppUtils.gotoInstall(context, file);
        } else {
            DownloadNotifier.getInstance(context.getApplicationContext()).download(downloadUrl, packageName, true);
        }
        AdSdkCore.registerInstallReceiver2();
        ItemRegistry.getInstance().addEntry(packageName);
    }
}
