/*
 * Keeps an ordered, doubly linked chain of ad loaders for one ad placement, set up from a
 * session's worker, listener and keys, and leaves loading, showing and readiness to subclasses.
 * The loaders hold their own previous and next links, this group holds head and tail, and each
 * loader points back to its owning group, so append, prepend, remove and reset must keep all three
 * in step. Status queries walk the chain from head and read each loader's load-result and success
 * flags. A loaded ad can be swapped for a higher-eCPM loader taken from the shared high-eCPM pool,
 * after which the chain holds only that pooled loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.utils.log.LogUtils;

public abstract class AdLoaderStratifyGroup {

    public String adCodeKey;
    public final String cachePoolKey;
    public final String cacheKey;
    public final int sourceType;
    public final AdWorker adWorker;
    public final AdWorkerParams workerParams;
    public final Context context;

    @Nullable
    public IAdListener2 adListener;

    /**
     * clearListener recurses into this group, so clearing the parent also clears the listener of
     * every nested child.
     */
    public AdLoaderStratifyGroup childGroup;

    public long loadTime;
    public String logTag;
    public String logPrefix;

    /**
     * Head and tail are the chain ends; the links between them live in the loaders themselves, and
     * isEmpty looks only at head.
     */
    public AdLoader head;
    public AdLoader tail;

    public boolean hasCacheFallback;
    /**
     * Set only when an empty-handed call to tryUseSharePoolAd takes a pooled loader; the eCPM swap
     * path leaves it unchanged.
     */
    public boolean isFromSharePool;

    public abstract void onLoaderSucceed(AdLoader adLoader);

    public abstract AdLoader getLoader();


    public abstract void onLoaderFailed(AdLoader adLoader);

    public abstract void loadNext();

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, int windowVisibility);

    /**
     * The cacheKey comes from the worker, not the session, and it is the key under which
     * tryUseSharePoolAd re-caches a displaced loader.
     */
    public AdLoaderStratifyGroup(AdSession session) {
            adWorker = session.adWorker;
            adCodeKey = session.placementTag;
            sourceType = session.status;
            cachePoolKey = session.adUnitId;
            cacheKey = adWorker.getCacheKey();
            adListener = session.adListener;
            workerParams = session.adWorkerParams;
            context = session.getContext();
            logTag = adWorker.getAdWorkerLog() + StringDecoder.decode("");
    }

    /**
     * Acts only in the worker's normal mode, and it ignores a pooled loader whose target is this
     * same worker. With a null argument, any pooled loader is taken. Otherwise the swap needs a
     * strictly higher pooled eCPM: 30 against 45 swaps, but 45 against 45 keeps the local ad.
     * Returns true only when the chain was reset to the pooled loader.
     */
    public boolean tryUseSharePoolAd(AdLoader adLoader) {
        if (adWorker != null && adWorker.isNormalMode()) {
            ShareCachePool cachePool = AdCacheManager.CacheStrategies.highEcpmStrategy;
            String sharePoolCacheKey = adWorker.getAdCodeSharePoolCacheKey();
            AdLoader sahreLoader = ((ShareCachePool) cachePool).peekLoader(sharePoolCacheKey);
            if (sahreLoader != null && sahreLoader.getTargetWorker() != adWorker) {
                AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix,
                        "",
                        logTag);
                if (adLoader == null) {
                    //直接使用分享池里的 loader 即可
                    sahreLoader = ((ShareCachePool) cachePool).pollLoader(adWorker.getAdCodeSharePoolCacheKey());
                    if (sahreLoader != null) {

                        LogUtils.logi(logTag, logPrefix +
                                StringDecoder.decode(""));
                        resetWith(sahreLoader);

                        isFromSharePool = true;
                        return true;//提前返回
                    }
                } else {
                    if (adLoader.getEcpm() < sahreLoader.getEcpm()) {
                        //分享池广告 ecpm 高, 删除本次的广告, 取出分享池的广告来准备显示
                        AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix,
                                "",
                                logTag);
                        sahreLoader = ((ShareCachePool) cachePool).pollLoader(adWorker.getAdCodeSharePoolCacheKey());
                        if (sahreLoader != null) {
                            //把刚才 loadSucceed 的广告，去掉加载成功广告的信息，并清理掉
                            removeLoader(adLoader, true);
                            //把广告放到缓存池中
                            //还是要缓存住
                            String unitId = cacheKey;
                            adWorker.autoPutCache(unitId, adLoader);

                            if (adLoader.getTargetWorker() != null) {
                                adLoader.getTargetWorker().updateUnitBeanByShareCachePoolAd(adLoader.getSessionId(), adLoader);
                            }
                            resetWith(sahreLoader);
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Walks from head toward adLoader and returns false as soon as a loader ahead of it has no
     * result yet or has succeeded. The walk stops early when the next loader weighs more than
     * adLoader. Example: A(weight 1, failed), B(weight 1, pending), C(weight 2); canLoadBefore(C)
     * passes A, sees B pending and returns false. An empty chain with a non-null adLoader throws
     * on the first flag read.
     */
    public boolean canLoadBefore(AdLoader adLoader) {
        AdLoader temp = head;
        while (temp != adLoader) {
            if (!temp.mHasLoadResult) {
                return false;
            }
            if (temp.loadSucceed) {
                return false;
            }
            temp = temp.getNextLoader();
            if (temp == null || temp.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        return true;
    }

    /**
     * Counts the success on the worker under adCodeKey.
     */
    public void onLoadSucceed(AdLoader adLoader) {
        adWorker.addAdLoadedSuccessCount(adCodeKey);
    }

    public boolean isEmpty() {
        return head == null;
    }

    /**
     * The loader is first unlinked from whichever group owns it, because removeLoader delegates to
     * that owner. When the old head was the only element, it becomes the tail here. The recorded
     * index ends up 0.
     */
    public void prependLoader(AdLoader adLoader) {
        if (adLoader == head) {
            return;
        }
        removeLoader(adLoader, false);
        if (head != null) {
            head.setPreLoader(adLoader);
            adLoader.setNextLoader(head);
            if (head.getNextLoader() == null) {
                tail = head;
            }
        } else {
            adLoader.setPreLoader(null);
            adLoader.setNextLoader(null);
            tail = adLoader;
        }
        head = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    /**
     * Unlike prependLoader, this doesn't unlink the loader first, so the caller passes one that is
     * not already in a chain. Its index is the number of loaders ahead of it.
     */
    public void appendLoader(AdLoader adLoader) {
        if (head == null) {
            head = adLoader;
        } else {
            tail.setNextLoader(adLoader);
            adLoader.setPreLoader(tail);
        }
        tail = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
    }

    /**
     * Also returns true for an empty chain.
     */
    public boolean allProcessed() {
        AdLoader temp = head;
        while (temp != null) {
            if (!temp.isParentHasProcess()) {
                return false;
            }
            temp = temp.getNextLoader();
        }
        return true;
    }

    public void clearListener() {
        adListener = null;
        if (childGroup != null) {
            childGroup.clearListener();
        }
    }

    /**
     * Only head receives destroy; the chain is then dropped by nulling head, which is what isEmpty
     * reports.
     */
    public void clearLoaders(boolean needDestroyAd) {
        if (head == null) {
            return;
        }
        if (needDestroyAd) {
            head.destroy();
        }
        head = null;
    }

    /**
     * An empty chain also yields true, so a caller that means "some loaders ran and all failed"
     * should check isEmpty as well.
     */
    public boolean allLoadFailed() {
        AdLoader temp = head;
        while (temp != null) {
            if (!temp.mHasLoadResult) {
                return false;
            }
            if (temp.loadSucceed) {
                return false;
            }
            temp = temp.getNextLoader();
        }
        return true;
    }

    /**
     * Returns -1 for an empty chain. For a loader that isn't in the chain it returns the chain
     * length, for example 3 with three loaders.
     */
    public int indexOfLoader(AdLoader adLoader) {
        if (head == null) {
            return -1;
        }
        int index = 0;
        AdLoader temp = head;
        while (temp != null && temp != adLoader) {
            temp = temp.getNextLoader();
            index++;
        }
        return index;
    }

    /**
     * Only the owning group edits links; any other group forwards the call to the loader's parent.
     * After unlinking, the neighbours are rejoined and the removed loader's own links are cleared,
     * but its parent reference stays. disconnect additionally calls the loader's disconnect.
     */
    public final void removeLoader(AdLoader adLoader, boolean disconnect) {
        if (adLoader == null) {
            return;
        }
        AdLoaderStratifyGroup parentGroup = adLoader.getParentAdLoaderStratifyGroup();
        if (parentGroup == this) {

            AdLoader temp = head;
            if (adLoader != head) {
                while (temp != null && temp != adLoader) {
                    temp = temp.getNextLoader();
                }
                if (temp == head) {
                    temp = null;
                }
            }

            //remove operation
            if (temp != null) {
                if (temp == head) {
                    head = head.getNextLoader();
                } else if (temp == tail) {
                    tail = temp.getPreLoader();
                    temp.getPreLoader().setNextLoader(null);
                } else {
                    temp.getPreLoader().setNextLoader(temp.getNextLoader());
                    temp.getNextLoader().setPreLoader(temp.getPreLoader());
                }
                temp.setPreLoader(null);
                temp.setNextLoader(null);
            }

            if (disconnect) {
                adLoader.disconnect();
            }

        } else if (parentGroup != null) {
            parentGroup.removeLoader(adLoader, disconnect);
        }
    }

    /**
     * Delegates to the worker's cache, passing isNext through unchanged.
     */
    public AdLoader getCache(boolean isNext) {
        return adWorker.autoGetCache(isNext);
    }

    /**
     * The chain becomes this single loader. A loader with no owner is claimed by setting its
     * parent to this group; an owned loader keeps its existing parent reference.
     */
    public void resetWith(AdLoader adLoader) {
        head = adLoader;
        tail = adLoader;
        if (adLoader.getParentAdLoaderStratifyGroup() == null) {
            removeLoader(adLoader, true);
            head = adLoader;
            tail = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }
}
