/*
 * Lazily created singleton that owns a ChannelNetController. The controller POSTs a JSON body to
 * the URL that getUrl builds and passes the response or error to the given Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 上报活动渠道（activityChannel）
 */
public class AdChannelReporter {
    public static final String TAG = StringDecoder.decode("");

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile AdChannelReporter instance;

    public final ChannelNetController netController;

    private AdChannelReporter(Context context) {
        netController = new ChannelNetController(context);
    }

    /**
     * Only the first call's context is used; later calls get the same instance whatever they pass.
     */
    public static AdChannelReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdChannelReporter.class) {
                if (instance == null) {
                    instance = new AdChannelReporter(context);
                }
            }
        }
        return instance;
    }

    public static class ChannelNetController extends BaseNetController {

        public ChannelNetController(Context context) {
            super(context);
        }

        @Override
        public String getFunName() {
            return StringDecoder.decode("");
        }

        public void post(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // Method 1 is Volley's POST.
            requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(body).Success(listener).Fail(errorListener)
                    .Method(1).build().request();
        }
    }
}
