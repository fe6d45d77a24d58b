/*
 * Web bridge for a DWebView that owns a DownloadManager2 and serves as its DownloadCallback.
 * invoke treats its argument as an array and runs a JavaScript call built from a decoded template
 * filled with those values. If the WebView has been released, no call is made. destroy tears the
 * download helper down piece by piece: it pauses and clears download tasks, drops the name
 * records, unregisters the receiver from a still-live context, and clears pending tasks and the
 * callback. Only then does it run the base class cleanup.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.utils.log.LogUtils;

import wendu.dsbridge.DWebView;

public class WebBridgeInterface extends BaseWebInterface implements DownloadCallback {
    public DownloadManager2 bridgeHelper;

    public WebBridgeInterface(Context context, WebView webView, IBaseWebViewContainer iBaseWebViewContainer) {
        super(context, webView, iBaseWebViewContainer);

        // Passing this gives the helper this bridge as its DownloadCallback.
        this.bridgeHelper = new DownloadManager2(context, this);
    }

    @Override
    public void destroy() {
        if (bridgeHelper != null) {
            if (bridgeHelper.records != null) {
                if (bridgeHelper.records.entries != null) {
                    // Each task is paused before the map is cleared, so no download keeps running
                    // after teardown; null entries are skipped.
                    for (DownloadTask task : bridgeHelper.records.entries.values()) {
                        if (task != null) {
                            task.pause();
                        }
                    }
                    bridgeHelper.records.entries.clear();
                    bridgeHelper.records.entries = null;
                }

                if (bridgeHelper.records.names != null) {
                    bridgeHelper.records.names.clear();
                    bridgeHelper.records.names = null;
                }

                bridgeHelper.records = null;
            }

            if (bridgeHelper.receiver != null) {
                if (bridgeHelper.contextRef != null) {
                    Context context = bridgeHelper.contextRef.get();

                    // The context is held through a Reference; if it has already been cleared, the
                    // receiver cannot be unregistered, and only the references are dropped.
                    if (context != null) {
                        context.unregisterReceiver(bridgeHelper.receiver);
                    }

                    bridgeHelper.contextRef.clear();
                    bridgeHelper.contextRef = null;
                }

                bridgeHelper.receiver = null;
            }

            if (bridgeHelper.tasks != null) {
                bridgeHelper.tasks.clear();
                bridgeHelper.tasks = null;
            }

            if (bridgeHelper.callback != null) {
                bridgeHelper.callback = null;
            }

            bridgeHelper = null;
        }
        super.destroy();
    }

    @Override
    public Object invoke(Object datas) {
        // The argument must be an Object[]; any other type throws ClassCastException.
        callJavascript((Object[]) datas);
        return null;
    }

    public void callJavascript(Object... datas) {
        String jsCallback;
        // With no values, a decoded default is logged; otherwise the first value must be a String.
        if (datas.length == 0) {
            jsCallback = StringDecoder.decode("");
        } else {
            jsCallback = (String)datas[0];
        }
        LogUtils.logd(StringDecoder.decode(""), jsCallback);
        DWebView webView = (DWebView)this.webViewReference.get();
        if (webView == null) {
            return;
        }
        // All values, not only the first, are filled into the template.
        String script = WebViewUtils.fillPlaceholders(StringDecoder.decode(""), datas);
        WebViewUtils.evaluateJs(webView, script);
    }
}
