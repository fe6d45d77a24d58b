/*
 * A singleton front for the library's global image loader. loadImage relays each library event to
 * the caller's callback one for one, while displayImage hands the image straight to an ImageView.
 * Every request is made with memory and disk caching on. On first use, the library loader is set
 * up with its default configuration if nothing has set it up yet.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 图片加载（Universal Image Loader）：加载到内存回调给监听，或显示到 ImageView，均做内存与磁盘缓存
 */
public final class ImageLoader {
    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile ImageLoader instance;

    /** 由 ImageOptionUtils.initImageLoaderConfig 设置的配置与引擎 */
    public volatile ImageLoaderConfig configuration;
    public ImageLoaderEngine engine;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // Checked once without the lock and again inside it, so two threads calling at the same
        // moment still create only one instance.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(String uri, ImageLoadingCallback listener) {
        loadImage(uri, null, listener);
    }

    public void loadImage(String uri, ImageDisplayOptions options, final ImageLoadingCallback listener) {
        // The library sees its own listener type, and each event is relayed unchanged. listener
        // must not be null, because every event dereferences it.
        loader().loadImage(uri, displayOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        });
    }

    public void displayImage(String uri, ImageView imageView, ImageDisplayOptions options) {
        loader().displayImage(uri, imageView, displayOptions());
    }

    private static DisplayImageOptions displayOptions() {
        // Built fresh for every request, with both caches turned on.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    private static com.nostra13.universalimageloader.core.ImageLoader loader() {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The lock makes the check and the init a single step, so two callers of this method
        // cannot both initialize the loader.
        synchronized (ImageLoader.class) {
            if (!loader.isInited()) {
                // Falls back to the library's default configuration, built on the app context.
                loader.init(ImageLoaderConfiguration.createDefault(AdSdkCore.getAppContext()));
            }
        }
        return loader;
    }
}
