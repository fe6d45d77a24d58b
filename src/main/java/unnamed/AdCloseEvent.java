package unnamed;

/**
 * 插屏广告关闭事件（EventBus）
 */
public class AdCloseEvent {
}
