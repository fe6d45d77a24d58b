/*
 * Keeps an image-loader configuration and, when constructed, initializes the shared image loader
 * singleton with that configuration.
 */
package unnamed;

/**
 * 图片加载引擎：用配置初始化图片加载库，之后的加载与显示都按此配置进行
 */
public final class ImageLoaderEngine {
    public final ImageLoaderConfig config;

    public ImageLoaderEngine(ImageLoaderConfig config) {
        this.config = config;
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config.configuration);
    }
}
