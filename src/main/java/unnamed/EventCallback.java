package unnamed;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 列表滑到底部时加载下一页的回调
 */
public interface EventCallback {
    void onEvent(RefreshLayout event);
}
