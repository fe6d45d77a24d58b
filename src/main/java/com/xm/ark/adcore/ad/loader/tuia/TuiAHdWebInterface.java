/*
 * Exposes reward and close to JavaScript running in a WebView. reward raises the shared
 * TuiaRewardState.pendingReward flag and logs its argument, and close shuts the hosting container
 * if one is set.
 */
package com.xm.ark.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.StringBuilderUtils;
import unnamed.StringDecoder;
import unnamed.TuiaRewardState;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {



    public static final String NAME_INTERFACE = StringDecoder.decode("");


    public TuiAHdWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void reward(String str) {
        TuiaRewardState.pendingReward = true;
        StringBuilderUtils.appendAndLog("", new StringBuilder(), str, NAME_INTERFACE);
    }

    @JavascriptInterface
    public void close() {
        IBaseWebViewContainer container = getContainer();
        if (container != null) {
            container.close();
        }
        LogUtils.logi(NAME_INTERFACE, StringDecoder.decode(""));
    }

}
