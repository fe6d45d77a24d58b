/*
 * Exposes the configuration held by CityConfigManager through ISdkConfigService. The count getters
 * read the manager's cached ConfigBean and return -1 when none is held. getCity asks the manager
 * using the SDK's application context. requestConfig always goes through the manager's
 * requestConfig and passes only the lock-screen style and article values to its callback.
 * requestConfigIfNone reuses the cached bean when there is one and reports only its
 * error-collection flag.
 */
package com.xm.ark.adcore.config;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.config.data.ConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.AdSdkCore;
import unnamed.CityConfigManager;
import unnamed.StringDecoder;

@Keep
public class SdkConfigService extends BaseModuleService implements ISdkConfigService {
    @Override
    public int getAdClickTimes(Context context) {
        ConfigBean config = CityConfigManager.getInstance(context).config;
        if (config != null) {
            return config.getAdClickCount();
        }

        // -1 means no config is cached yet, which keeps it apart from a real count of 0.
        return -1;
    }

    @Override
    public int getAdShowTimes(Context context) {
        ConfigBean config = CityConfigManager.getInstance(context).config;
        if (config != null) {
            return config.getAdShowCount();
        }
        return -1;
    }

    @Override
    public String getCity() {
        return CityConfigManager.getInstance(AdSdkCore.getAppContext()).getCurrentCity();
    }

    @Override
    public void init(Application application) {
        super.init(application);
    }

    @Override
    public void requestConfig(Context context, final IConfigCallback callback) {
        CityConfigManager.getInstance(context).requestConfig(new ICommonRequestListener() {
            // Failures are dropped here, so the callback is never called when the request fails.
            @Override
            public void onFail(String s) {

            }

            @Override
            public void onSuccess(Object o) {
                ConfigBean config = (ConfigBean) o;
                // A null bean or a null callback discards the result without any notice. The style
                // is logged before the callback gets the style and article values.
                if (config != null && callback != null) {
                    LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + config.getLockScreenStyle());
                    callback.onResult(config.getLockScreenStyle(), config.getLockScreenArticle());
                }

            }
        });
    }

    @Override
    public void requestConfigIfNone(Context context, final ICommonRequestListener<Boolean> callback) {
        CityConfigManager instance = CityConfigManager.getInstance(context);
        ICommonRequestListener<ConfigBean> configListener = new ICommonRequestListener<ConfigBean>() {
            @Override
            public void onFail(String s) {
                if (callback != null) {
                    callback.onFail(s);
                }
            }

            @Override
            public void onSuccess(ConfigBean config) {
                // A null bean on success leads to neither onSuccess nor onFail for the caller.
                if (config != null) {
                    if (callback != null) {
                        callback.onSuccess(config.isErrorCollection());
                    }
                }
            }
        };
        // A cached bean is delivered through NetRequestNotify.success instead of a new request.
        // Callers therefore get the same onSuccess path whether or not a request was made.
        if (instance.config != null) {
            NetRequestNotify.success(configListener, instance.config);
        } else {
            instance.requestConfig(configListener);
        }
    }
}
