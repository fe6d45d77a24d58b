/*
 * Level filter: by default level 4 (INFO) and above passes, and minLevel can be changed at any
 * time.
 */
package unnamed;

import android.util.Log;

/**
 * 日志级别开关：低于 minLevel 的日志不输出（级别同 android.util.Log）
 */
public final class LogGate {
    public int minLevel = Log.INFO;

    public boolean isLoggable(int level) {
        return level >= minLevel;
    }
}
