// Stand-in for cn.shuzilm.core.Listener (the unserved Shuzilm device-id SDK's answer callback).
package cn.shuzilm.core;

public interface Listener {

    void handler(String id);
}
