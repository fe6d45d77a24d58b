package unnamed;

/**
 * EventBus 事件：显示首页引导，type 为引导类型
 */
public class HomeGuideEvent {
    public int type;
}
