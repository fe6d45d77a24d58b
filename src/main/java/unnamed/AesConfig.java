/*
 * Only a static instance slot, null until code outside this class assigns it.
 */
package unnamed;

/**
 * AES 加解密的配置单例，首次加解密时创建
 */
public class AesConfig {
    public static AesConfig instance;
}
