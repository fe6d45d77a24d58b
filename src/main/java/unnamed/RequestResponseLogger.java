/*
 * Success listener for a GETNetRequest: when logging is enabled it writes the request URL, the
 * description and the response as one verbose line, then forwards the response to the request's
 * own listener.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.GETNetRequest;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * GET 请求成功：打开日志时记下请求与返回，再把返回交给请求的监听
 */
public final class RequestResponseLogger implements Response.Listener<String> {
    public final GETNetRequest request;
    public final String description;

    public RequestResponseLogger(GETNetRequest request, String description) {
        this.request = request;
        this.description = description;
    }

    @Override
    public final void onResponse(String response) {
        GETNetRequest request = this.request;
        // The string is built only inside the check, so with logging off no string work is done.
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), new StringBuilder().append(request.mRequestUrl)
                    .append(description).append(response).toString());
        }
        // With a null request listener, the response is not handed on.
        Response.Listener<String> listener = request.mListener;
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
