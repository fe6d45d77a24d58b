/*
 * Static helpers that return the image loader's default task executor and cache directory. Each
 * one passes its arguments unchanged to the library's own configuration factory or storage
 * utilities.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 图片加载配置的默认部件：任务线程池与缓存目录
 */
public final class ImageLoaderFactory {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ImageLoaderFactory() {
    }

    public static Executor createExecutor(int threadPoolSize, int threadPriority, QueueProcessingType queueType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, queueType);
    }

    /** preferExternal 为真时优先用外部存储的缓存目录 */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        return StorageUtils.getCacheDirectory(context, preferExternal);
    }
}
