/*
 * Turns a payment result into a JSON string for the web bridge's CompletionHandler. Failure writes
 * 0 plus the error text, and success writes 1 under the same first key. Each callback completes
 * the handler once.
 */
package unnamed;

import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.wx.IWXPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class PayResultCallback implements IWXPayCallBack {
    public final CompletionHandler handler;

    public PayResultCallback(SceneSdkBaseWebInterface ssbwi, CompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void payFail(int msg, String error) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("QkVTQUFG"), 0);
            jsonObject.put(StringDecoder.decode("XEJV"), error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject.toString());
    }


    @Override
    public void paySuccess() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode("QkVTQUFG"), 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(jsonObject.toString());
    }
}
