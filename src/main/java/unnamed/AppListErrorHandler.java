/*
 * Volley error listener for the app-list request that only logs the failure message under the
 * controller's tag, without retrying or telling any listener.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.utils.log.LogUtils;

/**
 * 应用列表请求失败：只记录，下次加载时再请求
 */
public final class AppListErrorHandler implements Response.ErrorListener {
    public final ModuleSceneNetController controller;

    public AppListErrorHandler(ModuleSceneNetController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.loge(controller.getTag(), StringDecoder.decode("") + error.getMessage());
    }
}
