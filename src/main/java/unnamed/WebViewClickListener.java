/*
 * Click listener that calls the SceneSdkWebView's no-argument loadUrl and then records the click
 * through the Sensors Data auto-track helper.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.web.SceneSdkWebView;

public final class WebViewClickListener implements View.OnClickListener {
    public final SceneSdkWebView webView;

    public WebViewClickListener(SceneSdkWebView sceneSdkWebView) {
        this.webView = sceneSdkWebView;
    }

    @Override
    public final void onClick(View view) {
        this.webView.loadUrl();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
