/*
 * Volley success listener that casts the response to a JSONObject and writes one fixed info log
 * line; a response of another type throws ClassCastException, and the HudongAdManager argument is
 * not kept.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public class VolleyLogListener implements Response.Listener {

    public VolleyLogListener(HudongAdManager adSource) {
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject)response;
        LogUtils.logi(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
