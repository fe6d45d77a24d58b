/*
 * On success, reads one string field from the JSON reply and launches an app by that value when it
 * is non-empty; on failure it only records an analytics event.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

public final class ConfigResponseCallback implements IResponse {
    @Override
    public void onFailure(String s, String error) {
        AnalyticsTracker.trackAdEvent(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    @Override
    public void onSuccess(Object o) {
        JSONObject data = (JSONObject) o;
        // Any exception from reading the field or launching is caught and printed, so it never
        // reaches the caller.
        try {
            String value = data.getString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(value)) {
                AppHelper.launchApp(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
