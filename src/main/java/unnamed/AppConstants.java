package unnamed;

/**
 * 页面统计用的常量
 */
public final class AppConstants {
    /** 默认的入口来源 */
    public static final String defaultSource = StringDecoder.decode("");
}
