/*
 * Constant holder; the private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * 解密广告源配置所用的 RSA 私钥
 */
public final class RsaKeyConfig {
    public static final String PRIVATE_KEY = StringDecoder.decode("");

    private RsaKeyConfig() {
    }
}
