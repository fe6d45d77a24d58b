/*
 * Handles a chain link whose URL text is a JSON object: when its type field matches, it parses an
 * ad plan from an embedded JSON string and acts on the plan's download info. If the package is
 * installed, the app is launched. Otherwise the user is sent to a market page, or
 * showDownloadConfirm is called. showDownloadConfirm either opens a confirmation activity or
 * starts the download through the download manager. Any exception that reaches the outer catch
 * makes canHandle return false, so the next handler in the chain can try.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.xm.ark.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.xm.ark.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.xm.ark.base.utils.device.AppUtils;

import org.json.JSONObject;

/**
 * 广告下载链接处理
 */
public class AdDownloadLinkHandler extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        //格式为一个JSON格式
        try {
            // A url that is not a JSON object throws here and ends in the outer catch, so plain
            // links return false.
            JSONObject jsonObject = new JSONObject(url);
            String type = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(""))) {


                String dtoStr = jsonObject.optString(StringDecoder.decode(""));
                // dto is not null-checked, so a parse that yields null makes the next line throw,
                // and the outer catch turns that into false.
                AdPlanDto dto = JSON.parseObject(dtoStr, AdPlanDto.class);
                CommonAdDownloadInfo commonAdDownloadInfo = dto.getCommonAdDownloadInfo();
                if (commonAdDownloadInfo != null) {
                    boolean appInstalled = AppUtils.isAppInstall(context, commonAdDownloadInfo.getPackageName());
                    if (appInstalled) {
                        AppUtils.launchApp(context, commonAdDownloadInfo.getPackageName());
                        AdDownloadManager.getInstance(context);
                        StringDecoder.decode("");
                        commonAdDownloadInfo.getPackageName();
                    } else {
                        // 尝试跳市场下载
                        if (commonAdDownloadInfo.isJumpMarket()) {
                            // If starting the market activity fails, for example because no app
                            // resolves the intent, the confirm or download path is used instead.
                            try {
                                Uri uri = Uri.parse(StringDecoder.decode("") + commonAdDownloadInfo.getPackageName());
                                Intent intent = new Intent(StringDecoder.decode(""), uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showDownloadConfirm(context, dto);
                            }
                        } else {
                            showDownloadConfirm(context, dto);
                        }
                    }
                }
                // Returns true for every matching type, even when the plan has no download info
                // and nothing is done, so the chain stops here.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void showDownloadConfirm(Context context, AdPlanDto dto) {
        CommonAdDownloadInfo commonAdDownloadInfo = dto.getCommonAdDownloadInfo();
        // The confirmation screen is considered only when no file exists for the URL and the plan
        // asks for notification. In every other case the download manager is called directly.
        if (!DownloadNotifier.fileExists(commonAdDownloadInfo.getDownloadUrl()) && commonAdDownloadInfo.isNeedNotify()) {
            // While a download for the same URL is in progress, no second confirmation screen is
            // shown and nothing else happens.
            if (! DownloadNotifier.isDownloading(commonAdDownloadInfo.getDownloadUrl()) ) {
                Intent intent =new Intent();
                intent.setClass(context, ConfirmDownloadActivity.class);
                intent.putExtra(StringDecoder.decode(""), dto);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startActivitySafely(context, intent);
            }

        } else {
            //开始下载
            AdDownloadManager.getInstance(context).downloadAd(dto);
        }
    }
}
