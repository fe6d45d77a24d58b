/*
 * WebViewClient for a BaseWebViewFragment. Errors are logged under the fragment's log tag before
 * the default handling runs. Each navigation goes first to WebViewUtils.handleSpecialUrl, and any
 * URL that call does not handle is loaded into the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.web.BaseWebViewFragment;
import com.xm.ark.base.utils.log.LogUtils;

public class BrowserWebViewClient extends WebViewClient {
    public final BaseWebViewFragment fragment;

    public BrowserWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        LogUtils.logi(fragment.logTag, StringDecoder.decode(""));
        super.onReceivedError(webView, i, s, s1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = WebViewUtils.handleSpecialUrl(fragment.getContext(), url);
        if (handled) {
            return true;
        } else {
            // Clears the fragment's intercepted flag before loading the URL here. Both branches
            // return true, so the WebView never runs its own default navigation, and every page
            // load passes through this method.
            fragment.intercepted = false;
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
            return true;
        }
    }
}
