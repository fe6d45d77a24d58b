/*
 * Contract for reporting events, submitting logs and logging errors. Its INITIALIZED constant is
 * computed by begin when the interface initializes, and it is always true.
 */
package unnamed;

/**
 * 数据上报logger
 */
public interface ReportLogger {

    // 触发接口的静态初始化
    boolean INITIALIZED = begin();

    static boolean begin() {
        StringDecoder.decode("");
        return true;
    }

    void reportEvent(String eventName, String eventKey, String eventValue, int eventType, String extra);

    int submitLog(String vfid, String crashStack, String fullLog, boolean needCount, boolean needUpload);

    void logError(String className, String errorMsg, String fullLogMsg);

}
