/*
 * Holds a static weather push switch that is on by default, a static instance slot, and a robot
 * base URL for each instance.
 */
package unnamed;

/**
 * 应用级配置
 */
public class AppConfig {
    /** 天气推送总开关 */
    public static boolean enabled = true;

    public static AppConfig instance;

    /** 天气机器人接口地址 */
    public String baseUrl = StringDecoder.decode("");
}
