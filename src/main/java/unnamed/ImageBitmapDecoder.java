/*
 * Adds nothing to the library's base decoder; the flag only turns its logging on or off.
 */
package unnamed;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

/**
 * 图片解码：把输入流按目标尺寸采样、旋转后解码成 Bitmap
 */
public class ImageBitmapDecoder extends BaseImageDecoder {

    public ImageBitmapDecoder(boolean loggingEnabled) {
        super(loggingEnabled);
    }
}
