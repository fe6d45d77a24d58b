/*
 * Integrates the SDK behind the shared AdSource contract. init resolves an app id and builds a
 * TTAdConfig, and TTAdSdk.init reports back asynchronously, so initSucceed runs only from the
 * success callback. initWhenActivityStart asks for missing runtime permissions on the first
 * activity start that finds the inherited flag set. personalEnable pushes a one-entry JSON config
 * update to the running SDK. canCache and isVideoAd tell shared code how each numeric ad type is
 * handled.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public class CSJSource extends AdSource {
    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    /**
     * The app id comes from getCsjAppId, and if that is empty, from the first key registered for
     * this source. If both are empty, the method logs and returns before TTAdSdk.init, so
     * initSucceed is never reached.
     */
    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        String adSource = StringDecoder.decode("");
        String appId = sceneAdParams.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> sourceAppIds = sceneAdParams.getKeysByAdSource(adSource);
            if (sourceAppIds != null && sourceAppIds.size() > 0) {
                appId = sourceAppIds.get(0);
            }
        }
        if(TextUtils.isEmpty(appId)) {
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }

        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(sceneAdParams.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(sceneAdParams.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // The SDK reads device identifiers through this controller instead of collecting them
        // itself.
        builder.customController(new CustomController(context));
        TTAdSdk.init(context, builder.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                initSucceed();
            }

            @Override
            public void fail(int i, String s) {
                // Both the SDK error code and its message go into the log, and initSucceed is not
                // called.
                LogUtils.loge(null, String.format(Locale.CHINA, StringDecoder.decode(""), i, s));
            }
        });
    }

    /**
     * Holds the application context rather than the caller's context, so an Activity passed to
     * init is not kept alive by the SDK.
     */
    public static final class CustomController extends TTCustomController {
        public Context appContext;

        private CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        /**
         * Returning false tells the SDK it may not read phone state itself. The IMEI is supplied
         * through getDevImei instead.
         */
        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return Machine.getIMEI(appContext);
        }

        /**
         * Read from the shared AdSdkCore.mdidInfo each time the SDK asks, so the value is whatever
         * that object holds at the moment of the call.
         */
        @Override
        public String getDevOaid() {
            return AdSdkCore.mdidInfo.getOaid();
        }
    }


    /**
     * The inherited needHandleActivityStart flag is cleared on every path, including devices below
     * M, so the permission request runs at most once until the flag is set again.
     */
    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);

        if (needHandleActivityStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndRequestPermission(activity);
            }
        }
        needHandleActivityStart = false;
    }

    /**
     * Checks four permissions and collects those not granted. Request code 1025 identifies the
     * result in the activity's onRequestPermissionsResult. When nothing is missing, no dialog is
     * shown.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<>();
        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (lackedPermission.size() > 0) {
            String[] perm = new String[lackedPermission.size()];
            lackedPermission.toArray(perm);
            activity.requestPermissions(perm, 1025);
        }
    }

    /**
     * Produces a JSON array holding one object with two decoded keys, and only the second value
     * depends on enable. If a put throws, the exception is swallowed and the empty array "[]" is
     * returned.
     */
    private String configData(boolean enable) {
        JSONArray dataArray = new JSONArray();
        try {
            JSONObject dataObject = new JSONObject();
            dataObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
            dataObject.put(StringDecoder.decode(""), StringDecoder.decode(enable ? "" : ""));
            dataArray.put(dataObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dataArray.toString();
    }

    @Override
    public void personalEnable(boolean enable) {
        String s = configData(enable);
        // A config carrying only this data is sent to the SDK, which is already initialised.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(s).build());
        LogUtils.logw(null, getSourceType() + StringDecoder.decode("") + enable);
    }

    /**
     * Only types 2, 4, 6, 8 and 12 are cacheable. For example, type 5 counts as video below but is
     * not cacheable, while type 2 is both.
     */
    @Override
    public boolean canCache(int adType) {
        return adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;
    }

    @Override
    public boolean isVideoAd(int adType) {
        return adType == 2
                || adType == 5;
    }
}
