/*
 * Uploads an analytics event to a third-party endpoint. getUrl picks the test or production
 * address from the service's isTest flag. execUpload wraps the request header, an id, the caller's
 * params and the event name in a nested JSON body, then queues it on the shared Volley queue.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class WyddzStatistics
        extends BaseThirdPartyStatistics {

    // 生产环境
    private static final String OFFICIAL_URL = StringDecoder.decode("");

    // 测试环境
    private static final String TEST_URL = StringDecoder.decode("");

    public String getUrl() {
        IModuleSceneAdService service = getService();
        if (service.isTest()) {
            return TEST_URL;
        }
        return OFFICIAL_URL;
    }

    @Override
    public void execUpload(Context context, String event, JSONObject params) {
        IModuleSceneAdService service = getService();
        try {
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            JSONObject requestHeader = service.getRequestHeader();
            data.put(StringDecoder.decode(""), requestHeader);
            // The id joins the product id and the device's Android ID.
            data.put(StringDecoder.decode(""), service.getPrdId() + StringDecoder.decode("") + Machine.getAndroidId(context));
            // The caller's params object is changed in place, so these fields stay in it after the
            // call.
            params.put(StringDecoder.decode(""), true);
            if (requestHeader != null) {
                params.put(StringDecoder.decode(""), requestHeader.optString(StringDecoder.decode("")));
            }
            data.put(StringDecoder.decode(""), params);
            data.put(StringDecoder.decode(""), event);
            body.put(StringDecoder.decode(""), data);
            body.put(StringDecoder.decode(""), 0);
            body.put(StringDecoder.decode(""), 0);
            // Method 1 is POST in Volley's Request.Method; with null listeners the reply and any
            // network error are dropped, and JSON errors are swallowed by the empty catch.
            NetWorker.getRequestQueue(context).add(new JsonObjectRequest(1, getUrl(), body, null, null));
        } catch (Exception e) {
        }
    }
}
