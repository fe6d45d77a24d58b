/*
 * Sends a NetRequest's URL, method and parameters through OkHttp while keeping Volley's listener
 * types. execute builds the headers and body, enqueues the call, and routes the reply to mListener
 * or a wrapped error to mErrorListener. A build failure, a network failure and an unreadable body
 * each produce a single error callback. Callbacks run on OkHttp's worker threads, not the main
 * thread.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;
import com.xm.ark.content.base.utils.ThreadCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 用 OkHttp 发出内容请求：签名后的公共头、附加头和 JSON 参数；结果交给 mListener / mErrorListener
 */
public final class HttpCallWrapper extends NetRequest {

    /**
     * The extra headers map from the config is held as is and may be null.
     */
    public final Map<String, String> headParams;
    /**
     * Stays null until execute gets past building the request.
     */
    public Call call;

    public HttpCallWrapper(AdRequestConfig config) {
        super(config.requestBuilder);
        headParams = config.headParams;
    }

    public void execute() {
        okhttp3.Request request;
        try {
            Headers.Builder headers = new Headers.Builder();
            // The first header carries the transformed common header. addUnsafeNonAscii accepts
            // non-ASCII values instead of throwing on them.
            headers.addUnsafeNonAscii(StringDecoder.decode(""), transformHearer(false));
            if (headParams != null) {
                for (Map.Entry<String, String> entry : headParams.entrySet()) {
                    // Extra headers are appended, so a name that repeats the first header is sent
                    // twice instead of replacing it.
                    headers.addUnsafeNonAscii(entry.getKey(), entry.getValue());
                }
            }
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(mRequestUrl).headers(headers.build());
            // Any method other than GET is sent as POST, with the JSON parameters as the body.
            if (mMethod == Request.Method.GET) {
                builder.get();
            } else {
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        transformJson().toString()));
            }
            // Building can throw JSONException from the body, or IllegalArgumentException from a
            // malformed URL or header name.
            request = builder.build();
        } catch (final JSONException | IllegalArgumentException e) {
            // 与网络失败一样，在工作线程回调
            ThreadCompat.run(new Runnable() {
                @Override
                public void run() {
                    deliverError(new VolleyError(e));
                }
            });
            // Returning here leaves call null and sends nothing.
            return;
        }
        call = OkhttpNetRequest.newOkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Every IOException, timeouts included, is reported as a NoConnectionError.
                deliverError(new NoConnectionError(e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    ResponseBody body = response.body();
                    // The HTTP status is not checked. Any body that reads as a JSON object reaches
                    // mListener, and a null body is read as empty text; a read failure or text
                    // that is not a JSON object becomes a ParseError.
                    JSONObject json = new JSONObject(body == null ? "" : body.string());
                    // Without a success listener the parsed reply is dropped.
                    if (mListener != null) {
                        mListener.onResponse(json);
                    }
                } catch (IOException | JSONException e) {
                    deliverError(new ParseError(e));
                }
            }
        });
    }

    /**
     * Without an error listener, failures are dropped.
     */
    private void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
