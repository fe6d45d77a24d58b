/*
 * Keeps the registry of content modules, keyed by interface canonical name. Loading this class
 * runs the static block, which tries to instantiate an implementation for each of eight
 * interfaces; get looks one up by interface, and init forwards the Application and params to every
 * registered module. Registration must happen before get or init for a module to be found.
 */
package com.xm.ark.content.base.module;

import android.app.Application;

import com.xm.ark.content.base.ContentParams;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import unnamed.StringDecoder;

/**
 * 模块加载处理
 */
public final class Module {

    /**
     * Hashtable keeps access synchronized and rejects null keys and values, so only modules that
     * were actually built are stored.
     */
    public static final Map<String, IContentModule> modules = new Hashtable<>();

    static {
        // Each id is an interface canonical name; the second argument is the class to try first,
        // decoded at run time.
        registerModule(IContentBaseModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(IXiaomanNovelModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(IBaiduModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(ICsjModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(ICsjNovelModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(IKsModule.class.getCanonicalName(), StringDecoder.DECODE(""));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.DECODE(""));
    }

    public static <T extends IContentModule> T get(Class<T> clazz) {
        // Unchecked cast by canonical name; returns null when nothing was registered for clazz.
        return (T) modules.get(clazz.getCanonicalName());
    }

    public static void init(Application application, ContentParams params) {
        Set<Map.Entry<String, IContentModule>> entries = modules.entrySet();

        // Hashtable iteration order is unspecified, so modules must not rely on being initialized
        // in registration order.
        for (Map.Entry<String, IContentModule> entry : entries) {
            IContentModule component = entry.getValue();
            if (component != null) {
                component.init(application, params);
            }
        }
    }

    public static void registerModule(String id, String clazz) {
        IContentModule component = null;
        try {
            // Needs a public no-arg constructor; a missing class, a failed constructor or a type
            // that is not an IContentModule all land in the empty catch.
            Class<?> moduleClass = Class.forName(clazz);
            if (moduleClass != null) {
                component = (IContentModule) moduleClass.newInstance();
            }
        } catch (Exception e) {

        }

        if (component == null) {
            // 回退到按接口名拼接的默认实现
            try {
                Class<?> moduleClass = Class.forName(id + StringDecoder.DECODE(""));
                if (moduleClass != null) {
                    component = (IContentModule) moduleClass.newInstance();
                }
            } catch (Exception e) {
            }
        }
        if (component != null) {
            // A second registration under the same id replaces the earlier module.
            modules.put(id, component);
        }
    }
}
