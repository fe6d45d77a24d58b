/*
 * Provides one lazily created, shared registry holding a config holder and a web interface
 * name/class pair.
 */
package unnamed;

import android.util.Pair;

import com.xm.ark.base.common.BaseWebInterface;

/**
 * Web interface registry
 */

public class WebInterfaceRegistry {
    public HdAdDataHolder config;
    /**
     * interface name ----> interface class
     */
    public Pair<String, Class<? extends BaseWebInterface>> interfaces;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads; the lock is taken only while it is still null.
     */
    public static volatile WebInterfaceRegistry instance;
    public static WebInterfaceRegistry getInstance() {
        if (instance == null) {
            synchronized (WebInterfaceRegistry.class) {
                if (instance == null) {
                    instance = new WebInterfaceRegistry();
                }
            }
        }
        return instance;
    }

}
