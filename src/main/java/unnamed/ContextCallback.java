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
     * @param event 事件对象
     */
    void onContextReady(@NonNull Context context, @NonNull RefreshLayout event);
}
