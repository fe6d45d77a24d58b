/*
 * Looks up ARouter service providers by route path and caches each one after the first navigation.
 * Typed getters pass a path to findProvider. The ecpm, statistics, tool-config and Hi getters
 * return the result directly and can return null. The LA, force-upgrade, LiteOS and OS function
 * getters instead return a do-nothing implementation when no provider is found, so callers of
 * those get a non-null object.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.router.service.IEcpmService;
import com.obraren.tool.router.service.IForceUpgradeService;
import com.obraren.tool.router.service.ILAFunctionService;
import com.obraren.tool.router.service.ILiteOSFunctionService;
import com.obraren.tool.router.service.IOSFunctionService;
import com.obraren.tool.router.service.IStatisticsService;
import com.obraren.tool.router.service.IToolConfigService;
import com.obraren.tool.router.service.IToolHiService;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class ServiceRouter {

    public static volatile ServiceRouter instance;
    /**
     * A provider cache keyed by route path. A null result from a navigation that did not throw is
     * stored too, so later calls for that path return null without asking ARouter again.
     */
    public HashMap<String, IProvider> providers = new HashMap<>();

    public static ServiceRouter getInstance() {
        if (instance == null) {
            synchronized (ServiceRouter.class) {
                if (instance == null) {
                    instance = new ServiceRouter();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty path returns null. A cached path returns its stored provider. Otherwise
     * ARouter navigates and the result is cached. If navigation throws, the error is printed, null
     * is returned and nothing is cached, so the next call tries again. The cast to T is unchecked,
     * so a provider of the wrong type only fails as a ClassCastException where the caller assigns
     * it.
     */
    public <T extends IProvider> T findProvider(String path) {
        IProvider iProvider = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (providers.containsKey(path)) {
            return (T) providers.get(path);
        }
        try {
            iProvider = (IProvider) ARouter.getInstance().build(path).navigation();
            providers.put(path, iProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) iProvider;
    }

    @Nullable
    public IEcpmService getEcpmService() {
        return findProvider(StringDecoder.decode(""));
    }

    @Nullable
    public ILAFunctionService getLAFunctionService() {
        ILAFunctionService service = findProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        // This fallback is built anew on each call and is not cached, and every method in it does
        // nothing.
        return new ILAFunctionService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void init(Application application, String appKey, @NotNull String channel, @NotNull String appVersion, boolean debug, int process) {

            }

            @Override
            public void setDebugMode(boolean enable) {

            }

            @Override
            public void setEnabled(boolean enabled) {

            }
        };
    }

    @Nullable
    public IForceUpgradeService getForceUpgradeService() {
        IForceUpgradeService service = findProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        return new IForceUpgradeService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void checkUpgrade(Context context, UpgradeListener listener) {

            }

            @Override
            public void reset() {

            }
        };
    }

    @Nullable
    public ILiteOSFunctionService getLiteOSFunctionService() {
        ILiteOSFunctionService service = findProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        return new ILiteOSFunctionService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void initWithAppKey(Application application, String key) {

            }

            @Override
            public void setEnabled(boolean enabled) {

            }
        };
    }

    @Nullable
    public IOSFunctionService getOSFunctionService() {
        IOSFunctionService service = findProvider(StringDecoder.decode(""));
        if (service != null) {
            return service;
        }
        return new IOSFunctionService() {
            @Override
            public void init(Context context) {
                
            }

            @Override
            public void initAnalytics(Application application, String appId, String appKey, String appVersion, boolean debug, int auditKey, String channel) {

            }

            @Override
            public void setDataCollection(boolean isCollect) {

            }

            @Override
            public void registerCallbacks(Application app) {

            }

            @Override
            public boolean isInitialized() {
                // The fallback reports itself as not initialized.
                return false;
            }
        };
    }

    @Nullable
    public IStatisticsService getStatisticsService() {

        return findProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolConfigService getToolConfigService() {
        // This can be null. PushManager2's constructor dereferences it without a check.
        return findProvider(StringDecoder.decode(""));
    }

    @Nullable
    public IToolHiService getToolHiService() {
        return findProvider(StringDecoder.decode(""));
    }

}
