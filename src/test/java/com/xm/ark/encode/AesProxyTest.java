/*
 * Checks AesProxy against the platform Cipher: text that encrypt produces must decrypt with
 * javax.crypto under the same key, IV and transformation, and empty or unreadable input must give
 * the fixed results below.
 */
package com.xm.ark.encode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SDK's AES: Base64 cipher text that AES/CBC with the same key and IV reads back; bad input gives null. */
@RunWith(RobolectricTestRunner.class)
public class AesProxyTest {
    /**
     * Both values are 16 ASCII characters, so getBytes gives a 16-byte AES-128 key and an IV of
     * one 16-byte AES block.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";
    private static final String ALGORITHM = "AES/CBC/PKCS5Padding";

    @Test
    public void encryptsToBase64ThatTheSameKeyDecrypts() throws Exception {
        String plain = "{\"city\":\"北京\",\"temp\":-3}";
        String cipherText = AesProxy.encrypt(plain, KEY, IV, ALGORITHM, "AES");
        assertNotEquals(plain, cipherText);

        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"), new IvParameterSpec(IV.getBytes()));
        // The non-ASCII city name round-trips only if encrypt writes UTF-8 bytes and unwrapped
        // Base64, as they are read back here.
        byte[] back = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        assertEquals(plain, new String(back, StandardCharsets.UTF_8));

        // another key gives another text
        assertNotEquals(cipherText, AesProxy.encrypt(plain, "abcdef0123456789", IV, ALGORITHM, "AES"));
    }

    @Test
    public void emptyInputGivesEmptyTextAndBadCipherTextGivesNull() throws Exception {
        assertEquals("", AesProxy.encrypt("", KEY, IV, ALGORITHM, "AES"));
        assertEquals("", AesProxy.decrypt("", KEY, IV, ALGORITHM, "AES"));
        // This is well-formed Base64 that is not cipher text for this key and IV; decrypt is
        // expected to return null rather than throw.
        assertNull(AesProxy.decrypt("bm90IGNpcGhlciB0ZXh0", KEY, IV, ALGORITHM, "AES"));
    }
}
