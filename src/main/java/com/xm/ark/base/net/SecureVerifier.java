/*
 * Signs request JSON by adding two fields. One is the ak from IModuleSceneAdService, encrypted
 * with AESUtils. The other is a hex MAC keyed by the service's sk over a string built from the
 * request's position id, an id field and a time value. The encrypted ak is computed once and
 * cached in a volatile field, while the MAC is recomputed per request. If either value is empty or
 * cannot be computed, the JSON is left untouched.
 */
package com.xm.ark.base.net;

import android.text.TextUtils;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.encode.AESUtils;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 加密校验
 */
public class SecureVerifier {

    /**
     * Cached encrypted ak; it stays null while the service returns no ak or encryption fails, so
     * each later call retries.
     */
    private static volatile String aesAk = null;
    private static final String KEY_SK = StringDecoder.decode("");
    private static final String KEY_AK = StringDecoder.decode("");
    private static final String MAC_NAME = StringDecoder.decode("");
    private static final String ENCODING = StringDecoder.decode("");

    /**
     * Key and text both become bytes with the ENCODING charset, and the algorithm comes from
     * MAC_NAME; an unknown charset or algorithm throws, and getEncryptData turns that into null.
     */
    private static String HmacSHA1Encrypt(String encryptKey, String encryptText)
            throws Exception
    {
        byte[] data=encryptKey.getBytes(ENCODING);
        //根据给定的字节数组构造一个密钥,第二参数指定一个密钥算法的名称
        SecretKey secretKey=new SecretKeySpec(data, MAC_NAME);
        //生成一个HMAC算法的Mac对象
        Mac mac=Mac.getInstance(MAC_NAME);
        //用给定密钥初始化Mac对象
        mac.init(secretKey);

        byte[] text=encryptText.getBytes(ENCODING);
        //完成Mac操作
        byte[] text1=mac.doFinal(text);

        StringBuilder sb = new StringBuilder();
        for (byte b : text1){
            // Adding 0x100 forces three hex digits, so substring(1, 3) keeps two digits including
            // any leading zero. Byte 0x0A gives "10a" and then "0a"; byte -1 gives 0x1FF, "1ff"
            // and then "ff". The result is uppercased at the end.
            sb.append(Integer.toHexString(0x0100+(b&0x00FF)).substring(1, 3));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 向 jsonObject 中添加两个字段，ak和sk（加密字符串），供校验
     */
    public static void SecureVerifyAdHead(JSONObject jsonObject) {
        String ak = getAesAk();
        String sk = getEncryptData(jsonObject);
        // The two fields are added only together, so a missing ak or sk leaves the object
        // unchanged.
        if (!TextUtils.isEmpty(ak) && !TextUtils.isEmpty(sk)) {
            try {
                jsonObject.put(KEY_AK, ak);
                jsonObject.put(KEY_SK, sk);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * aes加密ak
     */
    private static String getAesAk() {
        // The volatile read skips the lock once aesAk is set; callers that saw null take the lock
        // in turn, and each one computes and stores the value again.
        if (aesAk == null) {
            synchronized (SecureVerifier.class) {
                final String ak = getAk();
                try {
                    aesAk = TextUtils.isEmpty(ak) ? null : AESUtils.encrypt(ak);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return aesAk;
    }

    /**
     * 获取 ak
     */
    private static String getAk() {
        return ModuleService.getService(IModuleSceneAdService.class).getAk();
    }

    private static String getEncryptData(JSONObject jsonObject) {
        //获取sk
        String sk = getSk();
        // Without an sk no MAC is built, and the null result makes SecureVerifyAdHead skip both
        // fields.
        if (TextUtils.isEmpty(sk)) {
            return null;
        }

        //获取待签名数据
        String signData = getSignData(jsonObject);
        //使用hmachsha1算法加密
        String hmacSHA1Encrypt = null;
        try {
            hmacSHA1Encrypt = HmacSHA1Encrypt(sk, signData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hmacSHA1Encrypt;
    }

    private static String getSignData(JSONObject jsonObject) {
        String aid = jsonObject.optString(StringDecoder.decode(""));
        // The plain id field wins. Only when it is empty and the alternate key exists is that
        // value read and passed to AESUtils.decrypt, and a decrypt failure keeps the
        // still-encrypted text.
        if (TextUtils.isEmpty(aid) && jsonObject.has(StringDecoder.decode(""))) {
            aid = jsonObject.optString(StringDecoder.decode(""));
            try {
                aid = AESUtils.decrypt(aid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String posId = jsonObject.optString(StringDecoder.decode(""));
        // Missing fields become "" for strings and 0 for the time, so the signed string is still
        // built; for example, it ends in 0 when no time is set.
        long time = jsonObject.optLong(StringDecoder.decode(""));
        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append(StringDecoder.decode("")).append(posId).append(StringDecoder.decode("")).append(aid)
                .append(StringDecoder.decode("")).append(time);

        return signBuilder.toString();
    }

    private static String getSk() {
        return ModuleService.getService(IModuleSceneAdService.class).getSk();
    }
}
