/*
 * Limits requests for one SDK source within a sliding time window. logError records a
 * position/code-seat key as pending, and reportEvent turns a pending key into a timestamp.
 * submitLog drops timestamps older than the window, then returns 6 when timestamps plus pending
 * keys reach maxCount and 0 otherwise. All three methods do nothing while enabled is false or when
 * the source differs from the decoded name.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class RequestRateLimiter implements ReportLogger {

    /**
     * 时间窗口范围(单位: 秒)
     */
    public int windowSeconds = 0;

    /**
     * 时间窗口限定的最大的请求条数
     */
    public int maxCount = 0;

    /**
     * Holds keys from buildKey that were logged but not yet reported. Because it is a set, a
     * repeated key counts only once.
     */
    public Set pendingKeys;

    /**
     * Holds elapsedRealtime stamps, oldest first, because offer appends at the tail and the window
     * check reads from the head.
     */
    public LinkedList<Long> timestamps;

    public boolean enabled;

    public final String buildKey(String positionId, String codeSeatId) {
        return AdLogFormatter.join("", AdLogFormatter.encode(positionId),
                codeSeatId);
    }

    public RequestRateLimiter() {
        pendingKeys = new HashSet();
        timestamps = new LinkedList<>();
        enabled = false;
    }

    @Override
    public void reportEvent(String positionId, String codeSeatId, String sdkSource, int eventType,
                            String display) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode("").equals(
                sdkSource)) {
            return;
        }
        // Only a key that was pending gets a timestamp, so an event for a key that was never
        // logged is not counted.
        if (pendingKeys.remove(buildKey(positionId, codeSeatId))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void logError(String positionId, String codeSeatId, String sdkSource) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode("").equals(
                sdkSource)) {
            return;
        }
        pendingKeys.add(buildKey(positionId, codeSeatId));
    }

    @Override
    public int submitLog(String positionId, String codeSeatId, String loadSource,
                         boolean forceLoadNext, boolean enabledSdkStrategy) {
        if (!enabled) {
            return 0;
        }
        if (!StringDecoder.decode("").equals(
                loadSource)) {
            return 0;
        }
        if (forceLoadNext) {
            return 0;
        }
        // 移除时间窗口之外的记录
        Long head = timestamps.peekFirst();
        // With windowSeconds 60, a head stamped 60000 ms ago is dropped and one stamped 59999 ms
        // ago stays. With windowSeconds 0, every entry is dropped.
        while (head != null
                && SystemClock.elapsedRealtime() - head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
        int count = timestamps.size() + pendingKeys.size();
        StringBuffer pb = new StringBuffer(StringDecoder.decode(""));
        pb.append(positionId);
        pb.append(StringDecoder.decode(""));
        pb.append(timestamps.size());
        pb.append(StringDecoder.decode(""));
        pb.append(StringDecoder.decode(""));
        pb.append(pendingKeys.size());
        pb.append(StringDecoder.decode(""));
        // With maxCount at its default of 0, every enabled call with a matching source returns 6.
        if (count >= maxCount) {
            pb.append(StringDecoder.decode(""));
            LogManager.getInstance().log(StringDecoder.decode(""), pb.toString());
            return 6;
        }
        LogManager.getInstance().log(StringDecoder.decode(""), pb.toString());
        return 0;
    }

}
