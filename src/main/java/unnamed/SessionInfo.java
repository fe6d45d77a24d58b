/*
 * Plain mutable holder of string fields for reporting. Nothing here fills or checks them, so any
 * field may be null until a caller sets it.
 */
package unnamed;

/**
 * 上报时携带的会话与设备信息
 */
public class SessionInfo {
    public String appId;
    public String deviceId;
    public String osVersion;
    public String appVersion;
    public String model;
    public String channel;
    public String ip;
    public String city;
    public String sdkVersion;
    public String oaid;
    public String imei;
    public String userId;
    public String sessionId;
    public String requestId;
}
