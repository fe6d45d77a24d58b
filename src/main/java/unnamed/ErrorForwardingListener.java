/*
 * Volley error listener that logs the error message and passes the error on to the wrapped error
 * listener, but only while the paired success listener is non-null; otherwise the error is
 * dropped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

/** Logs an error and forwards it while a success listener is set. */
public final class ErrorForwardingListener implements Response.ErrorListener {
  public final Response.Listener listener;
  public final Response.ErrorListener errorListener;

  public ErrorForwardingListener(Response.Listener listener, Response.ErrorListener errorListener) {
    this.listener = listener;
    this.errorListener = errorListener;
  }

  @Override
  public final void onErrorResponse(VolleyError param0) {
    if (listener != null) {
      // A null getMessage result is concatenated as the text null.
      LogUtils.logw(StringDecoder.decode(""), StringDecoder.decode("") + param0.getMessage());
      errorListener.onErrorResponse(param0);
    }
  }
}
