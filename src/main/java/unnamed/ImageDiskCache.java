/*
 * Uses the library's disk cache, which has no size limit, as is; all three arguments pass straight
 * to it.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * 图片磁盘缓存：缓存目录（不可用时用备用目录），文件名由 nameGenerator 生成
 */
public class ImageDiskCache extends UnlimitedDiskCache {

    public ImageDiskCache(File cacheDir, File reserveCacheDir, CacheFileNameGenerator nameGenerator) {
        super(cacheDir, reserveCacheDir, nameGenerator);
    }
}
