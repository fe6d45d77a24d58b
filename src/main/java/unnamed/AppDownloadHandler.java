/*
 * Handles a JSON string passed along a handler chain. If its type field matches, it parses an
 * embedded download-info object, launches the app if installed, otherwise opens a market intent or
 * starts a download. It returns true for a matching type even when parsing yields null. It returns
 * false for other types or any exception, leaving the string to later handlers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.adsources.zhike_ad.view.ConfirmDownloadActivity;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.utils.device.AppUtils;

import org.json.JSONObject;

/**
 * 应用下载 处理链
 */
public class AppDownloadHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String uri) {
        try {
            JSONObject json = new JSONObject(uri);
            String uriType = json.optString(StringDecoder.decode(""));
            // A missing or empty type means this handler does not apply.
            if (TextUtils.isEmpty(uriType)) {
                return false;
            }
            if (uriType.equals(StringDecoder.decode(""))) {
                String obj = json.optString(StringDecoder.decode(""));
                CommonAdDownloadInfo downloadInfo = JSON.parseObject(obj, CommonAdDownloadInfo.class);
                // Null info is still consumed: the method returns true without acting.
                if (downloadInfo != null) {
                    if (AppUtils.isAppInstall(context, downloadInfo.getPackageName())) {
                        AppUtils.launchApp(context, downloadInfo.getPackageName());
                        AdDownloadManager2.getInstance(context);
                    } else {
                        if (downloadInfo.isJumpMarket()) {
                            try {
                                // If starting the market activity throws, the catch falls back to
                                // a direct download.
                                Uri uri2 = Uri.parse(StringDecoder.decode("") + downloadInfo.getPackageName());
                                Intent intent = new Intent(StringDecoder.decode(""), uri2);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                startDownload(context, downloadInfo);
                            }
                        } else {
                            startDownload(context, downloadInfo);
                        }
                    }
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Without an existing file and with notification required, the user is asked through
     * ConfirmDownloadActivity unless that URL is already downloading, in which case nothing
     * happens. Otherwise the download manager starts the download directly.
     */
    public final void startDownload(Context context, CommonAdDownloadInfo downloadInfo) {
        if (!DownloadNotifier.fileExists( downloadInfo.getDownloadUrl()) && downloadInfo.isNeedNotify()) {
            if (!DownloadNotifier.isDownloading(downloadInfo.getDownloadUrl())) {
                Intent intent = new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringDecoder.decode(""), downloadInfo);
                // The new-task flag is needed because the context need not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, intent);
            }
        } else {
            AdDownloadManager2.getInstance(context).startDownload(
                    downloadInfo.getDownloadUrl(),
                    downloadInfo.getAppName(),
                    downloadInfo.getPackageName(),
                    downloadInfo.isNeedNotify());
        }
    }
}
