/*
 * Holds one volatile static reference of its own type; nothing here assigns it.
 */
package unnamed;

/**
 * 单例持有类
 */
public class InstanceHolder {

    public static volatile InstanceHolder instance ;

}
