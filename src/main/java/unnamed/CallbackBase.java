package unnamed;

/**
 * 15天天气翻页适配器创建页面所用的回调标记
 */
public interface CallbackBase {
}
