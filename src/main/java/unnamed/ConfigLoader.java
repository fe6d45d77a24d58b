/*
 * Fetches configuration from the server with a GET request to the base host plus a fixed path. The
 * JSON response is parsed into ConfigData with fastjson, and the result or error message goes to
 * the caller's listener through NetRequestNotify. A single shared instance is created lazily with
 * double-checked locking and holds the application context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.installReminder.data.ConfigData;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.NetRequestNotify;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class ConfigLoader {
    public static final String configPath = StringDecoder.decode("");
    /**
     * volatile lets other threads in getInstance see a fully constructed instance under
     * double-checked locking.
     */
    public static volatile ConfigLoader instance;
    public final Context appContext;

    public ConfigLoader(Context ctx) {
        // The application context is stored so that the singleton does not keep an Activity passed
        // in by a caller.
        appContext = ctx.getApplicationContext();
    }

    public static ConfigLoader getInstance(Context ctx) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    // Only the first caller's context is used; contexts passed in later calls are
                    // ignored.
                    instance = new ConfigLoader(ctx);
                }
            }
        }
        return instance;
    }

    public void fetchConfig(ICommonRequestListener<ConfigData> listener) {
        String host = NetSeverUtils.getBaseHost();
        NetRequest.requestBuilder(this.appContext)
                .Url(host + configPath)
                .Success(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The response is cast to JSONObject; a cast or parse failure here is not
                        // caught and never reaches the listener.
                        ConfigData configData = JSON.parseObject(((JSONObject) response).toString(), ConfigData.class);
                        NetRequestNotify.success(listener, configData);
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String message = error.getMessage();
                        NetRequestNotify.error(listener, message);
                    }
                })
                .Method(Request.Method.GET)
                .build().request();
    }
}
