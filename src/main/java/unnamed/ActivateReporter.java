/*
 * Single process-wide reporter, reached through Holder.INSTANCE, that sends an event key with its
 * value, extra and the stored device identifiers to StatisticsReporter. While PrivacyManager says
 * its dialog is showing, events go into pendingEvents instead of being sent. This class only adds
 * to that list; any code that reads it must lock on the list, as report does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活相关事件的上报；隐私弹窗展示期间的事件先缓存，弹窗关闭后补发
 */
public class ActivateReporter {

    /**
     * Holder idiom: the JVM creates INSTANCE on first access to Holder, and does so once even
     * across threads.
     */
    public static class Holder {
        public static final ActivateReporter INSTANCE = new ActivateReporter();
    }

    /**
     * Set from outside and sent as is; a null value leaves its JSON key out of the event.
     */
    public String androidId;
    public String deviceId;
    /**
     * Guarded by its own monitor, because events can arrive from several threads while the dialog
     * is up.
     */
    public final List<PendingEvent> pendingEvents = new ArrayList<>();

    private ActivateReporter() {
    }

    public String computeDeviceId() {
        // Computes a fresh value from the app context on each call; it does not store it in
        // deviceId.
        return DeviceIdHelper.getDeviceId(AdSdkCore.getAppContext());
    }

    public void report(String key, String value, String extra) {
        if (PrivacyManager.getInstance().dialogShowing) {
            synchronized (pendingEvents) {
                pendingEvents.add(new PendingEvent(key, value, extra));
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), value);
            properties.put(StringDecoder.decode(""), extra);
            properties.put(StringDecoder.decode(""), androidId);
            properties.put(StringDecoder.decode(""), deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.getInstance(AdSdkCore.getAppContext()).doStatistics(key, properties);
    }

    public static class PendingEvent {
        public final String key;
        public final String value;
        public final String extra;

        public PendingEvent(String key, String value, String extra) {
            this.key = key;
            this.value = value;
            this.extra = extra;
        }
    }
}
