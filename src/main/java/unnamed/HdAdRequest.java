/*
 * A holder that cannot be instantiated. Its nested base class keeps the listener given when the
 * request started, so subclasses can report results to it.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 互动广告请求
 */
public final class HdAdRequest {

    private HdAdRequest() {
    }

    /**
     * 请求的响应回调，持有发起请求时的广告监听
     */
    public abstract static class ResponseCallback implements Response.Listener<JSONObject> {
        public final HdAdListener listener;

        public ResponseCallback(HdAdListener listener) {
            this.listener = listener;
        }
    }
}
