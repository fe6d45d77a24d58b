/*
 * Volley error listener for WxLoginManager logins. It ends the pending login, passes the error to
 * each registered error listener and drops all waiting listeners. It then reports the failure as
 * an event with its code, message, network state and VPN flag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.QuavafenServerError;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求异常处理：通知错误监听并上报错误信息
 */
public final class VolleyErrorReporter implements Response.ErrorListener {
    public final WxLoginManager request;

    @Override
    public final void onErrorResponse(VolleyError error) {
        WxLoginManager manager = this.request;
        Objects.requireNonNull(manager);
        // 500 is the default code, and only a QuavafenServerError replaces it with its own code.
        int code = 500;
        // Cleared before the listeners run, so they already see no pending login.
        manager.hasPendingLogin = false;
        for (Response.ErrorListener listener : manager.loginErrorListeners) {
            if (listener != null) {
                listener.onErrorResponse(error);
            }
        }

        String message;
        // Both lists are emptied after the error listeners run, so none of them is called again
        // for a later result.
        manager.loginSuccessListeners.clear();
        manager.loginErrorListeners.clear();
        if (error instanceof QuavafenServerError) {
            code = ((QuavafenServerError) error).getErrorCode();
            message = ((QuavafenServerError) error).getMessage();
        } else {
            message = error.getMessage();
        }

        JSONObject props = new JSONObject();

        try {
            props.put(StringDecoder.decode(""), code);
            props.put(StringDecoder.decode(""), message);
            props.put(StringDecoder.decode(""), Machine.isNetworkOK(AdSdkCore.getAppContext()));
            props.put(StringDecoder.decode(""), NetUtil.isVPN());
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        AdChannelReporter reporter = AdChannelReporter.getInstance(AdSdkCore.getAppContext());
        String event = StringDecoder.decode("");
        // Dispatched through the EventReporter for the channel reporter's net controller context.
        EventReporter.getInstance(reporter.netController.mContext).dispatch(event, props);
    }

    public VolleyErrorReporter(WxLoginManager request) {
        this.request = request;
    }
}
