/*
 * Pull-to-refresh listener for the web view activity: each refresh gesture calls loadPage on the
 * held activity, and the RefreshLayout argument is not used.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xm.ark.adcore.web.CommonWebViewActivity;

/**
 * 网页下拉刷新：重新加载页面
 */
public final class PullRefreshCallback implements OnRefreshListener {
    public final CommonWebViewActivity activity;

    public PullRefreshCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.loadPage();
    }
}
