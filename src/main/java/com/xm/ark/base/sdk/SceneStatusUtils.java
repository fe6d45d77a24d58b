/*
 * Builds a JSON text holding one boolean entry, set to false, under a key from StringDecoder; the
 * Context argument is not read.
 */
package com.xm.ark.base.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class SceneStatusUtils {
    public static String getCommonStatusJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
