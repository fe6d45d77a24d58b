/*
 * Serves as the ad source backed by the GDT SDK. init resolves an app id, first from
 * SceneAdParams.getGdtAppId and otherwise from the first key registered for this source type. It
 * then initializes the SDK, turns on multi-process mode and reports success; if no id is found it
 * logs an error and returns without calling initSucceed. From Android M onward, each activity
 * start requests whichever of three runtime permissions are still missing. The class also passes
 * privacy consent to the SDK's global setting and tells the framework which ad types are video or
 * may be cached.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorCodeFormatter;
import unnamed.StringDecoder;

public class GDTSource extends AdSource {

    private String appId;

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {


        String sourceType = StringDecoder.decode("");

        // The explicit id from the params wins; the key list is consulted only when that id is
        // null or empty.
        appId = sceneAdParams.getGdtAppId();

        if (TextUtils.isEmpty(appId)) {
            List<String> list = sceneAdParams.getKeysByAdSource(sourceType);
            // A null or empty key list leaves appId empty, and the check below then stops init.
            if (list != null) {
                if (list.size() > 0) {
                    appId = list.get(0);
                }
            }
        }

        if (TextUtils.isEmpty(appId)) {
            LogUtils.loge(null, StringDecoder.decode(""));
            return;
        }

        GDTAdSdk.init(context, appId);
        // Multi-process mode is switched on after SDK init, and initSucceed runs only after both
        // calls.
        MultiProcessFlag.setMultiProcess(true);
        initSucceed();
    }


    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getVersionCode() {
        return 21201;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // The runtime permission API exists only from API 23 (M); on older versions the permission
        // check is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            checkAndRequestPermission(activity);
        }
    }


    /**
     * 检查权限，没有则申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission(Activity activity) {
        // Collects only the permissions not yet granted, so the system dialog asks for just those.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }
        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {

            lackedPermission.add(StringDecoder.decode(""));
        }

        // Nothing is requested when all three are granted; otherwise the result comes back to the
        // activity's permission callback under request code 0x400 (1024).
        if (lackedPermission.size() > 0) {
            // 有权限没有通过，需要申请
            activity.requestPermissions(lackedPermission.toArray(new String[lackedPermission.size()]), 0x400);

        }
    }

    @Override
    public void personalEnable(boolean enable) {
        // 是否同意隐私授权
        GlobalSetting.setAgreePrivacyStrategy(enable);

        LogUtils.logw(null, getSourceType() + StringDecoder.decode("") + enable);
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Types 12 and 6 count as video; type 6 is also the only type that canCache accepts.
        if (adType == 12 || adType == 6) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canCache(int adType) {
        return adType == 6;
    }

    public String getAppId() {

        // The source type plus a decoded suffix and the app id are passed to
        // ErrorCodeFormatter.appendValue before the id is returned. The id is null before init and
        // stays empty if init found no id.
        ErrorCodeFormatter.appendValue(new StringBuilder().append(getSourceType()).append(StringDecoder.decode("")), appId, null);

        return appId;
    }
}
