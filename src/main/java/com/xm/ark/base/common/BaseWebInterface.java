/*
 * Base for objects exposed to page scripts. The web view and the container are held through weak
 * references, so this object does not keep them alive. The context is held strongly until destroy
 * is called.
 */
package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 注入网页的 JS 接口的基类：持有网页与其容器（弱引用）
 */
public class BaseWebInterface {

    public Context mContext;
    public WeakReference<WebView> webViewReference;
    public WeakReference<IBaseWebViewContainer> containerReference;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        webViewReference = new WeakReference<>(webView);
        containerReference = new WeakReference<>(container);
    }

    public IBaseWebViewContainer getContainer() {
        // Returns null after destroy, or once the container has been garbage-collected, so callers
        // must check the result.
        return containerReference == null ? null : containerReference.get();
    }

    /**
     * A second call finds both references already null and only clears the context again.
     */
    public void destroy() {
        if (webViewReference != null) {
            webViewReference.clear();
            webViewReference = null;
        }
        if (containerReference != null) {
            containerReference.clear();
            containerReference = null;
        }
        mContext = null;
    }
}
