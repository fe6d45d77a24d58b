/*
 * Holds a Volley response listener and a device activation bean for an attribution client
 * callback. Here it only stores them.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.deviceActivate.DeviceActivateBean;

import org.json.JSONObject;

/**
 * 归因结果交给自定义归因时的回调
 */
public class CustomAttributionCallback implements AttributionController.ClientCallback {
    public final Response.Listener<JSONObject> listener;
    public final DeviceActivateBean bean;

    public CustomAttributionCallback(Response.Listener<JSONObject> listener, DeviceActivateBean bean) {
        this.listener = listener;
        this.bean = bean;
    }
}
