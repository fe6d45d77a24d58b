/*
 * Defers error reporting for a failed OkHttp call. The constructor captures the call, message,
 * request parameters, exception, listener and Volley error. run first logs the failure through
 * OkhttpNetRequest.printError, then hands the error to the listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

public final class ErrorNotifyRunnable implements Runnable {
	public final Call call;

	public final String message;

	public final JSONObject params;

	public final Exception exception;

	public final Response.ErrorListener listener;

	public final VolleyError error;

	@Override
	public final void run() {
		Call call = this.call;
		String message = this.message;
		JSONObject params = this.params;
		Exception e = this.exception;
		Response.ErrorListener listener = this.listener;
		VolleyError error = this.error;
		OkhttpNetRequest.printError(call, message, params, e);
		// This runs only after logging, so a null listener throws here once the log has already
		// been written.
		listener.onErrorResponse(error);
	}

	public ErrorNotifyRunnable(Call call, String message, JSONObject params, 
			Exception e, Response.ErrorListener listener, VolleyError error) {
		this.call = call;
		this.message = message;
		this.params = params;
		this.exception = e;
		this.listener = listener;
		this.error = error;
	}
}
