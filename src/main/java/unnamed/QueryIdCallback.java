/*
 * Listener for the Shumeng queryId result. A non-empty id is cached in shared preferences and set
 * as the ad SDK device id, and the init listener from SceneAdParams is told either way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import cn.shuzilm.core.Listener;

/**
 * 数盟 queryId 的结果：缓存并设为设备 id，再通知 SceneAdParams 里的监听
 */
public final class QueryIdCallback implements Listener {
    public final Context context;
    public final SceneAdParams adParams;

    public QueryIdCallback(Context context, SceneAdParams adParams) {
        this.context = context;
        this.adParams = adParams;
    }

    @Override
    public void handler(String queryId) {
        // Null and zero-length ids both count as failure, and nothing is cached then.
        boolean success = !TextUtils.isEmpty(queryId);
        if (success) {
            new SharePrefenceUtils(context, StringDecoder.decode("")).putString(StringDecoder.decode(""), queryId);
            AdSdkCore.setDeviceId(queryId);
        }
        // The init listener is called even on failure, with success false and the raw queryId.
        ResultCallback2 listener = adParams.getShumengInitListener();
        if (listener != null) {
            listener.onResult(success, queryId);
        }
    }
}
