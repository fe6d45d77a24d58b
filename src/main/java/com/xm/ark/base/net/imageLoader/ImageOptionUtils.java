/*
 * Configures the shared image loader singleton by filling a config builder with a disk cache,
 * stream handling, task executors, memory cache, decoder and default display options, then
 * initializing the loader once. The disk cache lives under the app image cache path. Its file
 * names come from the URI, plus the last path segment when that segment has an extension. Defaults
 * are filled only into builder fields that are still null, so values set earlier take precedence.
 * Initialization is guarded by the loader's own lock, and FileUtil.hideMedia is applied to the
 * cache path after every call.
 */
package com.xm.ark.base.net.imageLoader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.xm.ark.base.BaseApplicationProxy;
import com.xm.ark.base.common.BaseConstants;
import com.xm.ark.base.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.CacheFileNameGenerator;
import unnamed.ImageBitmapDecoder;
import unnamed.ImageDiskCache;
import unnamed.ImageDisplayOptions;
import unnamed.ImageDownloader;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfig;
import unnamed.ImageLoaderEngine;
import unnamed.ImageLoaderFactory;
import unnamed.ImageLog;
import unnamed.ImageMemoryCache;
import unnamed.StringConcat;
import unnamed.StringDecoder;

public class ImageOptionUtils {

    /**
     * Built once in the static block, so every caller receives the same instance.
     */
    private static final ImageDisplayOptions sDefaultOption;

    static {
        // Enables both memory and disk caching, and all other options keep the builder defaults.
        ImageDisplayOptions.Builder builder = new ImageDisplayOptions.Builder();
        builder.cacheInMemory = true;
        builder.cacheOnDisk = true;
        sDefaultOption = builder.build();
    }

    public static ImageDisplayOptions getDefaultOption() {
        return sDefaultOption;
    }

    /**
     * True only when both permissions named by the decoded strings are granted to the application
     * context. The second check runs only if the first passes.
     */
    private static boolean hadPermission() {
        return ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
    }

    public static void initImageLoaderConfig(Context paramContext) {
        ImageLoader ex = ImageLoader.getInstance();
        ImageLoaderConfig.Builder configBuilder = new ImageLoaderConfig.Builder(paramContext);
        // Passing null as the second argument leaves this cache without a reserve directory,
        // unlike the fallback cache built further down.
        ImageDiskCache diskCache = new ImageDiskCache(
                new File(BaseConstants.Path.IMAGE_CACHE_PATH),
                null,
                new CacheFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        // Null or empty URIs all map to the same fixed name, so they share one
                        // cache file.
                        if (imageUri == null || TextUtils.isEmpty(imageUri)) {
                            return StringDecoder.decode("");
                        }
                        String newSuffix = null;
                        String suffix = null;
                        Uri uri = Uri.parse(imageUri);
                        String lastName = uri.getLastPathSegment();
                        // Example: for a URI ending in photo.png the extension differs from the
                        // whole segment, so the name becomes the base generated name, then the
                        // decoded string, then photo.png.
                        if (lastName != null) {
                            suffix = FileUtil.getExtensionName(lastName);
                            if (suffix != null && !suffix.equals(lastName)) {
                                newSuffix = StringDecoder.decode("");
                                newSuffix += lastName;
                                return super.generate(imageUri) + newSuffix;
                            }
                        }
                        // Reached when there is no last segment, or the extension is null or
                        // equals the whole segment. The name is then the base generated name
                        // joined with an empty string.
                        return StringConcat.join(new StringBuilder(), super.generate(imageUri), "");
                    }
                });
        // Logs a level 5 warning only if a name generator was already set, because the disk cache
        // installed next carries its own generator.
        if (configBuilder.fileNameGenerator != null) {
            ImageLog.log(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        configBuilder.diskCache = diskCache;
        configBuilder.downloader = new ImageDownloader(paramContext) {
            @Override
            public InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                InputStream imageStream;
                try {
                    imageStream = super.getStreamFromFile(imageUri, extra);
                    return imageStream;
                } catch (IOException e) {
                    // an unreadable file yields no stream
                    return null;
                }
            }
        };
        // three threads with priority three for both executors
        if (configBuilder.taskExecutor == null) {
            configBuilder.taskExecutor = ImageLoaderFactory.createExecutor(3, 3, configBuilder.queueType);
        } else {
            // A preset executor is kept and flagged as custom, and the same rule applies to the
            // cached executor below.
            configBuilder.customExecutor = true;
        }
        if (configBuilder.cachedTaskExecutor == null) {
            configBuilder.cachedTaskExecutor = ImageLoaderFactory.createExecutor(3, 3, configBuilder.queueType);
        } else {
            configBuilder.customCachedExecutor = true;
        }
        // Fallback disk cache, built only when none was assigned. It uses the directory returned
        // for true as its main location. Its reserve is a uil-images subfolder of the directory
        // returned for false, or that directory itself if the subfolder cannot be created.
        if (configBuilder.diskCache == null) {
            if (configBuilder.fileNameGenerator == null) {
                configBuilder.fileNameGenerator = new CacheFileNameGenerator();
            }
            Context builderContext = configBuilder.context;
            CacheFileNameGenerator nameGenerator = configBuilder.fileNameGenerator;
            File cacheDir = ImageLoaderFactory.getCacheDirectory(builderContext, false);
            File imagesDir = new File(cacheDir, "uil-images");
            File reserveDir = imagesDir.exists() || imagesDir.mkdir() ? imagesDir : cacheDir;
            File diskDir = ImageLoaderFactory.getCacheDirectory(builderContext, true);
            configBuilder.diskCache = new ImageDiskCache(diskDir, reserveDir, nameGenerator);
        }
        if (configBuilder.memoryCache == null) {
            Context builderContext = configBuilder.context;
            ActivityManager activityManager = (ActivityManager) builderContext.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            // 0x100000 is the large heap flag; one eighth of the available heap is used
            boolean largeHeap = (builderContext.getApplicationInfo().flags & 0x100000) != 0;
            // Example: a 256 MB memory class gives 256 * 1048576 / 8 = 33554432 bytes, a 32 MB
            // cache. With the large heap flag, the large memory class is used instead.
            int memoryCacheSize = (largeHeap ? activityManager.getLargeMemoryClass() : memoryClass) * 1048576 / 8;
            configBuilder.memoryCache = new ImageMemoryCache(memoryCacheSize);
        }
        if (configBuilder.downloader == null) {
            configBuilder.downloader = new ImageDownloader(configBuilder.context);
        }
        if (configBuilder.decoder == null) {
            configBuilder.decoder = new ImageBitmapDecoder(false);
        }
        if (configBuilder.defaultDisplayOptions == null) {
            configBuilder.defaultDisplayOptions = new ImageDisplayOptions.Builder().build();
        }
        // The config is built only after every default above has been filled into the builder.
        ImageLoaderConfig config = new ImageLoaderConfig(configBuilder, null);
        synchronized (ex) {
            // Only the first call installs an engine and configuration. Later calls log a warning
            // and keep the existing ones.
            if (ex.configuration == null) {
                ImageLog.debug("Initialize ImageLoader with configuration");
                ex.engine = new ImageLoaderEngine(config);
                ex.configuration = config;
            } else {
                ImageLog.log(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        // Runs on every call, including calls rejected as already initialized.
        FileUtil.hideMedia(BaseConstants.Path.IMAGE_CACHE_PATH);
    }
}
