/*
 * Loads a URL taken from the launching intent into a JavaScript-enabled WebView, hides a loading
 * animation when a page finishes and shows each non-empty page title in the title bar. URLs
 * containing a marker string leave the WebView through an intent, geolocation is granted only to
 * the shown page's origin, and back presses walk the WebView history first.
 */
package com.obraren.weather

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.obraren.tool.ui.CommonTitleBar
import unnamed.StringDecoder
import unnamed.TitleBarClickListener

class LocalWebviewActivity : AppCompatActivity() {

    @JvmField
    var webView: WebView? = null

    /**
     * Walks back through the WebView history first; the activity closes only when no history is
     * left.
     */
    override fun onBackPressed() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_webview)

        // The URL is loaded only after both clients below are installed, so the first page already
        // uses them.
        val url = intent.getStringExtra(StringDecoder.decode(""))
        webView = findViewById(R.id.webview)

        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.loadsImagesAutomatically = true
        // https 页面不加载 http 资源
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs for every finished page, so the animation stays hidden after the first one.
                findViewById<LottieAnimationView>(R.id.lottie_fan).visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling stops the load, so a page with a certificate error is not shown.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + request?.url)

                if (request?.url != null) {
                    val urlStr = request.url.toString()
                    // Returning true keeps the WebView from loading a matching URL; other URLs get
                    // the default handling.
                    if (urlStr.contains(StringDecoder.decode(""))) {
                        val intent = Intent(StringDecoder.decode(""), Uri.parse(request.url.toString()))
                        startActivity(intent)
                        return true
                    }
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Grants only when scheme, host and port match the current page; the false retain
                // flag means the choice is asked again next time.
                callback.invoke(origin, isSameOrigin(origin, webView?.url), false)

                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                // Null or empty titles are skipped, so the bar keeps the previous title.
                if (!TextUtils.isEmpty(title)) {
                    findViewById<CommonTitleBar>(R.id.title_bar)?.setBarTitle(title)
                }
            }
        }
        webView?.let {
            it.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(it, url)
        }

        findViewById<CommonTitleBar>(R.id.title_bar).listener = TitleBarClickListener(this)
    }

    private fun isSameOrigin(origin: String?, pageUrl: String?): Boolean {
        if (origin.isNullOrEmpty() || pageUrl.isNullOrEmpty()) return false
        val a = Uri.parse(origin)
        val b = Uri.parse(pageUrl)
        return a.scheme?.equals(b.scheme, ignoreCase = true) == true &&
                a.host?.equals(b.host, ignoreCase = true) == true &&
                a.port == b.port
    }

    override fun onDestroy() {
        if (webView != null) {
            val mimeType = StringDecoder.decode("")
            val encoding = StringDecoder.decode("")
            // Clears the page first, then detaches the view from its parent before destroy() is
            // called.
            webView?.loadDataWithBaseURL(null, "", mimeType, encoding, null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", mimeType, encoding, null)
            webView?.stopLoading()
            (webView?.parent as ViewGroup).removeView(webView)
            webView?.clearHistory()
            webView?.removeAllViews()
            webView?.destroy()
        }
        super.onDestroy()
    }
}
