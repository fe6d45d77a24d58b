/*
 * Marker listener interface with no methods, nested inside an otherwise empty holder.
 */
package unnamed;

/**
 * 天气首页弹窗的回调
 */
public interface WeatherCallbacks {

    interface Listener {
    }
}
