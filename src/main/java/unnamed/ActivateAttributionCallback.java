/*
 * Carries the Volley JSON listener that receives the activation response, in the form of an
 * AttributionController.ClientCallback.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 设备激活结果交给自定义归因时的回调
 */
public class ActivateAttributionCallback implements AttributionController.ClientCallback {
    public final Response.Listener<JSONObject> listener;

    public ActivateAttributionCallback(Response.Listener<JSONObject> listener) {
        this.listener = listener;
    }
}
