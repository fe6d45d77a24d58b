package unnamed;

/**
 * EventBus 事件：首页红包雨状态更新
 */
public class RedRainEvent {
}
