/*
 * Handles a failed position-config request. It first falls back to a cached config for the same
 * position; the cached bean is flagged as local and sent through the manager's
 * dispatchPositionConfig. Only without a cache is an error code and message reported to the
 * request's listener.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.net.QuavafenServerError;

import java.util.Objects;

public final class AdRequestErrorListener implements Response.ErrorListener {
    public final AdConfigManager callback;
    public final String key;
    public final String url;
    public final AdRequestConfig2 listener;

    public AdRequestErrorListener(AdConfigManager callback, String key, String url, AdRequestConfig2 listener) {
        this.callback = callback;
        this.key = key;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        final AdConfigManager callback = this.callback;
        String tag = this.key;
        String key = this.url;
        AdRequestConfig2 listener = this.listener;
        Objects.requireNonNull(callback);
        // The cache lookup uses the key field, while the url field is what dispatchPositionConfig
        // receives as its first argument.
        PositionConfigBean bean = AdConfigCache.loadPositionConfig(tag);
        if (bean != null) {
            bean.setLocalCacheConfig(true);
            callback.dispatchPositionConfig(key, tag, listener, bean);
        } else {
            String message = error.getMessage();
            // -1 remains the code for any error that is not a QuavafenServerError with its own
            // code.
            int errorCode = -1;
            if (error instanceof QuavafenServerError) {
                message = AdLogFormatter.buildMessage("162/0L6U06CY0Y2z142MDw==", new StringBuilder(), message);
                errorCode = ((QuavafenServerError) error).getErrorCode();
            } else if (error instanceof ParseError) {
                // For parse errors, each stack frame is appended after a decoded separator and the
                // whole trace is added to the message, e.g. two frames give separator, frame1,
                // separator, frame2.
                StringBuilder stackTrace = new StringBuilder();
                StackTraceElement[] element = error.getStackTrace();
                int length = element.length;
                for (int index = 0; index < length; index++) {
                    stackTrace.append(StringDecoder.decode("Cg=="));
                    stackTrace.append(element[index].toString());
                }
                message = AdLogFormatter.newBuilder(message).append(stackTrace.toString()).toString();
            }
            // The listener may be null, in which case the failure is dropped without a report.
            if (listener != null) {
                listener.onConfigFailed(errorCode, message);
            }
        }
    }
}
