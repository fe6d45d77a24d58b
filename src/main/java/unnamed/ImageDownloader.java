/*
 * Uses the library's base downloader as is; only the context is passed on.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * 图片下载器：按 uri 的来源（网络、文件、content、assets、drawable）取得图片的输入流
 */
public class ImageDownloader extends BaseImageDownloader {

    public ImageDownloader(Context context) {
        super(context);
    }
}
