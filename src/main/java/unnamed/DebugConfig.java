package unnamed;

/**
 * 调试开关：正式包都关闭
 */
public final class DebugConfig {
    /** 是否输出 SDK 日志 */
    public static boolean logEnabled = false;
    /** 是否调试模式（如缩短定时间隔） */
    public static boolean isDebug = false;

    private DebugConfig() {
    }
}
