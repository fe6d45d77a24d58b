/*
 * Volley success listener that writes a block of verbose log lines under NetRequest.TAG about a
 * finished request: method, URL, request body, the extra detail string and the JSON response. It
 * then forwards the response to the request's own listener, if one is set.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/** Logs the request and its response, then forwards the response to the request's listener. */
public final class NetResponseLogger2 implements Response.Listener {
  public final NetRequest netRequest;
  public final String detail;

  public NetResponseLogger2(NetRequest netRequest, String str) {
    this.netRequest = netRequest;
    this.detail = str;
  }

  @Override
  public final void onResponse(Object param0) {
    NetRequest netRequest = this.netRequest;
    String str = detail;
    JSONObject jSONObject = (JSONObject) param0;

    String requestLog = StringDecoder.decode("");
    LogUtils.logv(NetRequest.TAG, requestLog);
    LogUtils.logv(NetRequest.TAG,StringDecoder.decode(""));
    LogUtils.logv(NetRequest.TAG,StringDecoder.decode("") + netRequest.mMethod);
    LogUtils.logv(NetRequest.TAG,StringDecoder.decode("") + netRequest.mRequestUrl);

    String mRequestDataLog = StringDecoder.decode("");
    // With null request data only the prefix is logged, so the line still appears.
    if (netRequest.mRequestData != null) {
      mRequestDataLog = mRequestDataLog + netRequest.mRequestData.toString();
    }
    LogUtils.logv(NetRequest.TAG,mRequestDataLog);
    LogUtils.logv(NetRequest.TAG,StringDecoder.decode("") + str);

    String responseLog = StringDecoder.decode("");
    // A null response likewise logs just the prefix and is still forwarded as null below.
    if (jSONObject != null) {
      responseLog = responseLog + jSONObject.toString();
    }
    LogUtils.logv(NetRequest.TAG,responseLog);
    LogUtils.logv(NetRequest.TAG,StringDecoder.decode(""));

    // Forwarding comes after logging, so the log is written even when no listener exists.
    Response.Listener<JSONObject> listener = netRequest.mListener;
    if (listener != null) {
      listener.onResponse(jSONObject);
    }
  }
}
