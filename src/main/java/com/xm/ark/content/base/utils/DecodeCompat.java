/*
 * Decrypts data from the server with an RSA public key, leaving all the work to
 * RSAUtils.decryptByPublic.
 */
package com.xm.ark.content.base.utils;

import com.xm.ark.encode.RSAUtils;

public final class DecodeCompat {

    private DecodeCompat() {
    }

    /**
     * 用公钥解密服务端返回的数据
     */
    public static String rsa(String data, String publicKey) {
        return RSAUtils.decryptByPublic(data, publicKey);
    }
}
