/*
 * Reacts to status calls from Baidu's CpuAdView by updating the loading state kept in
 * CpuAdPluginView: a load error clears the loading flag, shows the error view and forwards the
 * message to the host's listener, and the first impression while loading hides the loading view.
 */
package unnamed;

import android.view.View;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoListener;

/**
 * 百度信息流页面的状态：加载失败时显示错误并通知接入方，内容展示后收起加载中
 */
public final class BaiduInfoViewListener implements CpuAdView.CpuAdViewInternalStatusListener {

    public final CpuAdPluginView holder;

    public BaiduInfoViewListener(CpuAdPluginView holder) {
        this.holder = holder;
    }

    @Override
    public void loadDataError(String message) {
        // Cleared first, so a later impression callback no longer changes the loading view.
        holder.loading = false;
        ContentLog.e(message);
        if (holder.loadingState != null) {
            holder.loadingState.changeError(View.VISIBLE);
        }
        // The host's listener is optional and skipped when null.
        InfoListener listener = holder.pluginHost.params.getListener();
        if (listener != null) {
            listener.onLoadedError(message);
        }
    }

    @Override
    public void onContentImpression(String impressionId) {
        // Later impressions return here because loading is already false.
        if (!holder.loading) {
            return;
        }
        holder.loading = false;
        if (holder.loadingState != null) {
            holder.loadingState.changeLoading(View.GONE);
        }
    }
}
