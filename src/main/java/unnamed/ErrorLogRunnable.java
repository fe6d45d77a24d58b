/*
 * Captures a failed request's call, detail text, JSON, exception, listener and VolleyError when
 * constructed. When run, it first prints the error through OkhttpNetRequest.printError and then
 * passes the VolleyError to the Volley error listener. All fields are final and set only in the
 * constructor, so the work can be queued and run later on another thread.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import okhttp3.Call;

import org.json.JSONObject;

public final class ErrorLogRunnable implements Runnable {
   public final Call call;
   public final String detail;
   public final JSONObject json;
   public final NullPointerException exception;
   public final Response.ErrorListener listener;
   public final VolleyError error;

   @Override
   public final void run() {
      Call call = this.call;
      String detail = this.detail;
      JSONObject json = this.json;
      NullPointerException exception = this.exception;
      Response.ErrorListener listener = this.listener;
      VolleyError error = this.error;
      OkhttpNetRequest.printError(call, detail, json, exception);
      // The listener is told only after the error details have been printed.
      listener.onErrorResponse(error);
   }

   public ErrorLogRunnable(Call call, String detail, JSONObject json, NullPointerException exception, Response.ErrorListener listener, VolleyError error) {
      this.call = call;
      this.detail = detail;
      this.json = json;
      this.exception = exception;
      this.listener = listener;
      this.error = error;
   }
}
