/*
 * Static entry point of the content SDK. init runs at most once, and only in the main process. It
 * sets up the module system, the log level, the DefaultContentApi instance and the network
 * controller. api() hands out that instance, or a no-op fallback until init has completed.
 */
package com.xm.ark.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;

import unnamed.AdSdkCore;
import unnamed.DefaultContentApi;
import unnamed.StringDecoder;

/**
 * 内容sdk入口
 */
public final class ContentSdk {

    /**
     * The constructor always throws, so the class serves only as a holder for its static members.
     */
    public ContentSdk() {
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder
                .decode(""));
    }

    /**
     * Set before the remaining setup. If a later step throws, every further init call returns
     * early, apiInstance stays null, and api() keeps returning the no-op.
     */
    public static boolean initialized;
    public static ContentApi apiInstance;

    /**
     * 获取内容api入口
     * <p>
     * 注意：需要初始化之后，才能使用api
     *
     * @return api
     */
    @NonNull
    public static ContentApi api() {
        // Returns a new NoOpContentApi, and logs, on every call made before init has assigned
        // apiInstance.
        ContentApi api = apiInstance;
        if (api == null) {
            ContentLog.e(StringDecoder.decode(""));
            api = new ContentApi.NoOpContentApi();
        }
        return api;
    }

    /**
     * 内容sdk初始化入口
     *
     * @param params      配置参数
     */
    public static void init(Application application, ContentParams params) {
        // A repeated init is logged and ignored. A non-main process is also ignored, but
        // initialized stays false there.
        if (initialized) {
            ContentLog.e(StringDecoder.decode(""));
            return;
        }

        if (!AdSdkCore.isMainProcess(application)) {
            ContentLog.e(StringDecoder.decode(""));
            return;
        }
        initialized = true;

        // These checks run only in debug logging mode, and they read the debug flag ContentLog had
        // before this call, because the params' flag is applied only after them. They throw when
        // the ad core is neither track-ready nor initialized, or when the ad service reports a
        // version code below 22402.
        if(ContentLog.isDebug()){
            if (!AdSdkCore.trackReady && !AdSdkCore.sdkInited) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            int code = ModuleService.getService(IModuleSceneAdService.class).getSDKVersionCode();
            if(code < 22402){
                ContentLog.notSupport(StringDecoder.decode(""));
                throw new RuntimeException(StringDecoder.decode(""));
            }
        }


        Module.init(application, params);
        ContentLog.debug(params != null && params.isDebug());
        // Assigned only after Module.init, so api() hands out the real instance only once the
        // modules are set up.
        apiInstance = new DefaultContentApi();

        ContentNetworkController.update(application);

    }


    // sdk版本号
    private static final int VERSION_CODE = 220;


    /**
     * sdk版本名称
     *
     * @return 返回sdk的版本名称
     */
    @NonNull
    public static String getVersionName() {
        return StringDecoder.decode("");
    }

    /**
     * sdk版本号
     *
     * @return 返回sdk的版本号
     */
    public static int getVersionCode() {
        // Returns the fixed constant 220.
        return VERSION_CODE;
    }
}
