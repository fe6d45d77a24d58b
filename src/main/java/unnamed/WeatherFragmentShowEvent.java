/*
 * Immutable event holding one page index, fixed at construction.
 */
package unnamed;

/**
 * EventBus 事件：首页切到第 pageIndex 个城市页，该城市页重新加载天气
 */
public class WeatherFragmentShowEvent {
    public final int pageIndex;

    public WeatherFragmentShowEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
