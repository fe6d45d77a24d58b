/*
 * Singleton that holds a list of report loggers and writes tagged info-level log lines.
 */
package unnamed;

import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;

public class LogManager {

    public ArrayList<ReportLogger> loggers;

    public static volatile LogManager instance;

    public LogManager() {
        // The list starts with two loggers in a fixed order, a RequestRateLimiter and then a
        // DefaultReportLogger.
        loggers = new ArrayList<>();
        loggers.add(new RequestRateLimiter());
        loggers.add(new DefaultReportLogger());
    }

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefixes the tag with a fixed decoded string before logging.
     */
    public void log(String tag, String msg) {
        LogUtils.logi(StringDecoder.decode("") + tag, msg);
    }

}
