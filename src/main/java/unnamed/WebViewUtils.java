/*
 * Static WebView helpers: tearing a view down, inserting arguments into a script string, running
 * script on a DWebView, posting a JSON body, choosing how a URL is handled, and applying a fixed
 * set of settings. initWebView also keeps a process-wide list of weak references to the views it
 * set up, guarded by the class lock, so the list never keeps a view alive.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {
    /**
     * Created on first use in initWebView; cleared entries are removed only when initWebView walks
     * the list again.
     */
    public static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * Detaches the view from its parent before destroying it; a null view does nothing.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Inserts the non-null arguments after the first marker, separated by a separator, with String
     * arguments wrapped in a prefix and suffix. str must not be null, since trim is called; if str
     * is blank or has no marker, it is returned unchanged.
     */
    public static String fillPlaceholders(String str, Object... objArr) {
        if (!TextUtils.isEmpty(str.trim())) {
            int indexOf = str.indexOf(StringFog.decode(""));
            if (indexOf != -1) {
                StringBuffer stringBuffer = new StringBuffer();
                // The split point is one character past where the marker begins, so text up to and
                // including the marker's first character comes before the inserted values.
                indexOf++;
                stringBuffer.append(str.substring(0, indexOf));
                int i = 0;
                for (Object obj : objArr) {
                    if (obj != null) {
                        if (obj instanceof String) {
                            obj = StringFog.decode("") + obj + StringFog.decode("");
                        }
                        // i counts values already appended, not array positions, so nulls at the
                        // front add no leading separator; for "a", null, 5 the output is wrapped
                        // a, separator, 5.
                        if (i == 0) {
                            stringBuffer.append(obj);
                        } else {
                            stringBuffer.append(StringFog.decode(""));
                            stringBuffer.append(obj);
                        }
                        i++;
                    }
                }
                stringBuffer.append(str.substring(indexOf, str.length()));
                str = stringBuffer.toString();
            }
        }
        return str;
    }

    /**
     * Ignores a null view and a null or blank script; an exception from evaluation is printed and
     * not rethrown.
     */
    public static void evaluateJs(DWebView dWebView, String str) {
        try {
            if (dWebView != null && str != null && !TextUtils.isEmpty(str.trim())) {
                dWebView.evaluateJavascript(str);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the given object under one key next to two keys set to 0, then posts the bytes to the
     * URL and passes the same URL and bytes to the analytics helper. A failed put is only printed,
     * so the post still happens with whatever was added.
     */
    public static void postJson(WebView webView, String str, JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringFog.decode(""), 0);
            jSONObject2.put(StringFog.decode(""), 0);
            jSONObject2.put(StringFog.decode(""), jSONObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = jSONObject2.toString().getBytes();
        webView.postUrl(str, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, str, bytes);
    }

    /**
     * str must not be null. Two prefixes return false, four more return true with no action, and
     * any other URL is opened through an activity intent.
     */
    public static boolean handleSpecialUrl(Context context, String str) {
        if (str.startsWith(StringFog.decode(""))) {
            return false;
        }
        if (str.startsWith(StringFog.decode(""))) {
            return false;
        }
        if (str.startsWith(StringFog.decode("")) || str.startsWith(StringFog.decode("")) || str.startsWith(StringFog.decode("")) || str.startsWith(StringFog.decode(""))) {
            return true;
        }
        try {
            // True is returned whether or not an activity could be started; a failure such as no
            // matching activity is swallowed.
            context.startActivity(new Intent(StringFog.decode(""), Uri.parse(str)));
            return true;
        } catch (Exception unused) {
            return true;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void initWebView(Context context, WebView webView, boolean z) {
        if (webView != null && context != null) {
            Context applicationContext = context.getApplicationContext();
            WebView.setWebContentsDebuggingEnabled(z);
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            if (settings == null) {
                return;
            }
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setAllowFileAccess(true);
            settings.setLoadsImagesAutomatically(true);
            // -1 is WebSettings.LOAD_DEFAULT.
            settings.setCacheMode(-1);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(true);
            // getDir with mode 0 creates or opens an app-private directory.
            settings.setDatabasePath(applicationContext.getDir(StringFog.decode(""), 0).getPath());
            settings.setGeolocationEnabled(true);
            settings.setTextZoom(100);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // The lock covers creating, pruning and adding, so these never interleave across
            // threads.
            synchronized (WebViewUtils.class) {
                if (webViewRefs == null) {
                    webViewRefs = new ArrayList<>();
                }
                ArrayList arrayList = new ArrayList();
                Iterator<WeakReference<WebView>> it = webViewRefs.iterator();
                // drop cleared references and register the view unless it is already tracked
                while (true) {
                    if (!it.hasNext()) {
                        webViewRefs.removeAll(arrayList);
                        webViewRefs.add(new WeakReference<>(webView));
                        break;
                    }
                    WeakReference<WebView> next = it.next();
                    if (next == null) {
                        arrayList.add(next);
                    } else if (next.get() == null) {
                        arrayList.add(next);
                    } else if (next.get() == webView) {
                        // An already-tracked view ends the loop before pruning or adding, so
                        // repeat calls add no duplicate; cleared references found before it stay
                        // until a later call.
                        break;
                    }
                }
            }
            // Set only when settings exist; this mode blocks insecure subresources on secure
            // pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }
}
