/*
 * Collects two cache flags in a builder, fixes them in an immutable object, and converts them to
 * the library's display options when asked.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片显示选项：是否做内存缓存与磁盘缓存，由 Builder 设置后 build
 */
public final class ImageDisplayOptions {
    public final boolean cacheInMemory;
    public final boolean cacheOnDisk;

    private ImageDisplayOptions(Builder builder) {
        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
    }

    /** 转为图片加载库的显示选项 */
    public DisplayImageOptions toDisplayImageOptions() {
        // Builds a new library options object on each call.
        return new DisplayImageOptions.Builder().cacheInMemory(cacheInMemory).cacheOnDisk(cacheOnDisk).build();
    }

    /**
     * Both flags default to false, so an untouched builder turns off both memory and disk caching.
     */
    public static class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;

        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(this);
        }
    }
}
