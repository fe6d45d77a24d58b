package unnamed;

/**
 * 天气头部点击今天/明天后要切到的 15 日分页（1001 今天，1002 明天），经 EventBus 发给 15 日天气页
 */
public class PositionEvent {
    public final int position;

    public PositionEvent(int position) {
        this.position = position;
    }
}
