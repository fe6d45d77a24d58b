/*
 * LRU memory cache of images whose size limit is passed unchanged to the library's LruMemoryCache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * 图片内存缓存：最近最少使用淘汰，maxSize 为字节数
 */
public class ImageMemoryCache extends LruMemoryCache {

    public ImageMemoryCache(int maxSize) {
        super(maxSize);
    }
}
