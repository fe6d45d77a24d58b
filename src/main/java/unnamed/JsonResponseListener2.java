/*
 * Turns a Volley JSON response into a typed result for an IResponse callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.Response;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResponseListener2 implements Response.Listener<JSONObject> {

    public final IResponse callback;

    public JsonResponseListener2(WeatherApi api, IResponse callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ParameterizedType type = null;
            boolean isList = false;
            // Whether a given key holds a JSONArray decides which type to parse into: a list type
            // or a single-object type.
            if (response.has(uj.o0O0o0oO(""))) {
                Object hourly = response.get(uj.o0O0o0oO(""));
                if (hourly != null && hourly instanceof JSONArray) {
                    isList = true;
                }
            }
            if (isList) {
                // ResponseTypeUtils derives the target type from the callback's own generic type.
                type = ResponseTypeUtils.getListType(callback);
            } else {
                type = ResponseTypeUtils.getType(callback);
            }
            // fastjson parses the whole response into a ResponseBean, and only its data field
            // reaches the callback.
            ResponseBean bean = JSON.parseObject(response.toString(), type);
            if (callback != null) {
                callback.onSuccess(bean.data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(uj.o0O0o0oO(""), uj.o0O0o0oO(""));
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(uj.o0O0o0oO(""), uj.o0O0o0oO(""));
            }
        }
    }
}
