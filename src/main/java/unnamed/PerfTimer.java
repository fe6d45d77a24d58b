/*
 * Static timing helper. markStart records the current time under a key in a concurrent map, and
 * elapsedSince returns and logs the milliseconds since that mark. logMessage writes a warning log
 * line prefixed with the current process name, which it finds by matching this process id among
 * the running app processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PerfTimer {
    public static final String TAG = StringDecoder.decode("");
    public static ConcurrentMap<String, Long> timestamps = new ConcurrentHashMap();
    /**
     * Updated by each markStart; nothing else in this class reads it.
     */
    public static long lastTickMillis = System.currentTimeMillis();

    public PerfTimer() {
    }

    public static void logMessage(String message) {
        // Stays empty when the application or the process list is unavailable, or when the lookup
        // throws.
        String processName = "";

        String currentProcName;
        try {
            Application ctx = ((AppRuntime.Holder) null).runtime.application;
            if (ctx != null) {
                List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager)ctx.getSystemService(StringDecoder.decode(""))).getRunningAppProcesses();
                if (processes != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

                    while(iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
                        if (procInfo.pid == android.os.Process.myPid()) {
                            currentProcName = procInfo.processName;
                            if (currentProcName != null) {
                                processName = currentProcName;
                                // Stops at the first entry with this pid and a non-null name.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.w(TAG, StringDecoder.decode("") + processName + "  " + message);
    }

    public static void markStart(String key) {
        ConcurrentMap<String, Long> map = timestamps;
        lastTickMillis = System.currentTimeMillis();
        // Marking the same key again overwrites the earlier time.
        map.put(key, lastTickMillis);
    }

    public static long elapsedSince(String key) {
        // -1 is returned when the map is null or empty, or when reading the key fails.
        long diff = -1L;
        if (timestamps == null) {
            logMessage(StringDecoder.decode(""));
        } else if (timestamps.size() <= 0) {
            logMessage(StringDecoder.decode(""));
        } else {
            try {
                Long startTime = (Long)timestamps.get(key);
                // An unknown key gives a null Long, and unboxing it throws before diff is
                // assigned, so diff stays -1. For example, a mark at 1000 read at 1250 gives 250.
                diff = System.currentTimeMillis() - startTime;
                logMessage(StringDecoder.decode("") + key + StringDecoder.decode("") + diff + StringDecoder.decode(""));
                HashMap map = new HashMap();
                map.put(StringDecoder.decode(""), key);
                map.put(StringDecoder.decode(""), diff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return diff;
    }
}
