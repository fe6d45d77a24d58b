/*
 * Symmetric encrypt and decrypt helpers where the caller supplies the key, IV, transformation name
 * and key algorithm as strings; plaintext is UTF-8 and ciphertext travels as Base64. Both methods
 * first create the shared AesConfig instance if it is absent, then return "" for null or empty
 * input. encrypt lets any crypto error reach the caller, while decrypt catches it, reports the
 * message and the input to the scene-ad service when one is registered, and returns null.
 */
package com.xm.ark.encode;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AesConfig;
import unnamed.StringDecoder;

@Keep
public class AesProxy {

    @Keep
    public static String encrypt(String src, String key, String iv, String algorithm, String keyType) throws Exception{
        if (AesConfig.instance == null) {
            AesConfig.instance = new AesConfig();
        }
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // The transformation string picks algorithm, mode and padding; the IV bytes must fit the
        // mode's block size or init throws.
        Cipher cipher = Cipher.getInstance(algorithm);// "算法/模式/补码方式"
        // The key byte length must suit keyType, for example 16 ASCII characters give a 128-bit
        // AES key.
        SecretKeySpec secretKeySpecy = new SecretKeySpec(key.getBytes(), keyType);
        IvParameterSpec iVParam = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpecy, iVParam);
        byte[] result = cipher.doFinal(src.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 text on one line; for example 16 ciphertext bytes become 24
        // characters.
        return new String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
    }

    @Keep
    public static String decrypt(String cipherText, String key, String iv, String algorithm, String keyType) throws Exception{
        if (AesConfig.instance == null) {
            AesConfig.instance = new AesConfig();
        }
        if (TextUtils.isEmpty(cipherText)) {
            return "";
        }
        try {
            byte[] raw = key.getBytes(StringDecoder.decode(""));
            SecretKeySpec sKeySpec = new SecretKeySpec(raw, keyType);
            Cipher cipher = Cipher.getInstance(algorithm);
            IvParameterSpec iv1 = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, sKeySpec, iv1);
            // DEFAULT decoding tolerates line breaks, so both wrapped Base64 and the NO_WRAP
            // output of encrypt decode here.
            byte[] data = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] original = cipher.doFinal(data);
            return new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Failure reporting is best effort: with no service registered nothing is sent, and a
            // JSON error while building the report is ignored.
            IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
            if (sceneAdService != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(""), e.getMessage());
                    jsonObject.put(StringDecoder.decode(""), cipherText);
                    sceneAdService.trackError(jsonObject);
                } catch (JSONException jsonException) {
                }
            }
        }
        // Reached only after a caught failure, so null marks an input that could not be decrypted,
        // unlike "" for empty input.
        return null;
    }
}
