package unnamed;

/**
 * EventBus 事件：更新首页的位置文字
 */
public class LocationTextEvent {
}
