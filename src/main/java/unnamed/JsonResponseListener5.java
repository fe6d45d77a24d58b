/*
 * Volley success listener that turns a JSON response into a typed ResponseBean and hands its data
 * field to the caller's IResponse. It picks the target type by checking whether one key of the
 * response holds a JSONArray. If it does, VolleyRequester builds a list type from the IResponse;
 * otherwise it builds a single-object type. Parse failures from fastjson or org.json are printed
 * and routed back through the requester as a Volley ParseError.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseListener5 implements Response.Listener {
    public final VolleyRequester requester;
    public final IResponse responseCallback;

    public JsonResponseListener5(VolleyRequester volleyRequester, IResponse iResponse) {
        this.requester = volleyRequester;
        this.responseCallback = iResponse;
    }

    @Override
    public final void onResponse(Object obj) {
        VolleyRequester volleyRequester = this.requester;
        IResponse iResponse = this.responseCallback;
        JSONObject jSONObject = (JSONObject) obj;
        try {
            // Both conditions must hold. A missing key or a non-array value selects the
            // single-object type.
            boolean isList = jSONObject.has(StringDecoder.decode("VVBGVA=="))
                    && jSONObject.get(StringDecoder.decode("VVBGVA==")) instanceof JSONArray;
            ParameterizedType type = isList ? volleyRequester.getListType(iResponse) : volleyRequester.getType(iResponse);
            Object parseObject = JSON.parseObject(jSONObject.toString(), type);
            // With a null callback the response is still parsed but nothing is delivered.
            // Otherwise the parsed result is cast to ResponseBean before its data is passed on.
            if (iResponse != null) {
                iResponse.onSuccess(((ResponseBean) parseObject).data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            volleyRequester.deliverError(iResponse, new ParseError());
        } catch (org.json.JSONException e2) {
            e2.printStackTrace();
            volleyRequester.deliverError(iResponse, new ParseError());
        }
    }
}
