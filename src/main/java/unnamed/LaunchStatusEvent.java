package unnamed;

/**
 * EventBus 事件：已取得启动页状态
 */
public class LaunchStatusEvent {
}
