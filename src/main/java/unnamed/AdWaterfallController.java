/*
 * Runs one round of an ad waterfall. loadNext starts every loader in the inherited chain at once
 * and arms a timeout. Each loader's success or failure callback then funnels into
 * handleLoaderResult, which moves the highest-priced ready loader to the head of the chain and,
 * once allProcessed reports the round complete, posts a LoadDecisionTask on the UI thread.
 * Server-side bidding loaders count as ready as soon as they have a price, before their ad has
 * loaded. A child chain reports through update, and its loader becomes the switch target handed to
 * onLoaderSwitch; isFromSharePool decides whether getLoader returns anything.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

public abstract class AdWaterfallController extends AdLoaderStratifyGroup implements Observer {

    /**
     * When true, a result from currentLoader is logged and dropped before any bidding handling.
     */
    public boolean isStarted = false;
    /**
     * Set when the current server-side bidding loader succeeds and cleared by switchToLoader; in
     * one-round mode reportUnitRequest uploads early only while this is set and getLoader returns
     * a loader.
     */
    public boolean hasBiddingResult;
    /**
     * Set by switchToLoader; in one-round mode, without an early bidding upload, reportUnitRequest
     * goes on to the allProcessed check only when this is set.
     */
    public boolean hasPendingLoad;
    /**
     * Gate for reportUnitRequest: nothing is uploaded until loadNext (without a parent) or a child
     * event sets it.
     */
    public boolean loadRequested;
    public boolean hasCalledStart = false;
    
    /**
     * Chain received through update; while non-null, reporting also waits for its allProcessed.
     */
    public AdLoadChain childController;
    /**
     * Only results from this loader go through the bidding branch of handleLoaderResult.
     */
    public AdLoader currentLoader;
    /**
     * Main-looper handler carrying the load timeout; the paths that settle the round clear all its
     * callbacks so the timeout cannot fire afterwards.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * When set, loadNext records the request on it instead of on this controller, and
     * clearListener cascades to it.
     */
    public AdLoadChain parentController;
    /**
     * Once set, later results no longer pick a winner: a success is put into the ad worker cache
     * and clears this field.
     */
    public AdLoader pendingLoader;
    /**
     * Loader taken from the child chain, passed as the second argument of onLoaderSwitch.
     */
    public AdLoader switchTargetLoader;
    /**
     * True once loading was requested with no parent, or when the child chain offered no loader.
     */
    public boolean isExhausted;
    /**
     * When true, handleLoaderResult ignores results that get past the bidding and pending
     * branches.
     */
    public boolean hasFinishedRound;
    public boolean isOneRoundMode;
    /**
     * 本轮由切换目标（上一层的广告）胜出
     */
    public boolean hasSucceed;

    public AdWaterfallController(AdSession config) {
        super(config);
    }

    /**
     * Returns a loader only while isFromSharePool is set: the head's succeeded loader, or else a
     * cached loader from getCache(false), which is prepended and then looked up again through a
     * recursive call. Outside share-pool mode, or with nothing cached, the result is null.
     */
    @Override
    public AdLoader getLoader() {
        if (isFromSharePool) {
            if (head != null) {
                return head.getSucceedLoader();
            }
        
            AdLoader sharedLoader = getCache(false);
            if (sharedLoader != null) {
                String msgBuilder = logPrefix +
                        StringDecoder.decode("") +
                        sharedLoader.getPositionId();
                LogUtils.logi(logTag, msgBuilder, false);
            
                prependLoader(sharedLoader);
                return getLoader();
            }
        }
        return null;
    }

    /**
     * Walks the chain, skipping excludeLoader. A server-side bidding loader with a price is
     * returned at once if no loaded winner is held yet or if its price beats that winner's.
     * Otherwise the best loaded success is kept: loaders without a price are never chosen and ties
     * keep the earlier one. Example: loaded prices 5, 8, 8 pick the first 8, but a bidding loader
     * priced 9 met after them is returned immediately.
     */
    public final AdLoader findHighestEcpmLoader(AdLoader excludeLoader) {
        AdLoader current;
        AdLoader bestLoader;
        
        if (head == null) {
            return null;
        }
        
        bestLoader = null;
        for (current = head; current != null; current = current.getNextLoader()) {
            if (current != excludeLoader) {
                // 竞价模式的广告有报价时直接返回
                if (current.isBiddingMode() && current.isBiddingModeS2s()) {
                    if (bestLoader == null && current.curADSourceEcpmPrice != null) {
                        return current;
                    }
                    // Reached only with a winner held, since a priced loader met with no winner
                    // already returned above.
                    if (current.curADSourceEcpmPrice != null && current.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice) {
                        return current;
                    }
                }
                // 常规模式且加载成功的广告
                if (current.mHasLoadResult && current.loadSucceed) {
                    // Skip unless this is the first priced success or it strictly beats the
                    // winner; a null winner reaches the comparison only with a null price, which
                    // short-circuits it.
                    if (bestLoader != null || current.curADSourceEcpmPrice == null) {
                        if (current.curADSourceEcpmPrice == null || !(current.curADSourceEcpmPrice > bestLoader.curADSourceEcpmPrice)) {
                            continue;
                        }
                    }
                    bestLoader = current;
                }
            }
        }
        return bestLoader;
    }

    /**
     * Also detaches the parent chain and drops the pending timeout and any other posted callbacks.
     */
    @Override
    public void clearListener() {
        super.clearListener();
        if (parentController != null) {
            parentController.clearListener();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shared handler for success and failure callbacks. Checks run in a fixed order:
     * current-loader bidding result, pending-loader cache fill, finished round, then winner
     * selection for ready loaders or the all-failed check for the rest. A failed bid on
     * currentLoader is removed via switchToLoader and then still falls through to the later
     * checks.
     */
    public void handleLoaderResult(AdLoader loader) {
        if (isEmpty()) {
            return;
        }
        
        if (currentLoader != null && loader == currentLoader) {
            if (isStarted) {
                AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
                return;
            }
            
            // A successful server-side bid ends the round at once, without waiting for other
            // loaders: the timeout is cancelled, the switch is reported, the share-pool ad is
            // offered and the cache pool refreshed.
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceed) {
                    onLoadSucceed(loader);
                    onLoaderSwitch(loader, switchTargetLoader);
                    tryUseSharePoolAd(getLoader());
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
                    ThreadUtils.runInUIThread(new LoadTaskRunnable(this));
                    hasBiddingResult = true;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                } else {
                    // 竞价失败后切换广告源
                    StringBuilder msgBuilder = new StringBuilder();
                    AdLogFormatter.appendStrings(msgBuilder, logPrefix, "");
                    LogUtils.logi(logTag, msgBuilder.append(currentLoader.getPositionId()).toString());
                    StringBuilder msgBuilder2 = new StringBuilder();
                    AdLogFormatter.appendStrings(msgBuilder2, logPrefix, "");
                    LogUtils.logi(logTag, msgBuilder2.append(currentLoader.getPositionId()).toString(), false);
                    switchToLoader(currentLoader);
                }
            }
        }
        
        // Returns in both cases, so with a pending loader neither the winner selection nor the
        // failure check below runs.
        if (pendingLoader != null) {
            if (loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);
                adWorker.autoPutCache(cacheKey, loader);
                pendingLoader = null;
                AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            } else {
                AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            }
            return;
        }
        
        if (hasFinishedRound) {
            AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            return;
        }
        
        // A bidding loader that only has a price counts as ready but does not trigger
        // onLoadSucceed, which needs an actual load success.
        if (isLoaderReady(loader)) {
            if (loader.loadSucceed) {
                onLoadSucceed(loader);
            }
            
            AdLoader highestLoader = findBestSucceedLoader();
            String msgBuilder2;
            if (highestLoader != null) {
                msgBuilder2 = logPrefix +
                        StringDecoder.decode("");
                LogUtils.logi(logTag, msgBuilder2, false);
                // Removing before prepending moves the best ready loader to the head, where
                // getLoader reads it.
                removeLoader(highestLoader, false);
                prependLoader(highestLoader);
            }
            
            // Until every loader is processed the timeout stays armed and the round keeps waiting.
            if (allProcessed()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (highestLoader != null) {
                    isFromSharePool = true;
                    String msgBuilder3 = logPrefix +
                            highestLoader.getPositionId() + StringDecoder.decode("") + highestLoader.getSource().getSourceType();
                    LogUtils.logi(logTag, msgBuilder3, false);
                }
                postUpdate();
            } else {
                AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
            }
        } else {
            // A failure can still end the round if the others are processed and one of them is
            // ready.
            boolean shouldFinish = allProcessed() && findBestSucceedLoader() != null;
            if (shouldFinish) {
                mainHandler.removeCallbacksAndMessages(null);
                isFromSharePool = true;
                postUpdate();
            } else {
                // 只有所有广告源都已返回失败结果时才结束
                boolean allFailed = true;
                AdLoader currentCheckLoader = head;
                while (true) {
                    if (currentCheckLoader == null) {
                        break;
                    }
                    // Precedence groups this as (priced server-side bid) or (no result yet) or
                    // (loaded successfully); any of these means the round can still produce an ad.
                    if (currentCheckLoader.isBiddingMode() && currentCheckLoader.isBiddingModeS2s()
                            && currentCheckLoader.isBiddingStatusS2sGetPriceSuccess()
                            || !currentCheckLoader.mHasLoadResult || currentCheckLoader.loadSucceed) {
                        allFailed = false;
                        break;
                    }
                    currentCheckLoader = currentCheckLoader.getNextLoader();
                }
                
                if (allFailed) {
                    mainHandler.removeCallbacksAndMessages(null);
                    // 广告链检查完毕，所有广告源均加载失败
                    String msgBuilder = logPrefix +
                            StringDecoder.decode("");
                    LogUtils.logi(logTag, msgBuilder, false);
                    // With every source failed, the chain is cleared and the update goes out with
                    // share-pool mode off, so getLoader returns null.
                    clearLoaders(true);
                    isFromSharePool = false;
                    postUpdate();
                }
            }
        }
    }

    /**
     * Logs the failed loader's index, price, position and source type, then runs the shared result
     * handling before reporting, so reporting sees the updated flags.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderFailed(AdLoader loader) {
        String ecpm = String.format(StringDecoder.decode(""),
                logPrefix,
                Integer.valueOf(loader.getIndex()),
                loader.curADSourceEcpmPrice, loader.getPositionId(), loader.getSource().getSourceType());

        LogUtils.logi(logTag, ecpm, false);
        handleLoaderResult(loader);
        reportUnitRequest();
    }

    /**
     * Same selection as the loaded-success part of findHighestEcpmLoader, but uses isLoaderReady,
     * so a priced bid that has not loaded also qualifies. Loaders without a price never win and
     * ties keep the earlier loader. Example: ready prices 3, null, 7, 7 give the first 7; no
     * priced ready loader gives null.
     */
    public final AdLoader findBestSucceedLoader() {
        AdLoader current;
        AdLoader result;
        
        if (head == null) {
            return null;
        }
        
        result = null;
        current = head;
        while (current != null) {
            if (isLoaderReady(current)) {
                if (result != null || current.curADSourceEcpmPrice == null) {
                    if (current.curADSourceEcpmPrice == null || !(current.curADSourceEcpmPrice > result.curADSourceEcpmPrice)) {
                        current = current.getNextLoader();
                        continue;
                    }
                }
                result = current;
            }
            current = current.getNextLoader();
        }
        return result;
    }

    /**
     * A null loader skips the removal but still resets the flags and posts an update.
     */
    public final void switchToLoader(AdLoader loader) {
        if (loader != null) {
            removeLoader(loader, true);
        }
        hasBiddingResult = false;
        isFromSharePool = false;
        hasPendingLoad = true;
        postUpdate();
    }

    /**
     * Uploads the ad-unit request event only after loadRequested is set and, if a child chain
     * exists, after it is fully processed. In one-round mode a bidding result with an available
     * loader uploads at once; otherwise one-round mode also needs hasPendingLoad. The final upload
     * waits for allProcessed.
     */
    public void reportUnitRequest() {
        // 仅在条件满足时上报广告请求事件
        if (childController != null) {
            if (!loadRequested)
                return;
            if (!childController.allProcessed())
                return;
        } else if (!loadRequested) {
            return;
        }
        
        if (isOneRoundMode) {
            if (hasBiddingResult && getLoader() != null) {
                adWorker.uploadAdUnitRequestEvent(adCodeKey);
                return;
            }
            if (!hasPendingLoad) {
                return;
            }
        }
        
        if (allProcessed()) {
            adWorker.uploadAdUnitRequestEvent(adCodeKey);
        }
    }

    /**
     * The request flags are recorded on the parent when there is one, but this chain's own loaders
     * are still started here.
     */
    @Override
    public void loadNext() {
        // 标记请求已加载
        if (parentController != null) {
            parentController.loadNext();
        } else {
            isExhausted = true;
            loadRequested = true;
        }

        // An empty chain posts an update right away with share-pool mode off.
        if (isEmpty()) {
            isFromSharePool = false;
            postUpdate();
        } else {
            AdLoader current = head;
            while (current != null) {
                String msg = logPrefix + 
                            StringDecoder.decode("") + 
                            current.getIndex() + 
                            StringDecoder.decode("") + 
                            current.getPositionId() + 
                            StringDecoder.decode("") + 
                            current.getSource().getSourceType() + 
                            StringDecoder.decode("");
                LogUtils.logi(logTag, msg, false);
                
                // Every loader starts in the same pass, and each start adds one to the unit
                // request count.
                current.load();
                adWorker.addUnitRequestNum(adCodeKey);
                current = current.getNextLoader();
            }
            // loadTime is the delay in milliseconds before TimeoutRunnable runs; rounds that
            // settle remove it from mainHandler.
            mainHandler.postDelayed(new TimeoutRunnable(this), loadTime);
        }
    }

    /**
     * A server-side bid with a price and no failure callback is ready before loading; any other
     * loader needs a load result that succeeded.
     */
    public boolean isLoaderReady(AdLoader loader) {
        if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess()
                && !loader.hasCallBackADLoadORADFailed) {
            return true;
        }
        
        return loader.mHasLoadResult && loader.loadSucceed;
    }

    /**
     * Result handling runs before reporting because it sets hasBiddingResult, which
     * reportUnitRequest reads in one-round mode.
     */
    @Override
    public void onLoaderSucceed(AdLoader loader) {
        String msg = logPrefix + 
                    StringDecoder.decode("") + 
                    loader.getIndex() + 
                    StringDecoder.decode("") + 
                    loader.getPositionId() + 
                    StringDecoder.decode("");
        LogUtils.logi(logTag, msg, false);

        handleLoaderResult(loader);
        reportUnitRequest();
    }

    /**
     * Called with the winning current loader and the switch target from the child chain, which may
     * still be null.
     */
    public abstract void onLoaderSwitch(AdLoader fromLoader, AdLoader toLoader);

    /**
     * 本轮的胜出者放到链首，之后 getLoader 取它
     */
    public void notifyResult(AdLoader winner) {
        // Null is ignored; no update is posted here, so the caller decides when the decision task
        // runs.
        if (winner == null) {
            return;
        }
        prependLoader(winner);
        isFromSharePool = true;
    }

    /**
     * Hands the decision to a LoadDecisionTask on the UI thread; the end-of-round paths go through
     * here.
     */
    public void postUpdate() {
        ThreadUtils.runInUIThread(new LoadDecisionTask(this), false);
    }

    /**
     * Only LoadEvent objects are handled, split by two tags compared with decoded strings; other
     * events and tags are ignored. The first tag reposts the update and retries reporting. The
     * second records the event's source as the child chain, marks loading requested and takes the
     * child's loader as switch target; the chain counts as exhausted when there is no child or it
     * has no loader.
     */
    @Override
    public void update(Observable o, Object event) {
        if (event instanceof AdLoadChain.LoadEvent) {
            AdLoadChain.LoadEvent loadEvent = (AdLoadChain.LoadEvent) event;
            
            if (StringDecoder.decode("").equals(loadEvent.tag)) {
                postUpdate();
                reportUnitRequest();
            } else if (StringDecoder.decode("").equals(loadEvent.tag)) {
                childController = loadEvent.source;
                loadRequested = true;

                if (childController == null) {
                    isExhausted = true;
                } else {
                    switchTargetLoader = childController.getLoader();
                    isExhausted = switchTargetLoader == null;
                }

                // The decision task is posted only after every loader here has been processed.
                if (allProcessed()) {
                    postUpdate();
                } else {
                    AdLogFormatter.appendAndLog(new StringBuilder(), logPrefix, "", logTag, false);
                }
            }
        }
    }
}
