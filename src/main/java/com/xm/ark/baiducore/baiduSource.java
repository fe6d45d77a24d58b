/*
 * Sets up an ad SDK source. init checks for an app id and gives WebView storage a per-process
 * suffix in secondary processes. In processes whose name begins with the package name, it builds
 * and initializes a BDAdConfig and reports success, and it then starts the MDID SDK with
 * OaidListener. initWhenActivityStart, while the inherited needHandleActivityStart flag is set,
 * calls MobadsPermissionSettings setters for permissions the app does not hold, then clears the
 * flag. canCache and isVideoAd return fixed answers per platform id.
 */
package com.xm.ark.baiducore;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import unnamed.AdSdkCore;
import unnamed.OaidListener;
import unnamed.StringDecoder;

public class baiduSource extends AdSource {

    /**
     * Identifies this source through getSourceType.
     */
    public static final String SOURCE_TYPE = StringDecoder.decode("");
    public static final String PERMISSION_APP_LIST_KEY = StringDecoder.decode("");

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        // Without an app id nothing is initialized and initSucceed is never called.
        if (TextUtils.isEmpty(sceneAdParams.getBaiduAppId())) {
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }

        // The process name drives both the WebView suffix and the SDK setup decision below.
        String processName = AppUtils.getCurProcessName(context);
        // 非主进程时为WebView设置数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes of one app cannot share a WebView data directory, so each
            // non-main process gets a suffix named after itself.
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // startsWith accepts the main process and sub-processes such as com.example:push for
        // package com.example, so the SDK is configured in each of them.
        if (processName != null && processName.startsWith(context.getPackageName())) {
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppName(sceneAdParams.getAppName())
                    .setAppsid(sceneAdParams.getBaiduAppId())
                    .build(context.getApplicationContext());
            config.init();
            // initSucceed is reached only here, so a process with an unrelated name stays
            // uninitialized yet still runs the MDID setup below.
            initSucceed();
        }
        // Throwable is caught so a missing or failing MDID library cannot break init; the returned
        // code is only logged.
        try {
            int mdid = MdidSdkHelper.InitSdk(AdSdkCore.getAppContext(), true, OaidListener.INSTANCE);
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + mdid);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canCache(int adPlatformId) {
        // Every platform id is reported as cacheable.
        return true;
    }

    @Override
    public boolean isVideoAd(int adPlatformId) {
        // Only platform ids 5 and 6 count as video; any other id, such as 2, returns false.
        return adPlatformId == 6 || adPlatformId == 5;
    }

    @Override
    public void initWhenActivityStart(Activity context) {
        super.initWhenActivityStart(context);

        // The checks run once per time the flag is set, because the flag is cleared at the end
        // whichever branch runs.
        if (needHandleActivityStart) {
            // Runtime permission checks need API 23; below that the settings are left untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(StringDecoder.decode(""))) {
                    MobadsPermissionSettings.setPermissionReadDeviceID(true);
                }

                if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(StringDecoder.decode(""))) {
                    MobadsPermissionSettings.setPermissionStorage(true);
                }

                // Location is flagged when either of the two checked permissions is missing.
                if (PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(StringDecoder.decode(""))
                        || PackageManager.PERMISSION_GRANTED != context.checkSelfPermission(StringDecoder.decode(""))) {
                    MobadsPermissionSettings.setPermissionLocation(true);
                }

                SharePrefenceUtils prefenceUtils = new SharePrefenceUtils(context, StringDecoder.decode(""));
                // The stored preference marks the app-list setting as done, so
                // setPermissionAppList(true) runs once per stored preference, not once per
                // process.
                if (!prefenceUtils.getBoolean(PERMISSION_APP_LIST_KEY, false)) {
                    prefenceUtils.putBoolean(PERMISSION_APP_LIST_KEY, true);
                    MobadsPermissionSettings.setPermissionAppList(true);
                }

            }
        }
        needHandleActivityStart = false;
    }
}
