/*
 * Volley success listener that logs the JSON reply under the controller's tag, then passes the
 * same object on to an optional listener.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONObject;

/**
 * 应用列表请求成功：记录后交给结果监听
 */
public final class AppListSuccessHandler implements Response.Listener<JSONObject> {
    public final ModuleSceneNetController controller;
    public final Response.Listener<JSONObject> listener;

    public AppListSuccessHandler(ModuleSceneNetController controller, Response.Listener<JSONObject> listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtils.logi(controller.getTag(), StringDecoder.decode("") + response);
        // The listener may be null, in which case the reply is only logged.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
