/*
 * Builds and holds one instance for each of a fixed set of module service interfaces, keyed by the
 * interface's canonical name. A static table maps each interface name to an implementation class
 * name. init walks that table, creates each class by reflection, and falls back to a second class
 * name derived from the interface name when that fails. It then calls init on the instance with
 * the Application and stores it. getService only reads the stored map, so it has nothing to return
 * for any interface until init has run.
 */
package com.xm.ark.base.services;

import android.app.Application;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdLogFormatter;
import unnamed.StringDecoder;

/**
 * 服务创建入口
 */
public class ModuleService {

    /**
     * Keys are interface canonical names and values are the class names loaded by reflection in
     * init; the static block fills nine entries.
     */
    private static final Map<String, String> sServiceNameMap = new HashMap<>();

    static {
        sServiceNameMap.put(IModuleSceneAdService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(ISdkConfigService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(IUserService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(ISupportService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(ITuiaAdService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(IWeChatService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(IAliLoginService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(IJPushService.class.getCanonicalName(), StringDecoder.decode(""));
        sServiceNameMap.put(IInnerBuyService.class.getCanonicalName(), StringDecoder.decode(""));
    }

    /**
     * Filled only by init, and being non-empty is what makes a later init call return at once.
     */
    private static final Map<String, IModuleService> sModuleServiceMap = new HashMap<>();

    /**
     * The stored instance is cast to T without a check, and null comes back when nothing is stored
     * under that name.
     */
    @NonNull
    public static <T extends IModuleService> T getService(Class<T> serviceClass) {
        return (T) sModuleServiceMap.get(serviceClass.getCanonicalName());
    }

    /**
     * If both the listed class and the derived default fail, the IllegalStateException leaves
     * init. Entries already put stay in the map, so a later call returns early with the map partly
     * filled.
     */
    public static void init(Application app) {
        if (!sModuleServiceMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : sServiceNameMap.entrySet()) {
            String packageName = entry.getKey();
            String serviceName = entry.getValue();
            IModuleService moduleService;
            try {
                // Needs a public no-argument constructor. Any exception here, including a
                // ClassCastException from the cast, sends control to the fallback.
                moduleService = (IModuleService) Class.forName(serviceName).newInstance();
            } catch (Exception e) {
                LogUtils.logw(null, StringDecoder.decode("") + serviceName + StringDecoder.decode(""));
                moduleService = tryGenerateDefaultImplement(packageName);
            }
            // Each instance is initialised before it is stored, so getService never hands out an
            // instance whose init has not run.
            moduleService.init(app);
            sModuleServiceMap.put(packageName, moduleService);
        }
    }

    @NonNull
    private static IModuleService tryGenerateDefaultImplement(String serviceName) {
        String defaultImplName = AdLogFormatter.buildClassName("",
            AdLogFormatter.toBuilder(serviceName));

        try {
            return (IModuleService) Class.forName(defaultImplName).newInstance();
        } catch (Exception e2) {
            e2.printStackTrace();
            throw new IllegalStateException(StringDecoder.decode("") + defaultImplName + StringDecoder.decode("") + serviceName + StringDecoder.decode("") + e2.getMessage());
        }
    }
}
