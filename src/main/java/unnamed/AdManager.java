/*
 * Contract for startup work: delayed initialization, strategy and config requests, event and
 * device-info reporting, and idle-time scheduling. Request results come back through IResponse
 * callbacks instead of return values.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obraren.tool.network.response.IResponse;

/**
 * 应用启动时的初始化与配置请求
 */
public interface AdManager {

    void initDelayed(Application application, boolean isForeground);

    void fetchStrategy(Application application);

    void startTask(Application application);

    void reportEvent(Context context, boolean isAd, String action, boolean foreground, IResponse callback);

    void requestConfig(IResponse<JSONObject> callback);

    void requestSwitch(IResponse<Boolean> callback);

    void checkStatus(Context context, IResponse<Boolean> callback);

    void reportDeviceInfo(Context context);

    void scheduleIdleTask(Application application);
}
