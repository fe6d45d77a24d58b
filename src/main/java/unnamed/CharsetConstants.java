/*
 * Exposes UTF-8 as a shared constant; the private constructor prevents instances.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 读取本地文本用的字符集
 */
public final class CharsetConstants {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
