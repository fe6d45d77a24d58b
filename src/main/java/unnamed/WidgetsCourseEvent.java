package unnamed;

/**
 * 小组件教程页关闭时通过 EventBus 发出的事件
 */
public class WidgetsCourseEvent {
}
