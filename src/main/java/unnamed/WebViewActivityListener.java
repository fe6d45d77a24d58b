/*
 * Advances the activity's web task progress on scroll: each callback adds 100, whatever dx and dy
 * are, and does nothing when webTaskView is null.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public final class WebViewActivityListener implements ObservableWebView.OnScrollChangedCallback {
    public final CommonWebViewActivity activity;

    public WebViewActivityListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onScroll(int dx, int dy) {
        if (activity.webTaskView != null) {
            activity.webTaskView.addProgress(100L);
        }
    }
}
