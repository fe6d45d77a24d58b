/*
 * Network controller that sends two JSON requests to URLs built by getUrl. The first is a POST
 * carrying a page number, an optional page size and a content string. The second is a GET with an
 * empty JSON body. Results go to the Volley success and error listeners the caller passes in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

public class JsonRequestController extends BaseNetController {
     public final String logTag = JsonRequestController.class.getSimpleName();
    public JsonRequestController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestWithParams(int pageNoVal, int pageSizeVal, String contentVal, Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""),pageNoVal);
            // The page size is sent only when positive; 0 or a negative value leaves the field out
            // of the body.
            if (pageSizeVal>0){
                json.put(StringDecoder.decode(""),pageSizeVal);
            }
            json.put(StringDecoder.decode(""),contentVal);
            requestBuilder().Url(url).Json(json)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // An exception while building or sending is only logged; this method then calls
            // neither listener.
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }

    }

    public void requestPlain(Response.Listener<JSONObject> successListener,
                               Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            // The GET still carries a JSON body, an empty object.
            requestBuilder().Url(url).Json(json)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            LogUtils.loge(logTag, e);
            e.printStackTrace();
        }

    }


}
