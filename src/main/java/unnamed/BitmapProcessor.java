/*
 * Takes a Bitmap and returns a Bitmap after processing it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * 对Bitmap进行处理
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
