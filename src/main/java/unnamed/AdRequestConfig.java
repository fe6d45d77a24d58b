/*
 * Holds the setup for one network request: optional header parameters and a NetRequest builder
 * created from the context.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.net.NetRequest;

import java.util.Map;

public final class AdRequestConfig {
    public Map<String, String> headParams;
    public final NetRequest.NetRequestBuilder requestBuilder;

    public AdRequestConfig(Context context) {
        super();
        requestBuilder = NetRequest.requestBuilder(context);
    }
}
