/*
 * On a failed widget-config request, calls WidgetApi.onConfigResult with success false, no
 * response and the Volley error, using the context given at construction.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.support.functions.widget.WidgetApi;

/**
 * 小部件配置请求失败
 */
public final class WidgetConfigErrorListener implements Response.ErrorListener {
    public final Context context;

    public WidgetConfigErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        WidgetApi.onConfigResult(context, false, null, error);
    }
}
