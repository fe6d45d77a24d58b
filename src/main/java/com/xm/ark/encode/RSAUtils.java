/*
 * RSA helpers that turn Base64 key text into key objects, encrypt with a public key into a hex
 * string, and decrypt hex strings with either key. Long inputs are cut into blocks by splitBytes:
 * encryption uses blocks of the modulus length minus 11 bytes, decryption uses blocks of exactly
 * the modulus length, and the per-block results are concatenated. Hex text is written by
 * bytesToHexString and read back by hexStringToBytes through a character lookup. The encrypt and
 * decrypt methods print the checked crypto failures they catch and return "".
 */
package com.xm.ark.encode;

import android.util.Base64;

import androidx.annotation.Keep;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import unnamed.StringDecoder;

/**
 * RSA工具类
 */
@Keep
public class RSAUtils {

    /**
     * Transformation name used by every Cipher in this class, decoded once when the class loads.
     */
    private static final String ALGORITHM_RSA = StringDecoder.decode("");

    private static final String DEFAULT_ENCODING = StringDecoder.decode("");




    /**
     * 获取RSA私钥
     */
    public static RSAPrivateKey getRSAPrivateKeyBybase64(String base64Key) throws IOException {
        KeyFactory keyFactory = null;
        // The Base64 text is expected to hold a PKCS#8 encoded private key; a spec the factory
        // rejects yields null instead of an exception.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT));
        try {
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        RSAPrivateKey privateKey=null;
        try {
            privateKey = (RSAPrivateKey) keyFactory.generatePrivate(keySpec);
        } catch (InvalidKeySpecException e) {
        }

        return privateKey;
    }

    /**
     * 获取公钥
     */
    public static RSAPublicKey getRSAPublidKeyBybase64(String base64Key) throws IOException {
        KeyFactory keyFactory = null;
        // The Base64 text is expected to hold an X.509 encoded public key; a rejected spec yields
        // null instead of an exception.
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT));
        try {
            keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        RSAPublicKey publicKey=null;
        try {
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
        }

        return publicKey;
    }

    /**
     * 公钥加密，返回16进制字符串
     */
    public static String encryptByPublic(String data, String publicKeyTest) {
        try {
            RSAPublicKey publicKey = getRSAPublidKeyBybase64(publicKeyTest);
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Each plaintext block leaves 11 bytes of room for padding; a 1024-bit key gives 128 -
            // 11 = 117 bytes per block, and each encrypted block comes out as 128 bytes, that is
            // 256 hex characters.
            int blocSize = (publicKey.getModulus().bitLength() / 8) - 11;
            // The plaintext bytes use the platform default charset, and decryption rebuilds the
            // string the same way.
            byte[][] chunks = splitBytes(data.getBytes(), blocSize);
            StringBuffer buffer = new StringBuffer();
            for (byte[] chunk : chunks) {
                buffer.append(bytesToHexString(cipher.doFinal(chunk)));
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 分段处理
     */
    public static byte[][] splitBytes(byte[] bytes, int size) {
        // Example: 250 bytes with size 117 leave remainder 16, so three blocks of 117, 117 and 16
        // bytes; an exact multiple has no short tail, and empty input gives zero blocks.
        byte[][] split;
        int remainder = bytes.length % size;
        if (remainder > 0) {
            split = new byte[bytes.length / size + 1][];
        } else {
            split = new byte[bytes.length / size][];
        }

        for (int i = 0; i < split.length; i++) {
            // Only the last block is shortened, and only when there is a remainder; every other
            // block is copied at full size from offset i * size.
            byte[] tempBytes = (i == split.length - 1 && remainder != 0) ? new byte[remainder] : new byte[size];
            System.arraycopy(bytes, i * size, tempBytes, 0, tempBytes.length);
            split[i] = tempBytes;
        }

        return split;
    }

    /**
     * 公钥解密
     */
    public static String decryptByPublic(String data, String publicKeyTest) {
        RSAPublicKey publicKey = null;
        try {
            publicKey = getRSAPublidKeyBybase64(publicKeyTest);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            // Ciphertext blocks are exactly the modulus length, so 256 hex characters from a
            // 1024-bit key decode to 128 bytes and form one block.
            int blocSize = publicKey.getModulus().bitLength() / 8;
            byte[][] chunks = splitBytes(hexStringToBytes(data), blocSize);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (byte[] chunk : chunks) {
                byte[] plain = cipher.doFinal(chunk);
                buffer.write(plain, 0, plain.length);
            }
            // The decrypted blocks are joined in order before decoding, so a character split
            // across two blocks is rebuilt intact.
            return new String(buffer.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return "";
    }

    private boolean saveBase64KeyToFile(File file, String message){
        boolean flag = false;

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(message.getBytes());
            out.close();
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return flag;
    }

    private static byte toByte(char c) {
        // Returns the character's position in the decoded lookup string, narrowed to a byte; a
        // character absent from it gives -1.
        byte b = (byte) StringDecoder.decode("").indexOf(c);
        return b;
    }

    /**
     * bytes转换成16进制的字符串
     */
    public static String bytesToHexString(byte[] bytes) {

        // Each byte becomes exactly two lowercase hex digits; masking with 0xFF stops sign
        // extension, so -1 gives "ff", and 0x0A gives "a", which is padded to "0a".
        StringBuffer stringBuffer = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                stringBuffer.append(0);
            stringBuffer.append(sTemp);
        }

        return stringBuffer.toString();
    }

    /**
     * 将16进制转换为二进制
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Upper-casing first means the lookup in toByte only has to deal with one letter case; an
        // odd final character is dropped by the halving of the length.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character supplies the high four bits and the second the low four; for
            // "0A" the high nibble comes from '0' and the low from 'A'.
            d[i] = (byte) (toByte(hexChars[pos]) << 4 | toByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * 私钥解密16进制字符串
     */
    public static String decryptByPrivate(String data, String privateKey) {
        // Uses the same block scheme as decryptByPublic with a private key, so it reads the hex
        // output of encryptByPublic made with the matching public key; a failure while decoding
        // the key text is also caught here.
        try {
            RSAPrivateKey rsaPrivateKey = getRSAPrivateKeyBybase64(privateKey);

            Cipher cipher = Cipher.getInstance(ALGORITHM_RSA);
            cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey);
            int blocSize = rsaPrivateKey.getModulus().bitLength() / 8;
            byte[][] chunks = splitBytes(hexStringToBytes(data), blocSize);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (byte[] chunk : chunks) {
                byte[] plain = cipher.doFinal(chunk);
                buffer.write(plain, 0, plain.length);
            }
            return new String(buffer.toByteArray());

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
