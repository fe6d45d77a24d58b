/*
 * Lazily created singleton with two operations on the ad result sent back to a web page. One is an
 * HMAC signature, Base64 encoded. The other is an AES encryption through AesProxy. Both are keyed
 * by the secret and use appId.
 */
package unnamed;

import android.util.Base64;

import com.xm.ark.encode.AesProxy;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 给网页回传的广告结果签名、加密：签名是以 secret 为密钥对 appId 与报文算出的 HMAC，加密是以 secret 为密钥、appId 为向量的 AES
 */
public class ApiService {

    public static volatile ApiService instance;

    public static ApiService getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance.
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    public String sign(String body, String algorithm, String appId, String secret) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm));
        // appId is fed to the MAC before the body, so the digest covers appId followed by body.
        // Swapping the two changes every signature.
        mac.update(appId.getBytes(StandardCharsets.UTF_8));
        byte[] digest = mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on a single line.
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    public String encrypt(String body, String algorithm, String appId, String appSecret) throws Exception {
        // The part before the first slash is passed as the key algorithm: "AES/CBC/PKCS5Padding"
        // gives "AES".
        return AesProxy.encrypt(body, appSecret, appId, algorithm, algorithm.split("/")[0]);
    }
}
