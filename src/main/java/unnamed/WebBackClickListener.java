/*
 * Handles the web page's back button. It finishes the activity unless the page should handle back
 * itself, in which case it runs a script in the web view. The click is reported to analytics
 * either way.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public final class WebBackClickListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;

    public WebBackClickListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonWebViewActivity commonWebViewActivity = this.activity;
        ObservableWebView webView = commonWebViewActivity.webView;
        // The script runs only when back press is enabled, a web view exists, JS back is enabled
        // and loading has not finished; if any one of these fails, the activity closes.
        if (!commonWebViewActivity.backPressEnabled || webView == null || !commonWebViewActivity.jsBackEnabled || commonWebViewActivity.loadingFinished) {
            commonWebViewActivity.finish();
        } else {
            WebViewUtils.evaluateJs(webView, StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
