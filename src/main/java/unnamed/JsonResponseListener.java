/*
 * Volley listener that parses a string response into a JSONObject and passes it to the success
 * listener. A parse failure goes to the error listener as a VolleyError instead.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseListener implements Response.Listener {
	public final Response.Listener successListener;
	public final Response.ErrorListener errorListener;

	public JsonResponseListener(Response.Listener listener, Response.ErrorListener errorListener) {
		successListener = listener;
		this.errorListener = errorListener;
	}

	@Override
	public final void onResponse(Object obj) {
		Response.Listener listener = successListener;
		Response.ErrorListener errorListener = this.errorListener;
		String str = (String) obj;
		int status = SecurityNetRequest.SecurityJsonObjectRequest.STATUS_SUCCESS;
		// With no success listener, the response is dropped without being parsed.
		if (listener != null) {
			try {
				listener.onResponse(new JSONObject(str));
			} catch (JSONException e) {
				// The JSONException becomes the cause of the VolleyError, and the success listener
				// is not called.
				errorListener.onErrorResponse(new VolleyError(e));
			}
		}
	}
}
