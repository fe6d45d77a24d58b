/*
 * Runnable that reports an okhttp IOException to a Volley error listener. It first prints the
 * call, header, JSON and exception through OkhttpNetRequest.printError. It then passes the
 * exception on wrapped in NoConnectionError.
 */
package unnamed;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * okhttp 请求没有连上（IO 异常）：打印请求信息，以连接错误通知失败回调
 */
public final class FailureNotifyRunnable implements Runnable {
    public final Call call;
    public final String header;
    public final JSONObject json;
    public final IOException exception;
    public final Response.ErrorListener listener;

    public FailureNotifyRunnable(Call call, String header, JSONObject json, IOException exception,
                                 Response.ErrorListener listener) {
        this.call = call;
        this.header = header;
        this.json = json;
        this.exception = exception;
        this.listener = listener;
    }

    @Override
    public final void run() {
        OkhttpNetRequest.printError(call, header, json, exception);
        // Wrapping the exception lets Volley-style listeners handle it as a connection failure,
        // with the IOException kept as the cause.
        listener.onErrorResponse(new NoConnectionError(exception));
    }
}
