/*
 * Gate that skips some ad requests for chosen audiences. submitLog returns CODE_SKIPPED with a
 * chance of skipRate percent when hasAudience is set and crowdId is in audience, and returns 0 in
 * every other case. The other two ReportLogger methods do nothing.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * 按人群跳过部分广告请求：请求的人群在配置的人群列表内时，按 skipRate（百分比）跳过
 */
public class DefaultReportLogger implements ReportLogger {
    /** 跳过请求时返回的错误码 */
    public static final int CODE_SKIPPED = 7;

    public int skipRate;
    public List<String> audience;
    public boolean hasAudience;
    public final Random random = new Random();

    @Override
    public void reportEvent(String eventName, String eventKey, String eventValue, int eventType, String extra) {
    }

    @Override
    public int submitLog(String positionId, String sourceType, String crowdId, boolean biddingOrMultiple, boolean zeroEcpm) {
        // Any missing condition lets the request through: the flag is off, the crowd id or list is
        // null, or the id is not listed.
        if (!hasAudience || crowdId == null || audience == null || !audience.contains(crowdId)) {
            return 0;
        }
        // nextInt(100) yields 0 to 99, so a skipRate of 30 skips about 30 requests in 100; 0 never
        // skips, and 100 or more always skips.
        if (random.nextInt(100) < skipRate) {
            LogManager.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + crowdId);
            return CODE_SKIPPED;
        }
        return 0;
    }

    @Override
    public void logError(String sessionId, String positionId, String sourceType) {
    }
}
