/*
 * Layout listener that reports a view's height to a web page. Once the view is taller than 50 px,
 * it puts the height converted to dp into params and loads a string built from decoded text and
 * the params JSON into the WebView. It then removes the layout listener stored in the container's
 * tag. Nothing happens after the owning web interface is destroyed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewHeightListener implements View.OnLayoutChangeListener {
    public final SceneSdkBaseWebInterface owner;
    public final int callbackId;
    public final JSONObject params;
    public final String callbackName;
    public final WebView webView;   // 保存webView的变量
    public final ViewGroup container;

    public WebViewHeightListener(SceneSdkBaseWebInterface owner, int callbackId, JSONObject params, String callbackName, WebView webView, ViewGroup container) {
        this.owner = owner;
        this.callbackId = callbackId;
        this.params = params;
        this.callbackName = callbackName;
        this.webView = webView;
        this.container = container;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A destroyed owner returns early without removing the listener.
        if (owner.isDestory) {
            return;
        }
        int newHeigh = view.getHeight();
        // A positive callbackId is required. Heights of 50 px or less, such as 0 during the first
        // layout pass, are ignored and the listener stays attached for the next layout change.
        if (callbackId > 0 && newHeigh > 50) {
            try {
                // params is the caller's shared object and is changed in place; a later call
                // overwrites the same key.
                params.put(StringDecoder.decode(""), PxUtils.px2dip(newHeigh));
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("")
                        + callbackName + StringDecoder.decode("")
                        + callbackId +
                        StringDecoder.decode("") + newHeigh

                );
                if (webView != null) {
                    String value = StringDecoder.decode("") + params.toString() + StringDecoder.decode("");
                    webView.loadUrl(value);
                    // The Sensors loadUrl2 call follows the real load with the same string.
                    SensorsDataAutoTrackHelper.loadUrl2(webView, value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The listener removed is whichever one is stored in the container's tag. Clearing the
            // tag afterwards keeps a later call from removing it again. If the tag holds no
            // listener, this listener keeps firing.
            Object tag = container.getTag();
            if (tag instanceof View.OnLayoutChangeListener) {
                container.removeOnLayoutChangeListener((View.OnLayoutChangeListener) tag);
                container.setTag(null);
            }
        }
    }
}
