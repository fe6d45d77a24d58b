package unnamed;

/**
 * EventBus 事件：城市已从城市列表中删除
 */
public class CityDeleteEvent {
}
