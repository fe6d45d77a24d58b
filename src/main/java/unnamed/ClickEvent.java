package unnamed;

/**
 * 壁纸控制栏被点击，经 EventBus 发出
 */
public class ClickEvent {
}
