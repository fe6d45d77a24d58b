// Stand-in for net.lifecycle.buffer.ProxyClassRegistry (an unserved plugin SDK): no plugin is installed, so there is no proxy.
package net.lifecycle.buffer;

import androidx.lifecycle.component.IActivityLifecycle;

public class ProxyClassRegistry {

    public static IActivityLifecycle getProxy(String name) {
        return null;
    }
}
