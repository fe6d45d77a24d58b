/*
 * HTTP requester backed by one Volley request queue built from the application. Its helper turns a
 * VolleyError into a pair of strings via RequestBuilderFactory and reports them through the
 * callback's onFailure.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.tool.network.response.IResponse;

public class VolleyRequester extends ResponseTypeResolver {

    public final RequestQueue requestQueue;

    /**
     * 创建一个Http请求器（使用Volley请求队列）.
     */
    public VolleyRequester(Application application) {
        requestQueue = Volley.newRequestQueue(application);
    }

    public final <T> void deliverError(IResponse<T> callback, VolleyError error) {
        // With a null callback the error is dropped without being parsed.
        if (callback != null) {
            final Pair<String, String> info = RequestBuilderFactory.parseVolleyError(error);
            callback.onFailure(info.first, info.second);
        }
    }

}
