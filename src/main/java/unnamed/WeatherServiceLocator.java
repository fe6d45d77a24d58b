/*
 * Lazily created singleton that looks up the IWeatherService provider through ARouter at a route
 * path from StringDecoder. It remembers each result in a per-instance map, so later calls reuse
 * the cached provider. An empty route path returns null without any lookup.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tools.arouter.IWeatherService;

import java.util.HashMap;

public class WeatherServiceLocator {
    public volatile static WeatherServiceLocator instance;
    /**
     * Plain HashMap with no locking, and a null result from navigation is cached too, because put
     * runs whenever navigation returns.
     */
    public HashMap<String, IProvider> providerCache = new HashMap<>();

    /**
     * 单例模式双检锁法
     */
    public static WeatherServiceLocator getInstance() {
        if (instance == null) {
            synchronized (WeatherServiceLocator.class) {
                if (instance == null) {
                    instance = new WeatherServiceLocator();
                }
            }
        }
        return instance;
    }

    /**
     * 获取IWeatherService对象
     */
    @Nullable
    public IWeatherService getWeatherService() {
        String routerPath = StringDecoder.decode("");
        IProvider provider = null;
        if (!TextUtils.isEmpty(routerPath)) {
            if (providerCache.containsKey(routerPath)) {
                provider = providerCache.get(routerPath);
            } else {
                try {
                    // A thrown navigation error leaves provider null and caches nothing, so the
                    // lookup is tried again on the next call.
                    provider = (IProvider) ARouter.getInstance().build(routerPath).navigation();
                    providerCache.put(routerPath, provider);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return (IWeatherService) provider;
    }
}
