/*
 * Loads one tier of ad loaders and decides what to do with each result. loadNext starts every
 * loader in the linked list from head at once and posts a timeout task on mainHandler. Each loader
 * reports back through onLoaderSucceed or onLoaderFailed, which run onLoadResult and then
 * dispatchRequest. onLoadResult updates loaderState and then does one of three things: it shows a
 * winning ad, keeps the lowest-weight success as fallbackLoader and caches it, or, once every
 * loader has failed, moves on to the next tier through dispatchToParent. While chainObservable has
 * observers, outcomes are published as LoadEvent objects instead of being shown or reported.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;

/**
 * 逐层调度广告加载，加载成功后通知订阅者或回调展示
 */
public abstract class AdLoadChain extends AdLoaderStratifyGroup {

    /**
     * Carries the timeout task posted by loadNext; removeCallbacksAndMessages(null) cancels it
     * once an ad is chosen, once all loaders fail, or when listeners are cleared.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LoaderState loaderState = new LoaderState();
    public ChainObservable chainObservable;

    /**
     * 加载成功但尚未展示的备选广告，权重值小的优先
     */
    public AdLoader fallbackLoader;
    /**
     * Set once an ad has been handed to showAd or the last tier has finished; it stops
     * onLoadResult from showing a second ad.
     */
    public boolean loadRequested;

    public AdLoadChain(AdSession adSession) {
        super(adSession);
    }

    /**
     * Searches this tier first, which only yields something when isFromSharePool is set, then
     * recurses into childGroup tier by tier; it returns null when no tier has a succeeded loader.
     */
    @Override
    public AdLoader getLoader() {
        AdLoader target = pollSucceedLoader();
        if (target != null) {
            return target;
        }
        AdLoaderStratifyGroup child = this.childGroup;
        if (child != null) {
            return child.getLoader();
        }
        return null;
    }

    /**
     * Called after every loader result, so it must run after onLoadResult has updated the failure
     * and processed flags it reads.
     */
    public void dispatchRequest() {
        // While subscribed, the event replaces any request reporting, so nothing is uploaded on
        // this path.
        if (hasObservers()) {
            // 当前有订阅
            LoadEvent loadEvent = new LoadEvent(StringDecoder.decode(""));
            chainObservable.notifyObservers(loadEvent);
            return;
        }
        if (allLoadFailed()) {
            // A null childGroup marks the last tier, so the unit request event is reported only
            // once the whole chain is exhausted.
            if (childGroup == null) {
                adWorker.uploadAdUnitRequestEvent(adCodeKey);
            }
        } else {
            if (allProcessed() && !isFromSharePool) {
                if (childGroup == null) {
                    adWorker.uploadAdUnitRequestEvent(adCodeKey);
                }
                return;
            }
            if (hasCacheFallback) {
                // With cache fallback, any succeeded loader found anywhere down the chain is
                // enough to report the request.
                if (getLoader() != null) {
                    adWorker.uploadAdUnitRequestEvent(adCodeKey);
                    return;
                }
                if (childGroup == null) {
                    adWorker.uploadAdUnitRequestEvent(adCodeKey);
                    return;
                }
            }
            if (allProcessed()) {
                adWorker.uploadAdUnitRequestEvent(adCodeKey);
            }
        }
    }

    /**
     * Only active when isFromSharePool is set. If head exists, its succeeded loader is returned.
     * Otherwise a cached loader is fetched and prepended, so head is non-null and the recursive
     * call ends after one more step.
     */
    public AdLoader pollSucceedLoader() {
        if (isFromSharePool) {
            AdLoader target = head;
            if (target != null) {
                return target.getSucceedLoader();
            }
            target = getCache(false);
            if (target != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + target.getPositionId(), false);
                prependLoader(target);
                return pollSucceedLoader();
            }
        }
        return null;
    }

    @Override
    public void clearListener() {
        // Drops the pending timeout first, so it cannot fire against a chain whose listeners are
        // gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.clearListener();
    }

    public boolean hasObservers() {
        return chainObservable != null && chainObservable.countObservers() > 0;
    }

    @Override
    public void onLoaderFailed(AdLoader loader) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), false);
        // State is updated before dispatchRequest so that its checks see this failure.
        onLoadResult(loader);
        dispatchRequest();
    }

    /**
     * With observers, the event carries source so subscribers know which chain produced it.
     * Otherwise the best loader across the tiers is offered to the share pool and the loaded
     * notification is posted to the UI thread.
     */
    public void showAd(AdLoader adLoader) {
        if (hasObservers()) {
            // 当前有订阅
            LoadEvent loadEvent = new LoadEvent(StringDecoder.decode(""));
            loadEvent.source = this;
            chainObservable.notifyObservers(loadEvent);
        } else {
            tryUseSharePoolAd(getLoader());
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
            ThreadUtils.runInUIThread(new AdLoadedNotifier2(this, adLoader));
            if (adWorker != null) {
                adWorker.refreshCacheToAdCachePool(cacheKey);
            }
        }
    }

    /**
     * 获取loader状态信息
     */
    public final LoaderState getLoaderState() {
        // Recurses down the chain and prefers the deepest child state that has a firstLoader. For
        // example, if the child chain has firstLoader set, its state is returned, and this tier's
        // own state is ignored.
        final AdLoaderStratifyGroup childGroup = this.childGroup;
        if (childGroup != null && childGroup instanceof AdLoadChain) {
            AdLoadChain child = (AdLoadChain) childGroup;
            LoaderState childLoaderState = child.getLoaderState();
            if (childLoaderState.firstLoader != null) {
                return childLoaderState;
            }
        }
        return loaderState;
    }

    @Override
    public void loadNext() {
        // An empty tier has nothing to load, so control moves straight on to the next tier.
        if (isEmpty()) {
            dispatchToParent();
        } else {
            // Every loader in the tier starts at the same time, and each start adds one to the
            // unit request count.
            for (AdLoader loader = head; loader != null; loader = loader.getNextLoader()) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getSource().getSourceType() + StringDecoder.decode(""), false);
                loader.load();
                adWorker.addUnitRequestNum(adCodeKey);
            }
            // loadTime bounds the whole tier; AdLoadChainTimeoutTask runs if no result cancels it
            // first.
            mainHandler.postDelayed(new AdLoadChainTimeoutTask(this), loadTime);
            loaderState.nextLoader = head;
        }
    }

    public void onLoadResult(AdLoader adLoader) {
        // A result can arrive after the tier has been cleared; in that case it is only logged.
        if (isEmpty()) {
            StringHelper.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            return;
        }
        // Walks from head only across the loaders that already have a result and stops at the
        // first one still pending. firstLoader is replaced while the current one has not
        // succeeded. For example, with A failed, B succeeded and C pending, firstLoader becomes A,
        // then B, and the walk stops at C.
        for (AdLoader loader = head; loader != null; loader = loader.getNextLoader()) {
            if (!loader.mHasLoadResult) {
                break;
            }
            AdLoader firstLoaderLast = this.loaderState.firstLoader;
            if (firstLoaderLast == null) {
                this.loaderState.firstLoader = loader;
            } else if (!firstLoaderLast.loadSucceed) {
                this.loaderState.firstLoader = loader;
            }
        }
        // nextLoader prefers fallbackLoader, then the loader after firstLoader, then the head of
        // childGroup; if none of these exist it keeps its old value.
        if (this.loaderState.firstLoader != null) {
            if (fallbackLoader != null) {
                this.loaderState.nextLoader = fallbackLoader;
            } else {
                AdLoader child = this.loaderState.firstLoader.getNextLoader();
                if (child != null) {
                    this.loaderState.nextLoader = child;
                } else {
                    AdLoaderStratifyGroup childGroup = this.childGroup;
                    if (childGroup != null) {
                        AdLoader child1 = childGroup.head;
                        if (child1 != null) {
                            this.loaderState.nextLoader = child1;
                        }
                    }
                }
            }
        }
        if (adLoader.loadSucceed) {
            adWorker.addAdLoadedSuccessCount(adCodeKey);
            // In cache-fallback mode every success goes into the cache and is removed from the
            // tier, and nothing is shown here.
            if (hasCacheFallback) {
                LogUtils.logi(logTag,
                        logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId(), false);
                removeLoader(adLoader, true);
                adWorker.autoPutCache(cacheKey, adLoader);
            } else if (canLoadBefore(adLoader) && !loadRequested) {
                mainHandler.removeCallbacksAndMessages(null);
                isFromSharePool = true;
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId(), false);
                showAd(adLoader);
                loadRequested = true;
            } else {
                // The lower weight wins the fallback slot. For example, if the held fallback has
                // weight 5 and a new success has weight 3, it is replaced; a new weight of 7
                // leaves it in place.
                if (fallbackLoader == null || fallbackLoader.getWeightL() > adLoader.getWeightL()) {
                    fallbackLoader = adLoader;
                }
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + adLoader.getIndex() + StringDecoder.decode("") + adLoader.getPositionId() + StringDecoder.decode("") + adLoader.getPositionId(), false);
                removeLoader(adLoader, true);
                adWorker.autoPutCache(cacheKey, adLoader);
            }
        } else {
            if (hasCacheFallback) {
                StringHelper.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
                return;
            }
            // A failure can unblock a success that was held back earlier. It is prepended so that
            // pollSucceedLoader finds it at head, and then it is shown.
            if (fallbackLoader != null && !loadRequested && canLoadBefore(fallbackLoader)) {
                mainHandler.removeCallbacksAndMessages(null);
                isFromSharePool = true;
                StringBuilder builder = new StringBuilder();
                StringHelper.appendPair(builder, logPrefix, "");
                LogUtils.logi(logTag, builder.append(fallbackLoader.getIndex()).append(StringDecoder.decode("")).append(fallbackLoader.getPositionId()).append(StringDecoder.decode("")).append(fallbackLoader.getPositionId()).toString(), false);
                prependLoader(fallbackLoader);
                showAd(fallbackLoader);
                loadRequested = true;
            } else if (allLoadFailed() && fallbackLoader == null) {
                mainHandler.removeCallbacksAndMessages(null);
                isFromSharePool = false;
                clearLoaders(true);
                if (!hasCacheFallback) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
                    dispatchToParent();
                }
            }
        }
    }

    @Override
    public void onLoaderSucceed(AdLoader loader) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), false);
        onLoadResult(loader);
        dispatchRequest();
    }

    /**
     * Despite the name, this advances to childGroup. On the last tier it either publishes an event
     * or decides between the loaded and failed notifications, depending on whether getLoader finds
     * any succeeded loader.
     */
    public void dispatchToParent() {
        if (childGroup != null) {
            StringHelper.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            childGroup.loadNext();
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
            if (hasObservers()) {
                LoadEvent loadEvent = new LoadEvent(StringDecoder.decode(""));
                chainObservable.notifyObservers(loadEvent);
            } else {
                // The share pool is consulted before getLoader, so an ad taken from it marks the
                // chain as share-pool sourced and can be found by pollSucceedLoader.
                if (tryUseSharePoolAd(null)) {
                    isFromSharePool = true;
                }
                if (getLoader() != null) {
                    isFromSharePool = true;
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
                    ThreadUtils.runInUIThread(new AdLoadedNotifier(this));
                } else {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
                    ThreadUtils.runInUIThread(new AdFailureNotifier(this));
                }
                if (adWorker != null) {
                    adWorker.refreshCacheToAdCachePool(cacheKey);
                }
            }
            // Set on the last tier whether or not observers exist, so later results cannot show an
            // ad.
            loadRequested = true;
        }
    }

    /**
     * java.util.Observable skips notification unless its changed flag is set, so the flag is
     * raised before every call; the superclass clears it again afterwards.
     */
    public static final class ChainObservable extends Observable {

        @Override
        public void notifyObservers(Object data) {
            setChanged();
            super.notifyObservers(data);
        }
    }

    public static final class LoadEvent {

        public final String tag;
        /**
         * Only showAd fills this in; events from the other paths leave it null.
         */
        public AdLoadChain source;

        static {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        public LoadEvent(String tag) {
            this.tag = tag;
        }
    }

    public static final class LoaderState {

        /**
         * The loader to continue with, as chosen by loadNext and onLoadResult.
         */
        public AdLoader nextLoader;
        /**
         * The first loader from head that has a result, moved forward past loaders that did not
         * succeed.
         */
        public AdLoader firstLoader;
    }
}
