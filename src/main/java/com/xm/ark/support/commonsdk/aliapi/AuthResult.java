/*
 * Parses an authorization result map into status, result and memo fields. It then splits the
 * result string into parts and pulls two prefixed values from them, optionally stripping one
 * surrounding double quote from each. Fields left unmatched stay null, getters read the fields
 * back, and result itself has no getter.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.text.TextUtils;

import java.util.Map;

import unnamed.StringDecoder;

/**
 * 支付宝授权结果：结果状态、说明，以及结果串里的支付宝 openId 与用户 id
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Keys are matched exactly: unknown keys are ignored, and a field whose key is absent
        // stays null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                memo = rawResult.get(key);
            }
        }
        // Without a result string, both the openId and the user id stay null.
        if (result == null) {
            return;
        }
        // Each part is tested against two prefixes in turn and the first match wins. A later part
        // with the same prefix overwrites the earlier value.
        for (String value : result.split(StringDecoder.decode(""))) {
            if (value.startsWith(StringDecoder.decode(""))) {
                alipayOpenId = removeBrackets(getValue(StringDecoder.decode(""), value), removeBrackets);
            } else if (value.startsWith(StringDecoder.decode(""))) {
                userId = removeBrackets(getValue(StringDecoder.decode(""), value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one double quote at each end, and only when remove is true and the text is
     * non-empty. A quoted abc becomes abc, and a lone quote character becomes an empty string,
     * since the end check then finds nothing.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Returns data after its first header.length() characters; for example, a 4-character header
     * on "abcd1234" gives "1234". Data shorter than the header throws
     * StringIndexOutOfBoundsException.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
