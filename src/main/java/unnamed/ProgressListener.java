package unnamed;

import android.view.View;

/**
 * 下载进度监听回调
 *
 */
public interface ProgressListener {

    /**
     * 下载中回调
     *
     * @param imageUri    网络图片链接
     * @param v           图片View
     * @param current     已下载
     * @param totalLength  图片总大小
     */

    void onProgressUpdate(String imageUri, View v, int current, int totalLength);
}
