/*
 * On success, calls WidgetApi.onConfigResult with true, the response JSON and no error. It is the
 * counterpart of WidgetConfigErrorListener, which reports failures.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.xm.ark.support.functions.widget.WidgetApi;

import org.json.JSONObject;

/**
 * 小部件配置请求成功
 */
public final class WidgetConfigSuccessListener implements Response.Listener<JSONObject> {
    public final Context context;

    public WidgetConfigSuccessListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onResponse(JSONObject response) {
        WidgetApi.onConfigResult(context, true, response, null);
    }
}
