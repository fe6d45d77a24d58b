package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载回调
 */
public interface ImageLoadingCallback {
    /** 加载开始 */
    void onLoadingStarted(String imageUri, View view);

    /** 加载失败 */
    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    /** 加载完成 */
    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    /** 加载取消 */
    void onLoadingCancelled(String imageUri, View view);
}
