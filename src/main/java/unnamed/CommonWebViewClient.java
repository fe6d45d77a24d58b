/*
 * Drives page loads inside a CommonWebViewActivity by reading and resetting that activity's public
 * loading flags from the WebView callbacks. A page start clears loadingFinished, jsBackEnabled and
 * loadFinishedOnce. Finishing or failing calls CommonWebViewActivity.reportPageFinished with a
 * success flag. Every link the WebView would follow passes through shouldOverrideUrlLoading.
 * There, WebViewUtils may claim special URLs; otherwise the URL is loaded again by this client,
 * with optional headers or a JSON POST body, and true is returned so the WebView never loads it on
 * its own.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class CommonWebViewClient extends WebViewClient {
    /**
     * Shared with the activity: every callback here reads or resets the activity's public fields
     * rather than keeping state of its own.
     */
    public final CommonWebViewActivity activity;

    public CommonWebViewClient(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Clearing these three flags marks the new page as still loading, so values left by the
        // previous page are not carried over.
        this.activity.loadingFinished = false;
        this.activity.jsBackEnabled = false;
        this.activity.loadFinishedOnce = false;
        String logTag = this.activity.logTag;
        AdLogFormatter.logUrl("", new StringBuilder(), str, logTag);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The extra load runs only when the activity has a pageId; a null or empty pageId skips it
        // and goes straight to the report.
        if (!TextUtils.isEmpty(this.activity.pageId)) {
            // The value is built inside out: the request header text, with one decoded substring
            // replaced, is wrapped in decoded pieces, encoded and passed through buildParam.
            // signParams then takes that text together with pageId, and the signed result goes
            // through two more encodeValue and buildParam rounds.
            String buildParam = AdLogFormatter.buildParam("", AdLogFormatter.encodeValue(AdLogFormatter.buildParam("", AdLogFormatter.encodeValue(AdLogFormatter.signParams(AdLogFormatter.encodeValue(AdLogFormatter.buildParam("", AdLogFormatter.encodeValue(StringDecoder.decode("") + AdSdkCore.getRequestHeader().toString().replace(StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode("")))).append(StringDecoder.decode("")), this.activity.pageId, "")))));
            String str2 = StringDecoder.decode("") + buildParam;
            webView.loadUrl(str2);
            // The SensorsDataAutoTrackHelper call follows each loadUrl in this class with the same
            // arguments the WebView was given.
            SensorsDataAutoTrackHelper.loadUrl2(webView, str2);
        }
        // Reported as success whether or not the pageId branch above ran.
        CommonWebViewActivity.reportPageFinished(this.activity, webView, true);
        String logTag = this.activity.logTag;
        AdLogFormatter.logUrl("", new StringBuilder(), str, logTag);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Pages with invalid certificates are not loaded
        sslErrorHandler.cancel();
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LogUtils.logi(this.activity.logTag, StringDecoder.decode(""));
        // Only a main-frame failure ends the loading state; a failed subresource still reports
        // false below but leaves loadingFinished untouched.
        if (webResourceRequest.isForMainFrame()) {
            this.activity.loadingFinished = true;
        }
        CommonWebViewActivity.reportPageFinished(this.activity, webView, false);
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        LogUtils.logi(this.activity.logTag, StringDecoder.decode(""));
        // This overload sets loadingFinished only before API 23; from API 23 on, the request-based
        // overload above makes that decision by checking for the main frame.
        if (Build.VERSION.SDK_INT < 23) {
            this.activity.loadingFinished = true;
        }
        CommonWebViewActivity.reportPageFinished(this.activity, webView, false);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        String str2 = this.activity.logTag;
        AdLogFormatter.logUrl("", new StringBuilder(), str, str2);
        this.activity.startWebTaskIfNeeded();
        // A true result means WebViewUtils consumed the URL, so no load is issued and none of the
        // resets below run.
        if (WebViewUtils.handleSpecialUrl(this.activity, str)) {
            return true;
        }
        // Resetting these before the load keeps the activity from treating the outgoing page as
        // finished.
        this.activity.jsBackEnabled = false;
        this.activity.loadingFinished = false;
        try {
            JSONObject jSONObject = new JSONObject();
            HashMap hashMap = new HashMap();
            // With sendHeaders off, the header map stays empty and the JSON body only gets
            // whatever extraJson adds.
            if (this.activity.sendHeaders) {
                JSONObject pheadJson = NetSeverUtils.getPheadJson(this.activity.getApplicationContext());
                pheadJson.put(StringDecoder.decode(""), AdSdkCore.getLogoutStyle().toString());
                jSONObject.put(StringDecoder.decode(""), pheadJson);
                hashMap.put(StringDecoder.decode(""), pheadJson.toString());
                jSONObject.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader());
                hashMap.put(StringDecoder.decode(""), AdSdkCore.getRequestHeader().toString());
                LogUtils.logw(null, StringDecoder.decode("") + ((String) hashMap.get(StringDecoder.decode(""))));
            }
            // Merge the extra JSON parameters into the request body
            if (this.activity.extraJson != null && !TextUtils.isEmpty(this.activity.extraJson)) {
                // Keys from extraJson overwrite same-named keys put above, because JSONObject.put
                // replaces them; they go into the body only, never into the header map. Malformed
                // extraJson throws here and the load is skipped.
                JSONObject jSONObject2 = new JSONObject(this.activity.extraJson);
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    jSONObject.put(next, jSONObject2.get(next));
                }
            }
            // In postMode the collected JSON is sent as a POST body and the header map is not
            // used.
            if (this.activity.postMode) {
                WebViewUtils.postJson(webView, str, jSONObject);
            } else {
                String jSONObject3 = jSONObject.toString();
                // An empty body, or one equal to the decoded constant, loads the URL plain;
                // otherwise the header map goes along, and that map may still be empty when only
                // extraJson supplied keys.
                if (TextUtils.isEmpty(jSONObject3) || jSONObject3.equals(StringDecoder.decode(""))) {
                    webView.loadUrl(str);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str);
                } else {
                    webView.loadUrl(str, hashMap);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, str, hashMap);
                }
            }
        } catch (Exception e) {
            // An exception ends the try without any load being issued, yet the resets below still
            // run and true is still returned.
            e.printStackTrace();
        }
        // The refresh and stats flags restart for the new navigation, and pageStartTime records
        // its start in epoch milliseconds.
        this.activity.refreshing = false;
        this.activity.statsReported = false;
        this.activity.loadFinishedOnce = false;
        this.activity.pageStartTime = System.currentTimeMillis();
        // Always true, so the WebView never continues the navigation itself; the load, if any, was
        // issued above.
        return true;
    }
}
