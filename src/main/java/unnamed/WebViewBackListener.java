package unnamed;

import androidx.annotation.NonNull;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Handles pull-to-refresh on the common web view screen.
 */
public class WebViewBackListener implements OnRefreshListener {

    public final CommonWebViewActivity activity;

    public WebViewBackListener(CommonWebViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ObservableWebView webView = activity.webView;
        if (webView != null) {
            // If the page has finished loading, a refresh reloads it. Otherwise a script is run in
            // the web view instead. Without a web view, the refresh does nothing.
            if (activity.loadingFinished) {
                activity.loadPage();
            } else {
                WebViewUtils.evaluateJs(webView, uj.o0O0o0oO(""));
            }
        }
    }
}
