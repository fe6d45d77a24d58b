package unnamed;

import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public final class WebViewActivityListener implements ObservableWebView.Listener {
    public final CommonWebViewActivity activity;

    public WebViewActivityListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }
}
