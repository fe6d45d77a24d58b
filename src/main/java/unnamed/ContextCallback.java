package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 上下文回调接口
 */
public interface ContextCallback {
    /**
     * 上下文回调
     * @param context 上下文
     * @param refreshLayout 刷新控件
     */
    void onContextReady(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
