/*
 * Volley listener that, on any JSON response, posts an IntEvent with value 2 on the default
 * EventBus without reading the body.
 */
package unnamed;

import com.android.volley.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class VolleyResponseListener implements Response.Listener<JSONObject> {
    public VolleyResponseListener(AdChannelReporter reporter) {

    }

    @Override
    public void onResponse(JSONObject result) {
        EventBus.getDefault().post(new IntEvent(2));
    }
}
