/*
 * Sends one statistics event with an empty JSON body through StatisticsReporter, using a single
 * instance created in Holder.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 首次归因成功时上报
 */
public class AttributionSuccessNotifier {

    public static class Holder {
        public static final AttributionSuccessNotifier INSTANCE = new AttributionSuccessNotifier();
    }

    /**
     * Private, so callers use Holder.INSTANCE.
     */
    private AttributionSuccessNotifier() {
    }

    public void onAttributionComplete() {
        StatisticsReporter.getInstance(AdSdkCore.getAppContext()).doStatistics(StringDecoder.decode(""), new JSONObject());
    }
}
