package unnamed;

/**
 * 小组件被添加或更新时通过 EventBus 发出的事件
 */
public class WidgetUpdateEvent {
}
