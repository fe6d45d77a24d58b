/*
 * When run, marks a web view fragment's page as loaded and updates its UI. It sets both load
 * flags, ends any pull-to-refresh, calls onLoadFinished, hides the loading page and makes the
 * content layout visible. It changes views, so it must run on the UI thread.
 */
package unnamed;

import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.web.BaseWebViewFragment;

public class WebViewShowRunnable implements Runnable {
    public final BaseWebViewFragment fragment;

    public WebViewShowRunnable(final BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void run() {
        BaseWebViewFragment baseWebViewFragment = this.fragment;
        // The flags are set first, so onLoadFinished and later code see the page as loaded.
        baseWebViewFragment.pageLoaded = true;
        baseWebViewFragment.loadFinished = true;
        CommonPullToRefreshWebView pullToRefreshWebView = baseWebViewFragment.pullToRefreshWebView;
        // The refresh view may be absent; completion is then skipped.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.onRefreshComplete();
        }
        this.fragment.onLoadFinished();
        this.fragment.hideLoadingPage();
        final BaseWebViewFragment currentFragment = this.fragment;
        final FrameLayout contentLayout = currentFragment.contentLayout;
        // 0 is View.VISIBLE, so the layout is changed only when it is invisible or gone.
        if (contentLayout != null && contentLayout.getVisibility() != 0) {
            currentFragment.contentLayout.setVisibility(0);
        }
    }
}
