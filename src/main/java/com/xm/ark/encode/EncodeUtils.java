/*
 * Declares native signing and encode/decode functions from a library loaded in the static
 * initializer, plus two JSON helpers that pull a secret, a key and a timestamp out of a request
 * object and hand them to a native signer. The static block runs when the class is first
 * initialized, so every native call depends on that load succeeding. Both JSON helpers return ""
 * on any exception.
 */
package com.xm.ark.encode;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class EncodeUtils {
    public static final String DEFAULT_VALUE = StringDecoder.decode("");

    public static native String doSign(String source, String secret, long time);

    public static native String doOpenSign(String source, String secret, long time);

    public static native String aEn1(String value);

    public static native String aDe1(String value);

    public static native String aEn2(String value);

    public static native String aDe2(String value);

    public static native String aEn3(String value);

    public static native String aDe3(String value);

    public static native String decryptByPublic(String value);

    public static native String signRequestBody(String body);


    /**
     * The secret comes from one field; only if it is empty and an alternate field exists is that
     * field AES-decrypted and used instead. The key is passed as source, and a missing time reads
     * as 0.
     */
    public static String signJson(@NonNull JSONObject json) {
        try {
            String code = json.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(code) && json.has(StringDecoder.decode(""))) {
                code = AESUtils.decrypt(json.optString(StringDecoder.decode("")));
            }
            String key = json.optString(StringDecoder.decode(""));
            long time = json.optLong(StringDecoder.decode(""));
            return doSign(key, code, time);
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Same extraction and fallback as signJson, but the values go to doOpenSign.
     */
    public static String signOpenJson(@NonNull JSONObject json) {
        try {
            String code = json.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(code) && json.has(StringDecoder.decode(""))) {
                code = AESUtils.decrypt(json.optString(StringDecoder.decode("")));
            }
            String key = json.optString(StringDecoder.decode(""));
            long time = json.optLong(StringDecoder.decode(""));
            return doOpenSign(key, code, time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 加载so库
     */
    static {
        // If the library cannot be loaded, class initialization fails with an
        // UnsatisfiedLinkError.
        System.loadLibrary(StringDecoder.decode(""));
    }
}
