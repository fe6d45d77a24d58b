package unnamed;

/**
 * EventBus 粘性事件：小组件要显示的天气数据已缓存，4x1 天气小组件收到后刷新
 */
public class WeatherDataEvent {
}
