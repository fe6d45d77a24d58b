/*
 * Registers the analytics super properties returned by a request with SensorsDataAPI. Each key is
 * validated, unsupported values are dropped and long strings are truncated. Problems are appended
 * to AnalyticsHelper.errors instead of being thrown. AnalyticsHelper.afterSynchronizeRegister then
 * runs in the background two seconds later. A failed request only logs its code and message.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.tool.network.response.IResponse;

import java.util.Date;

import org.json.JSONArray;

public final class SuperPropertiesCallback implements IResponse {
    @Override
    public void onFailure(String code, String msg) {
        AdLogger.log(StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
    }

    @Override
    public void onSuccess(Object data) {
        JSONObject analyticsSuperProperties = (JSONObject) data;
        SensorsDataAPI sensorsdata = SensorsDataAPI.sharedInstance();
        org.json.JSONObject properties = new org.json.JSONObject();
        // A null response still registers an empty property set and schedules the follow-up.
        if (analyticsSuperProperties != null) {
            for (String key : analyticsSuperProperties.keySet()) {
                //检测Key
                boolean isValid;
                // A key is kept only if it is non-empty and fully matches KEY_PATTERN; a rejected
                // key is recorded and skipped.
                if (key == null || key.length() < 1) {
                    AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(StringDecoder.decode(""), StringDecoder.decode("")));
                    isValid = false;
                } else if (!AnalyticsHelper.KEY_PATTERN.matcher(key).matches()) {
                    AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
                    isValid = false;
                } else {
                    isValid = true;
                }
                if (!isValid) {
                    continue;
                }

                try {
                    Object value = analyticsSuperProperties.get(key);
                    // Allowed values are text, numbers, org.json arrays, booleans and dates, and
                    // anything else is recorded and skipped. A null value fails this test, then
                    // throws on toString and ends up in the catch below.
                    if (!(value instanceof CharSequence || value instanceof Number || value instanceof JSONArray || value instanceof Boolean
                            || value instanceof Date)) {
                        AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                        continue;
                    }

                    // One specific key allows 16382 characters and every other key allows 8191.
                    // For example, a 10000-character string under an ordinary key keeps its first
                    // 8191 characters plus a decoded suffix, and that truncated text replaces the
                    // original in the source object.
                    if (StringDecoder.decode("").equals(key)) {
                        if (value instanceof String) {
                            String str = (String) value;
                            if (str.length() > 16383 - 1) {
                                str = str.substring(0, 16383 - 1) + StringDecoder.decode("");
                                analyticsSuperProperties.put(key, str);
                                AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                            }
                        }
                    } else {
                        if (value instanceof String) {
                            String str = (String) value;
                            if (str.length() > 8192 - 1) {
                                str = str.substring(0, 8192 - 1) + StringDecoder.decode("");
                                analyticsSuperProperties.put(key, str);
                                // Only truncation of an ordinary key also writes to AdLogger.
                                AdLogger.log(StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode(""));
                                AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                            }
                        }
                    }
                    // Reading the value back from the source object picks up any truncated
                    // replacement; CharSequence values that are not Strings pass through without a
                    // length check.
                    properties.put(key, analyticsSuperProperties.get(key));
                } catch (Exception e) {
                    AnalyticsHelper.errors.add(new AnalyticsHelper.Entry(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
                }
            }
        }
        sensorsdata.registerSuperProperties(properties);
        ThreadHelper.postDelayedOnBackground(() -> {
            AnalyticsHelper.afterSynchronizeRegister();
        }, 2000L);
    }
}
