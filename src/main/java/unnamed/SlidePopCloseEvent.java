package unnamed;

/**
 * EventBus 事件：关闭首页的滑出弹层
 */
public class SlidePopCloseEvent {
}
