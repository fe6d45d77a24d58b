/*
 * Handles the permission result for a web page's install request. It acts only when permission is
 * granted and the bridge still has both its context and its download manager. It then looks up the
 * package's download file and starts installation only if that path exists and is a regular file.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.utils.device.AppUtils;

import java.io.File;

/**
 * 网页要求安装已下载的应用：权限允许后安装该包名的安装包
 */
public final class PermissionGrantCallback implements PermissionCallback {
    public final WebBridgeInterface webInterface;
    public final String packageName;

    public PermissionGrantCallback(WebBridgeInterface webInterface, String packageName) {
        this.webInterface = webInterface;
        this.packageName = packageName;
    }

    @Override
    public final void onResult(boolean granted, boolean denyForever) {
        Context context = webInterface.mContext;
        DownloadManager2 manager = webInterface.bridgeHelper;
        if (!granted || context == null || manager == null) {
            return;
        }
        File file = manager.getDownloadFile(packageName);
        if (file.exists() && file.isFile()) {
            AppUtils.gotoInstall(context, file);
        }
    }
}
