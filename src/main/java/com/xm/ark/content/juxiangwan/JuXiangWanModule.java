/*
 * Integrates a points-wall SDK, TooMeeManager, as a content module. setShowModule and setListener
 * are expected before use. nativeInit chooses a device identifier by Android version and
 * permission state, then calls initTooMee, which assembles a config string and calls
 * TooMeeManager.init. startSdk stores the scene config, validates it and the token, requires
 * checkInit to pass, then starts the SDK, sends a statistics request and reports success to the
 * listener.
 */
package com.xm.ark.content.juxiangwan;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.toomee.mengplus.manager.TooMeeManager;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.content.base.ContentKeyConfig;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IJuXiangWanSceneModule;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanLabel;
import com.xm.ark.content.base.scene.integral.jxw.JuXiangWanListener;

import unnamed.AdLogFormatter;
import unnamed.AdSdkCore;
import unnamed.StringDecoder;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {

    /**
     * Tag used for every log line in this module.
     */
    public static final String TAG = StringDecoder.decode("");

    public JuXiangWanListener listener;

    public JuXiangWanLabel showModule;

    public SceneConfig sceneConfig;


    @Override
    public void setListener(JuXiangWanListener listener) {
        this.listener = listener;
    }

    /**
     * The all label is replaced by the combined label, so the combined label is the one whose
     * toString reaches the config string.
     */
    @Override
    public void setShowModule(JuXiangWanLabel showModule) {
        this.showModule = showModule;
        if (this.showModule == JuXiangWanLabel.all) {
            this.showModule = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
    }

    /**
     * Returns false when no show module is set, a required permission is missing, or the OAID is
     * empty. Below Android M it uses the IMEI without a permission check. From M through P it
     * needs two granted permissions and then uses the IMEI. From Q on it uses only the OAID.
     */
    @Override
    public boolean nativeInit(Application application, ContentParams contentParams) {
        if (showModule == null) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ContentLog.e(TAG, StringDecoder.decode(""));
            initTooMee(Machine.getIMEI(application), null);
        } else {
            if (!(ContextCompat.checkSelfPermission(application, StringDecoder.decode(""))
                    == PackageManager.PERMISSION_GRANTED)) {
                ContentLog.e(TAG, StringDecoder.decode(""));
                return false;
            }

            // On Q and above the IMEI path is not taken, and the identifier comes from
            // AdSdkCore.mdidInfo instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String oaid = AdSdkCore.mdidInfo.getOaid();
                ContentLog.e(TAG, AdLogFormatter.concat("", new StringBuilder(), oaid));
                if (TextUtils.isEmpty(oaid)) {
                    ContentLog.e(TAG, StringDecoder.decode(""));
                    return false;
                }

                initTooMee(null, oaid);
                return true;
            } else {
                if (!(ContextCompat.checkSelfPermission(application, StringDecoder.decode(""))
                        == PackageManager.PERMISSION_GRANTED)) {
                    ContentLog.e(TAG, StringDecoder.decode(""));
                    return false;
                }

                initTooMee(Machine.getIMEI(application), null);
            }
        }

        return true;
    }

    /**
     * Each identifier piece is appended only when non-empty, so with an empty IMEI below M only
     * the module label piece is added. It reads sceneConfig's place id, so sceneConfig must be
     * assigned first, and startSdk does this before calling checkInit.
     */
    public final void initTooMee(String imei, String oaid) {
        StringBuffer json = new StringBuffer();

        if (!TextUtils.isEmpty(imei)) {
            json.append(StringDecoder.decode(""));
            json.append(StringDecoder.decode(""));
            json.append(imei);
            json.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(oaid)) {
            json.append(StringDecoder.decode(""));
            json.append(StringDecoder.decode(""));
            json.append(oaid);
            json.append(StringDecoder.decode(""));
        }

        json.append(StringDecoder.decode(""));
        json.append(StringDecoder.decode(""));
        json.append(showModule.toString());

        ContentLog.e(TAG, StringDecoder.decode("") + sceneConfig.getPlaceId());
        ContentLog.e(TAG, StringDecoder.decode("") + Machine.getAndroidId(mApplication));
        ContentLog.e(TAG, StringDecoder.decode("") + json.toString());
        TooMeeManager.init(mApplication,
                sceneConfig.getPlaceId(),
                Machine.getAndroidId(mApplication),
                getKeyConfig().getJuxiangwanToken(),
                json.toString(),
                null);
    }

    /**
     * Delegates to the inherited mContentParams and would fail if that is null. startSdk checks
     * mContentParams before calling this.
     */
    public final ContentKeyConfig getKeyConfig() {
        return mContentParams.getContentKeyConfig();
    }

    @Override
    public int getCode() {
        return 220;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }


    /**
     * sceneConfig is stored before validation, so even a null or invalid config replaces the old
     * one. listener is called without a null check, so setListener must come first.
     */
    @Override
    public void startSdk(Activity activity, SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        // Short-circuit order matters here: the null check on mContentParams keeps getKeyConfig
        // from running on a null field.
        if (mContentParams == null
                || getKeyConfig() == null
                || TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }


        if (!checkInit()) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        TooMeeManager.start(activity);
        // The statistics request is sent after the SDK has started and before onSuccess, and only
        // on this success path.
        ContentStatistics.newRequest(
                        StringDecoder.decode("")
                )
                .config(sceneConfig)
                .request();
        listener.onSuccess();
    }
}
