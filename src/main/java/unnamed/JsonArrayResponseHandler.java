/*
 * Volley listener that takes a JSON array from the response under a fixed key and passes it to the
 * success callback. When no array is found, it sends a CommonResp with code -1 to the error
 * callback instead.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonArrayResponseHandler implements Response.Listener<JSONObject> {
    public final CallBackListener successCallback;
    public final CallBackErrorListener errorCallback;

    public JsonArrayResponseHandler(CallBackListener successCallback, CallBackErrorListener errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        CallBackListener callBackListener = successCallback;
        CallBackErrorListener callBackListener2 = errorCallback;
        // optJSONArray returns null both when the key is missing and when its value is not an
        // array, so both cases take the error path.
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
        if (optJSONArray != null) {
            callBackListener.onSuccess(optJSONArray);
        } else {
            callBackListener2.onError(new CommonResp(-1, StringDecoder.decode("")));
        }
    }
}
