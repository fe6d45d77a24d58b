/*
 * Reports a container's size to a web page as JSON. It fills the given object with a fixed value
 * and the width converted by px2dip. If the container already has a height, it adds that height
 * and loads a URL built around the JSON into the WebView. Otherwise it registers a
 * WebViewHeightListener for layout changes to do the measurement later. The JSON object is changed
 * in place, so the caller and the deferred listener see the same fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebHeightCheckTask implements Runnable {
    public final SceneSdkBaseWebInterface listener;
    public final JSONObject json;
    public final int width;
    public final ViewGroup container;
    public final String url;
    public final WebView webView;

    public WebHeightCheckTask(SceneSdkBaseWebInterface listener, JSONObject json, int width, ViewGroup container, String url, WebView webView) {
        this.listener = listener;
        this.json = json;
        this.width = width;
        this.container = container;
        this.url = url;
        this.webView = webView;
    }

    @Override
    public final void run() {
        SceneSdkBaseWebInterface it = this.listener;
        JSONObject json = this.json;
        int width = this.width;
        ViewGroup container = this.container;
        String url = this.url;
        WebView webView = this.webView;
        // Fails fast with NullPointerException when no web interface was supplied.
        Objects.requireNonNull(it);
        try {
            // Any JSONException ends the run silently: the page gets no report and no listener is
            // registered.
            json.put(StringDecoder.decode(""), 9);
            json.put(StringDecoder.decode(""), PxUtils.px2dip(width));
            int measuredHeight = container.getHeight();
            String logTag;
            String message;
            Object tag;
            if (measuredHeight <= 0) {
                // not laid out yet: wait for a layout change to measure the height
                logTag = StringDecoder.decode("");
                message = StringDecoder.decode("");
                LogUtils.logi(logTag, message);
                WebViewHeightListener listener = new WebViewHeightListener(it, width, json, url, webView, container);
                tag = container.getTag();
                // The container's tag holds the last pending listener, so the earlier one is
                // removed first and repeated checks leave only one registered.
                if (tag instanceof View.OnLayoutChangeListener) {
                    container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                }

                container.setTag(listener);
                container.addOnLayoutChangeListener(listener);
            } else {
                json.put(StringDecoder.decode(""), PxUtils.px2dip(measuredHeight));
                logTag = StringDecoder.decode("");
                message = StringDecoder.decode("");
                String urlText = url;
                String widthLabel = StringDecoder.decode("");
                LogUtils.logi(logTag, message + urlText + widthLabel + width + StringDecoder.decode("") + measuredHeight);
                if (webView != null) {
                    String prefix = StringDecoder.decode("");
                    String jsonText = json.toString();
                    String suffix = StringDecoder.decode("");
                    String script = prefix + jsonText + suffix;
                    // The same URL is also handed to the analytics helper after loading.
                    webView.loadUrl(script);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, script);
                }
            }

        } catch (JSONException e) {
        }
    }
}
