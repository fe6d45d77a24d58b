package com.quavafen.template.application;

import android.app.Application;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter start-up for the JVM (Robolectric). On a device ARouter.init finds the generated
 * com.alibaba.android.arouter.routes.ARouter$$Root/Providers/Interceptors$$<module> classes by scanning
 * the APK's dex files, or the arouter-register Gradle plugin makes LogisticsCenter.loadRouterMap() call
 * LogisticsCenter.register(className) for each. Neither exists on the JVM, so this class lists the
 * same classes from the class path (directories and jars) and hands each to LogisticsCenter.register
 * (what the plugin's injected code does), then calls ARouter.init.
 */
public final class RouterBoot {
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String[] KINDS = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private RouterBoot() {}

    private static Application bootedFor;

    /** Registers the routes of every module on the class path and calls ARouter.init(app); once per Application. */
    public static synchronized void init(Application app) {
        if (bootedFor == app) return;
        ClassLoader loader = RouterBoot.class.getClassLoader();
        try {
            forgetPreviousApplication(); // no-op in a fresh process
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : routeClasses(loader)) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
        ARouter.init(app);
        bootedFor = app;
    }

    /**
     * ARouter keeps everything in statics and ARouter.init runs once per process (a second call is ignored, so
     * it would keep the first Application as its context). Robolectric makes a new Application for every test in
     * the same class loader: drop the old state (routes, provider instances, interceptors, init flags) first.
     */
    private static void forgetPreviousApplication() throws ReflectiveOperationException {
        LogisticsCenter.suspend(); // Warehouse.clear()
        for (String cls : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field hasInit = Class.forName(cls).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
    }

    /** Fully qualified names of the route index classes (Root, Providers, Interceptors) of every module on the class path. */
    public static List<String> routeClasses(ClassLoader loader) throws IOException {
        TreeSet<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files;
                try {
                    files = new File(url.toURI()).listFiles();
                } catch (URISyntaxException e) {
                    throw new IOException(e);
                }
                if (files != null) for (File f : files) add(names, f.getName());
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                conn.setUseCaches(false); // own JarFile instance: closing it must not close a shared one
                try (JarFile jar = conn.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                            add(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        }
        return new ArrayList<>(names);
    }

    private static void add(TreeSet<String> names, String file) {
        if (!file.endsWith(".class")) return;
        String simple = file.substring(0, file.length() - ".class".length());
        for (String kind : KINDS) {
            if (simple.startsWith(kind)) {
                names.add(ROUTES_PACKAGE + "." + simple);
                return;
            }
        }
    }
}
