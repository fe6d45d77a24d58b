/*
 * Sends analytics events. trackEvent and trackClick build a JSON object and hand it straight to
 * the SensorsDataAPI shared instance, while trackPageStay and trackAdEvent go through
 * AnalyticsHelper.track and also write a log line. Two static timestamps are shared state: each
 * trackPageStay call reads lastEventTime and then overwrites it, and trackAdEvent measures its
 * elapsed value from startTime, which must be set elsewhere first. A JSONException while building
 * a payload is printed, and that event is not sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.xm.ark.support.functions.widget.Logger;

/**
 * 神策上报
 *
 */
public class AnalyticsTracker {

    public static final int NO_FLAG = 0;
    /**
     * Millisecond clock value that trackAdEvent subtracts from the current time; while it is still
     * 0, the reported elapsed value is the raw current epoch time.
     */
    public static long startTime;

    /**
     * Time of the previous trackPageStay call in milliseconds; 0 means there has been no call yet.
     */
    public static long lastEventTime;

    static {
        new HashMap<>();
        KeyValueStore.getBoolean(StringCipher.decode(""), true);
        String key = StringCipher.decode("");
        // Stores false under a decoded key in KeyValueStore's storage, once, when the class is
        // first loaded.
        KeyValueStore.storage.encode(key, false);
    }

    /**
     * 调试日志
     */
    public static void log(String tag, String message) {
        Logger.log(tag, message);
    }

    /**
     * 自定义事件
     */
    public static void trackEvent(String eventId, String from, String to) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decode(""), eventId);
            jsonObject.put(StringCipher.decode(""), from);
            jsonObject.put(StringCipher.decode(""), to);
            // Adds DailyState.getValue() alongside the caller's three values, so every custom
            // event carries it.
            jsonObject.put(StringCipher.decode(""), DailyState.getValue());
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报页面显示时长
     */
    public static void trackPageStay(String name,boolean result) {


        JSONObject jsonObject = new JSONObject();
        try {

            // The first call reports 0; later calls report whole seconds since the previous call,
            // truncated by integer division, so 125400 ms gives 125.
            long stayDuration = 0;
            if (lastEventTime > 0) {

                stayDuration = (System.currentTimeMillis() - lastEventTime) / 1000;
            }
            // Updated before the payload is built, so the next call measures from this one even if
            // a put below throws.
            lastEventTime = System.currentTimeMillis();
            jsonObject.put(StringCipher.decode(""), name);
            jsonObject.put(StringCipher.decode(""), result);
            jsonObject.put(StringCipher.decode(""), stayDuration);


            AnalyticsHelper.track(StringCipher.decode(""), jsonObject);
            Logger.log(StringCipher.decode(""), jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    /**
     * 业务线点击统计
     *
     * @param pageName 模块名称
     * @param name 名称
     */
    public static void trackClick(String pageName, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The first two fields are fixed decoded values, not caller input.
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), StringCipher.decode(""));
            jsonObject.put(StringCipher.decode(""), pageName);
            jsonObject.put(StringCipher.decode(""), DailyState.getValue());
            jsonObject.put(StringCipher.decode(""), name);
            SensorsDataAPI.sharedInstance().track(StringCipher.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void trackAdEvent(String adid, String status) {
        // The log text joins adid, status and the milliseconds since startTime with decoded
        // separators; the payload computes the elapsed value again, so the two may differ
        // slightly.
        String eventMessage = adid + StringCipher.decode("") + status + StringCipher.decode("") + (System.currentTimeMillis()-startTime)+ StringCipher.decode("");
        Logger.log(StringCipher.decode(""), eventMessage);

        JSONObject value = new JSONObject();
        try {
            value.put(StringCipher.decode(""), adid);
            value.put(StringCipher.decode(""), status);
            value.put(StringCipher.decode(""), (System.currentTimeMillis()-startTime));

            AnalyticsHelper.track(StringCipher.decode(""),value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
