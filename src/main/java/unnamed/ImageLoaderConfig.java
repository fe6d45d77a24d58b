/*
 * Turns a filled-in Builder into the library's configuration in one pass. The executors, queue
 * order, memory and disk caches, downloader, decoder and default display options are all taken
 * from the builder. defaultDisplayOptions must be set before construction, because it is converted
 * right away.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/**
 * 图片加载配置：线程池、内存与磁盘缓存、下载器、解码器、默认显示选项
 */
public final class ImageLoaderConfig {
    public final ImageLoaderConfiguration configuration;

    public ImageLoaderConfig(Builder builder, Object unused) {
        configuration = new ImageLoaderConfiguration.Builder(builder.context)
                .taskExecutor(builder.taskExecutor)
                .taskExecutorForCachedImages(builder.cachedTaskExecutor)
                .tasksProcessingOrder(builder.queueType)
                .memoryCache(builder.memoryCache)
                .diskCache(builder.diskCache)
                .imageDownloader(builder.downloader)
                .imageDecoder(builder.decoder)
                .defaultDisplayImageOptions(builder.defaultDisplayOptions.toDisplayImageOptions())
                .build();
    }

    /**
     * The fields are public and set directly; any reference left unset is passed to the library as
     * null.
     */
    public static class Builder {
        public final Context context;
        public Executor taskExecutor;
        public Executor cachedTaskExecutor;
        public boolean customExecutor;
        public boolean customCachedExecutor;
        /**
         * Tasks run first in, first out unless this is changed.
         */
        public QueueProcessingType queueType = QueueProcessingType.FIFO;
        public ImageMemoryCache memoryCache;
        public ImageDiskCache diskCache;
        public CacheFileNameGenerator fileNameGenerator;
        public ImageDownloader downloader;
        public ImageBitmapDecoder decoder;
        public ImageDisplayOptions defaultDisplayOptions;

        public Builder(Context context) {
            // Keeps the application context instead of the one passed in, so an activity handed to
            // this builder is not retained.
            this.context = context.getApplicationContext();
        }
    }
}
