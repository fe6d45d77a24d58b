/*
 * Declares three methods that page JavaScript can call through a DSBridge web view. Each method
 * receives the call's JSON arguments and a CompletionHandler for sending a result back to the
 * page.
 */
package com.obraren.tools.web.handle;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

import wendu.dsbridge.CompletionHandler;

/**
 * Keep stops code shrinking from removing or renaming these methods, which JavaScript looks up by
 * name.
 */
@Keep
public class CustomWebInterface {

    private static final String TAG = StringDecoder.decode("");

    @JavascriptInterface
    public void launchCustomWebPage(JSONObject arg, CompletionHandler handler) throws JSONException {
    }

    @JavascriptInterface
    public void jumpLogin(JSONObject arg, CompletionHandler handler) throws JSONException {
    }

    @JavascriptInterface
    public void getWechatMsg(JSONObject arg, CompletionHandler handler) throws JSONException {
    }

}
