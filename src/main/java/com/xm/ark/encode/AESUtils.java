/*
 * Wraps AesProxy encryption and decryption, using four fixed decoded constants as key, IV,
 * algorithm and key type. Any exception becomes a null result, so callers test for null instead of
 * catching.
 */
package com.xm.ark.encode;

import unnamed.StringDecoder;

/**
 * 用 SDK 的密钥做 AES 加解密（Base64 文本），失败时返回 null
 */
public class AESUtils {

    /**
     * Decoded once when the class initializes; every call shares these values.
     */
    private static final String KEY = StringDecoder.decode("");
    private static final String IV = StringDecoder.decode("");
    private static final String ALGORITHM = StringDecoder.decode("");
    private static final String KEY_TYPE = StringDecoder.decode("");

    public static String encrypt(String src) {
        try {
            return AesProxy.encrypt(src, KEY, IV, ALGORITHM, KEY_TYPE);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String cipherText) {
        try {
            return AesProxy.decrypt(cipherText, KEY, IV, ALGORITHM, KEY_TYPE);
        } catch (Exception e) {
            return null;
        }
    }
}
