/*
 * Holds one constant and cannot be instantiated.
 */
package unnamed;

/**
 * 图片格式
 */
public final class ImageFormat {
    /** 动图（gif）地址的后缀 */
    public static final String SUFFIX = ".gif";

    private ImageFormat() {
    }
}
