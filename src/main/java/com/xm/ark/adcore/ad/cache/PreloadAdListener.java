/*
 * Receives the result of one preload request for a position and updates the shared LoaderCache. On
 * success it stores the succeeded loader's cache form and the load time under the position, logs
 * it, clears the position's requests, drains a pending request and calls preloadAll. On failure it
 * runs the same clean-up and preload steps without storing anything, and logs the position.
 */
package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.LoaderCache;
import unnamed.StringDecoder;

public class PreloadAdListener extends SimpleAdListener {
    
    public final LoaderCache loaderCache;
    public final AdWorker adWorker;
    public final String position;
    
    public PreloadAdListener(LoaderCache loaderCache, AdWorker adWorker, String position) {
        this.loaderCache = loaderCache;
        this.adWorker = adWorker;
        this.position = position;
    }
    
    @Override
    public void onAdFailed(String errorMsg) {
        LoaderCache.removeRequests(this.loaderCache, this.position);
        LoaderCache.drainPendingRequest(loaderCache);
        LogUtils.loge(StringDecoder.decode(""),
                StringDecoder.decode("") + this.position);
        LoaderCache.preloadAll(loaderCache);
    }
    
    @Override
    public void onAdLoaded() {
        AdLoader loader = this.adWorker.getSucceedLoader();
        // If the worker reports no succeeded loader, nothing is stored and the position's request
        // is neither removed nor drained, and preloadAll is not called.
        if (loader != null) {
            this.loaderCache.sceneLoaders.put(this.position, loader.toCache());
            this.loaderCache.loadTimes.put(this.position, System.currentTimeMillis());
            LogUtils.logv(StringDecoder.decode(""),
                    StringDecoder.decode("") + this.position);
            LoaderCache.removeRequests(this.loaderCache, this.position);
            LoaderCache.drainPendingRequest(this.loaderCache);
            LoaderCache.preloadAll(this.loaderCache);
        }
    }
}
