package unnamed;

/**
 * 上报给统计的广告错误信息的基类，按子类字段序列化
 */
public abstract class BaseAdResponse {
}
