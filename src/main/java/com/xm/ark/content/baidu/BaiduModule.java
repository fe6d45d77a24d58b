/*
 * Plugs the Baidu content source into the module system with code 220. It builds BaiduInfoLoader2
 * loaders and, on init, registers activity lifecycle callbacks once. It then checks and
 * initialises the ad SDK through a ContentSourceInspector.
 */
package com.xm.ark.content.baidu;

import android.app.Application;
import android.content.Context;

import com.xm.ark.content.base.ContentParams;
import com.xm.ark.content.base.info.InfoListener;
import com.xm.ark.content.base.info.InfoLoader;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.module.BaseContentModule;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.utils.ContentSourceInspector;
import com.xm.ark.content.base.utils.SourceCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaiduInfoLoader2;
import unnamed.BaiduLifecycleCallbacks;
import unnamed.StringDecoder;

public final class BaiduModule extends BaseContentModule implements IBaiduModule {

    /**
     * Module name constant, decoded once when the class loads.
     */
    public static final String CODE_NAME = StringDecoder.decode("");

    /**
     * Guards the lifecycle callback registration so it happens only once per module instance,
     * however often nativeInit runs.
     */
    public boolean firstInit = true;

    @Override
    public int getCode() {
        // Same code that ContentBaseModule returns.
        return 220;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public InfoLoader createLoader(final Context context, final InfoParams params, final ContentConfig config) {
        return new BaiduInfoLoader2(context, params, config);
    }

    /**
     * Returns without calling the listener when checkInit fails or no listener is set; otherwise
     * it hands over a new loader and a channel list.
     */
    @Override
    public void loadInfo(final Context context, final InfoParams params, final ContentConfig config) {
        if (!checkInit()) {
            return;
        }
        InfoListener listener = params.getListener();
        if (null == listener) {
            return;
        }
        List<String> ids = config.channelIds;
        // Only a null list is replaced, by the single-item list ["1090"]; an empty list is passed
        // on as it is. The config itself must not be null.
        if (null == ids) {
            ids = new ArrayList<>();
            ids.add(String.valueOf(1090));
        }
        listener.onLoaded(new BaiduInfoLoader2(context, params, config), ids);
    }

    @Override
    public boolean nativeInit(Application application, ContentParams contentParams) {
        // Only the registration is one-time; the inspector check below runs on every call.
        if (firstInit) {
            firstInit = false;
            application.registerActivityLifecycleCallbacks(new BaiduLifecycleCallbacks());
        }
        // The inspector targets version code 21600. The method returns initEnable after
        // checkAndInitAd has run on the application.
        ContentSourceInspector sourceInspector = SourceCompat.targetPlatform(StringDecoder.decode(""))
                .adTargetVersionCode(21600)
                .adTargetVersionName(StringDecoder.decode(""));
        sourceInspector.checkAndInitAd(application);
        return sourceInspector.initEnable();
    }
}
