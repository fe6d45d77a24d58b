/*
 * Decides the outcome of one loading round for an AdWaterfallController and carries it out,
 * reading and writing only the controller's flags and loaders. The task works through fixed stages
 * in order. It picks a best loader and decides whether to settle now or wait. It then settles a
 * winner or a fallback. Next it reports bidding losses once from the head of the chain and may
 * start an unloaded S2S winner. Finally it posts the loaded notification. Each settled path sets
 * hasBiddingResult, so a later run takes only the cache-switching branch at the top.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Runs when a waterfall round ends: picks the winning loader, reports bidding
 * wins and losses, and hands the result to the controller.
 */
public final class LoadDecisionTask implements Runnable {

    /**
     * Controller whose fields are both read and written by run; every decision in the task comes
     * from its flags and loaders.
     */
    public final AdWaterfallController controller;

    /**
     * Holds the controller only; all work happens in run.
     */
    public LoadDecisionTask(AdWaterfallController controller) {
        this.controller = controller;
    }

    /**
     * Three-way split on the controller: a round already settled, a round ready to settle, or one
     * still in progress where only a log line is written.
     */
    @Override
    public final void run() {
        AdWaterfallController controller = this.controller;
        // Settled paths below set hasBiddingResult, so a later run lands here and only moves the
        // switch-target loader into its group's worker cache when it is not the controller's
        // current loader.
        if (controller.hasBiddingResult) {
            if (controller.switchTargetLoader != null) {
                AdLoader loader = controller.getLoader();
                // A null current loader counts as different, so the switch target is cached in
                // that case too.
                if (loader == null || loader != controller.switchTargetLoader) {
                    if (controller.switchTargetLoader.getParentAdLoaderStratifyGroup() != null) {
                        controller.switchTargetLoader.getParentAdLoaderStratifyGroup().adWorker.autoPutCache(controller.cacheKey, controller.switchTargetLoader);
                        // The cache pool is refreshed through the target's own worker, and only
                        // when the target has one.
                        if (controller.switchTargetLoader.getTargetWorker() != null) {
                            controller.switchTargetLoader.getTargetWorker().refreshCacheToAdCachePool(controller.cacheKey);
                        }
                    }
                }
            }
        } else if (controller.hasFinishedRound || controller.isStarted || controller.allProcessed()) {
            // The round can settle once it has finished, been started, or had every loader
            // processed.
            AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
            AdLoader bestLoader = null;
            AdLoader secondBestLoader = null;
            boolean shouldMarkFinished = false;
            // While a load is pending, no best loader is chosen, so the round falls through to the
            // paths that handle a null best loader.
            if (!controller.hasPendingLoad) {
                bestLoader = controller.findBestSucceedLoader();
            }
            if (bestLoader == null) {
                AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
            } else {
                LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode("") + bestLoader.getPositionId() + StringDecoder.decode("") + bestLoader.getEcpmByProperty());
            }
            // With a load already requested, the round settles at once. Otherwise the best loader
            // must first beat the parent chain's loaders.
            if (controller.loadRequested) {
                shouldMarkFinished = false;
            } else {
                AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                if (bestLoader == null) {
                    shouldMarkFinished = false;
                } else {
                    // Without a parent chain there is nothing to compare against, so the round
                    // waits.
                    AdLoadChain parentController = controller.parentController;
                    if (parentController == null) {
                        shouldMarkFinished = false;
                    } else {
                        // The parent's state supplies a cached first loader and a next loader.
                        // Whichever one the best loader beats becomes the second-price reference
                        // for the win report.
                        AdLoadChain.LoaderState parentState = parentController.getLoaderState();
                        AdLoader selfCache = parentState.firstLoader;
                        secondBestLoader = parentState.nextLoader;
                        double selfEcpm = bestLoader.getEcpm();
                        if (selfCache != null) {
                            double selfCacheEcpm = selfCache.getEcpm();
                            LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode("") + selfCache.getPositionId() + StringDecoder.decode("") + selfCacheEcpm);
                            // Example: a best eCPM of 5.0 against a cached 4.0 settles the round
                            // with the cache as second price. Against a cached 6.0 that already
                            // loaded, the round waits.
                            if (selfEcpm >= selfCacheEcpm) {
                                AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                                secondBestLoader = selfCache;
                                shouldMarkFinished = true;
                            } else if (selfCache.loadSucceed) {
                                secondBestLoader = null;
                                shouldMarkFinished = false;
                            } else if (secondBestLoader == null) {
                                AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                                secondBestLoader = null;
                                shouldMarkFinished = true;
                            } else {
                                double secondEcpm = secondBestLoader.getEcpm();
                                LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode("")
                                        + secondBestLoader.getPositionId() + StringDecoder.decode("") + secondEcpm);
                                // Ties go to the best loader, as in every eCPM comparison here
                                // that uses >=.
                                if (selfEcpm >= secondEcpm) {
                                    AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                                    selfCache = secondBestLoader;
                                    secondBestLoader = selfCache;
                                    shouldMarkFinished = true;
                                } else {
                                    secondBestLoader = null;
                                    shouldMarkFinished = false;
                                }
                            }
                        } else if (secondBestLoader == null) {
                            // No cache and no next loader: the round waits instead of settling.
                            secondBestLoader = null;
                            shouldMarkFinished = false;
                        } else {
                            // Same test as above against the next loader alone. The round settles
                            // with it as second price if the best eCPM is at least as high, and
                            // waits otherwise.
                            double secondEcpm = secondBestLoader.getEcpm();
                            LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode("")
                                    + secondBestLoader.getPositionId() + StringDecoder.decode("") + secondEcpm);
                            if (selfEcpm >= secondEcpm) {
                                AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                                shouldMarkFinished = true;
                            } else {
                                shouldMarkFinished = false;
                                secondBestLoader = null;
                            }
                        }
                    }
                }
                // Only reached when no load was requested. An unsettled round returns here,
                // leaving every flag untouched for a later run.
                if (!shouldMarkFinished) {
                    return;
                }
            }
            // A null best loader here implies a load was requested, since with no request that
            // case already returned above.
            if (bestLoader == null) {
                AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                // Exhausted: fall back to the shared pool, then post loaded or failed to the UI
                // thread depending on whether the controller now holds a loader. The run then
                // returns before the loss reporting and final notification below.
                if (controller.isExhausted) {
                    controller.tryUseSharePoolAd(null);
                    if (controller.getLoader() != null) {
                        LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode(""), false);
                        ThreadUtils.runInUIThread(new AdLoadedRunnable(controller));
                    } else {
                        StringBuilder failBuilder = new StringBuilder();
                        AdLogFormatter.appendParts(failBuilder, controller.logPrefix, "");
                        LogUtils.logi(controller.logTag, failBuilder.append(controller.isExhausted).toString(), false);
                        LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode(""), false);
                        ThreadUtils.runInUIThread(new AdFailRunnable(controller));
                    }
                    controller.reportUnitRequest();
                    controller.hasBiddingResult = true;
                    if (controller.adWorker != null) {
                        controller.adWorker.refreshCacheToAdCachePool(controller.cacheKey);
                        return;
                    }
                    return;
                }
                // Not exhausted: the switch-target loader becomes the result after being taken out
                // of its stratify group, and the run continues to the head-of-chain step below.
                StringBuilder failBuilder = new StringBuilder();
                AdLogFormatter.appendParts(failBuilder, controller.logPrefix, "");
                LogUtils.logi(controller.logTag, failBuilder.append(controller.isExhausted).toString(), false);
                controller.hasSucceed = true;
                if (controller.switchTargetLoader != null) {
                    AdLoaderStratifyGroup stratifyGroup = controller.switchTargetLoader.getParentAdLoaderStratifyGroup();
                    if (stratifyGroup != null) {
                        stratifyGroup.removeLoader(controller.switchTargetLoader, false);
                    }
                }
                controller.notifyResult(controller.switchTargetLoader);
            } else {
                AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                // Outside fill-high-eCPM-pool mode the flag is true at once and the best loader
                // goes straight to the win decision. Inside that mode, the bid limit decides.
                boolean filteredForFillPool = !controller.adWorker.isFillHighEcpmPoolMode();
                boolean proceed = controller.adWorker.isFillHighEcpmPoolMode();
                Double fillHighEcpmLoseUploadEcpmLimit = controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
                if (proceed) {
                    // A null limit never filters. A best eCPM under a set limit, say 2.0 under
                    // 3.0, makes the whole chain from the best loader lose and hands the result to
                    // the switch target.
                    if (fillHighEcpmLoseUploadEcpmLimit != null && bestLoader.getEcpmByProperty() < fillHighEcpmLoseUploadEcpmLimit) {
                        StringBuilder limitBuilder = new StringBuilder();
                        AdLogFormatter.appendParts(limitBuilder, controller.logPrefix, "");
                        AdLogFormatter.appendParts(limitBuilder, bestLoader.positionId, "");
                        LogUtils.logi(controller.logTag, limitBuilder.append(controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).append(StringDecoder.decode("")).toString(), false);
                        // below the fill-pool limit: every bidding loader in the chain loses
                        AdLoader tempLoser = bestLoader;
                        while (tempLoser != null) {
                            // S2S bidders always get the loss report; client-side bidders get it
                            // only after a successful load.
                            if (tempLoser.isBiddingMode()) {
                                if (tempLoser.isBiddingModeS2s()) {
                                    tempLoser.biddingECPMLoss(bestLoader);
                                } else if (tempLoser.mHasLoadResult && tempLoser.loadSucceed) {
                                    tempLoser.biddingECPMLoss(bestLoader);
                                }
                            }
                            tempLoser = tempLoser.getNextLoader();
                        }
                        // Clearing isOneRoundMode skips the S2S start step near the end, while
                        // hasSucceed lets the head-of-chain step look for a succeeded loader.
                        controller.hasPendingLoad = false;
                        controller.hasSucceed = true;
                        controller.isOneRoundMode = false;
                        if (controller.switchTargetLoader != null) {
                            AdLoaderStratifyGroup stratifyGroup2 = controller.switchTargetLoader.getParentAdLoaderStratifyGroup();
                            if (stratifyGroup2 != null) {
                                stratifyGroup2.removeLoader(controller.switchTargetLoader, false);
                            }
                            // Unlike the null-best-loader path, the result is notified here only
                            // when a switch target exists.
                            controller.notifyResult(controller.switchTargetLoader);
                        }
                    } else {
                        StringBuilder limitBuilder = new StringBuilder();
                        AdLogFormatter.appendParts(limitBuilder, controller.logPrefix, "");
                        LogUtils.logi(controller.logTag, limitBuilder.append(controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString(), false);
                        filteredForFillPool = true;
                    }
                }
                if (filteredForFillPool) {
                    // shouldMarkFinished can only be true when no load was requested. So this
                    // reads as: the round settled against the parent chain, or a requested load
                    // has exhausted the waterfall.
                    if (shouldMarkFinished || controller.loadRequested && controller.isExhausted) {
                        if (shouldMarkFinished) {
                            AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                        }
                        if (controller.loadRequested && controller.isExhausted) {
                            AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                        }
                        // The price passed to biddingECPMWin is the highest-eCPM loader found from
                        // the best one, unless the second-best loader has a result and a strictly
                        // higher eCPM. Example: a second at 7.0 against 6.0 uses the second, and
                        // 5.0 against 6.0 uses the highest. A null highest with a loaded second
                        // uses the second.
                        AdLoader firstPriceLoader = controller.findHighestEcpmLoader(bestLoader);
                        bestLoader.biddingECPMWin(secondBestLoader == null || !secondBestLoader.mHasLoadResult
                                || firstPriceLoader != null && !(secondBestLoader.getEcpmByProperty() > firstPriceLoader.getEcpmByProperty())
                                ? firstPriceLoader : secondBestLoader);
                        // Only an S2S bidding winner turns on one-round mode, which the start step
                        // near the end checks.
                        if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                            controller.isOneRoundMode = true;
                        }
                        controller.notifyResult(bestLoader);
                    } else {
                        // Reaching here means a load was requested but the waterfall is not
                        // exhausted, so the best loader is weighed against the switch-target
                        // loader.
                        LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode("") + bestLoader.getEcpmByProperty() + StringDecoder.decode("") + controller.switchTargetLoader.getEcpmByProperty(), false);
                        if (bestLoader.getEcpmByProperty() >= controller.switchTargetLoader.getEcpmByProperty()) {
                            LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode(""), false);
                            // The price is the switch target unless the highest-eCPM loader beats
                            // it strictly. Example: with the switch target at 4.0, a highest of
                            // 3.0 or 4.0 uses the switch target, while 5.0 uses that loader.
                            AdLoader firstPriceLoader = controller.findHighestEcpmLoader(bestLoader);
                            bestLoader.biddingECPMWin(firstPriceLoader == null
                                    || !(firstPriceLoader.getEcpmByProperty() > controller.switchTargetLoader.getEcpmByProperty())
                                    ? controller.switchTargetLoader : firstPriceLoader);
                            if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                                controller.isOneRoundMode = true;
                            }
                            controller.notifyResult(bestLoader);
                        } else {
                            // The switch target wins this round. In fill-pool mode, a best loader
                            // at or over the bid limit is first taken out of the controller,
                            // reported as a win with no price, and then started or cached.
                            AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                            controller.hasSucceed = true;
                            if (controller.adWorker.isFillHighEcpmPoolMode() && controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode() != null && bestLoader.getEcpm() >= controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()) {
                                StringBuilder limitBuilder = new StringBuilder();
                                AdLogFormatter.appendParts(limitBuilder, controller.logPrefix, "");
                                LogUtils.logi(controller.logTag, limitBuilder.append(controller.adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString(), false);
                                controller.removeLoader(bestLoader, false);
                                bestLoader.biddingECPMWin(null);
                                // An unloaded S2S bidder is recorded as pending, given a delayed
                                // runnable after loadTime, and started. A loaded client-side
                                // bidder is put into the worker cache and the pool is refreshed. A
                                // loaded S2S or unloaded client-side bidder gets neither.
                                if (bestLoader.isBiddingModeS2s()) {
                                    if (!bestLoader.loadSucceed) {
                                        controller.hasBiddingResult = true;
                                        controller.pendingLoader = bestLoader;
                                        controller.mainHandler.postDelayed(new AdLoadRunnable3(controller, bestLoader), controller.loadTime);
                                        ((BiddingAdLoader) bestLoader).onAdStart();
                                    }
                                } else if (bestLoader.loadSucceed) {
                                    AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
                                    controller.adWorker.autoPutCache(controller.cacheKey, bestLoader);
                                    controller.adWorker.refreshCacheToAdCachePool(controller.cacheKey);
                                }
                            }
                            if (controller.switchTargetLoader != null) {
                                AdLoaderStratifyGroup stratifyGroup3 = controller.switchTargetLoader.getParentAdLoaderStratifyGroup();
                                if (stratifyGroup3 != null) {
                                    stratifyGroup3.removeLoader(controller.switchTargetLoader, false);
                                }
                            }
                            controller.notifyResult(controller.switchTargetLoader);
                        }
                    }
                }
            }
            // hasCalledStart is set only after a succeeded loader is found from the head. While it
            // stays set, this block does not report again; a run that finds no succeeded loader
            // leaves it clear for the next run.
            if (!controller.hasCalledStart) {
                AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                AdLoader multilevelHeadLoader = controller.head;
                if (multilevelHeadLoader != null) {
                    AdLoader successHeadLoader = null;
                    // The head's succeeded loader is sought only after some path above has set
                    // hasSucceed.
                    if (controller.hasSucceed) {
                        successHeadLoader = multilevelHeadLoader.getSucceedLoaderConsiderS2S();
                    }
                    if (successHeadLoader != null) {
                        // every other bidding loader in the chain loses to the succeeded one
                        AdLoader tempLoser2 = multilevelHeadLoader;
                        // Every bidding loader in the head's chain except the winner gets a loss,
                        // using the same S2S and client-side rule as above.
                        while (tempLoser2 != null) {
                            if (tempLoser2 != successHeadLoader && tempLoser2.isBiddingMode()) {
                                if (tempLoser2.isBiddingModeS2s()) {
                                    tempLoser2.biddingECPMLoss(successHeadLoader);
                                } else if (tempLoser2.mHasLoadResult && tempLoser2.loadSucceed) {
                                    tempLoser2.biddingECPMLoss(successHeadLoader);
                                }
                            }
                            tempLoser2 = tempLoser2.getNextLoader();
                        }
                        controller.hasPendingLoad = false;
                        controller.notifyResult(successHeadLoader);
                        AdLogFormatter.logMessage(new StringBuilder(), controller.logPrefix, "", controller.logTag);
                        controller.hasCalledStart = true;
                    }
                }
            }
            AdLoader loader = null;
            // Only the head's succeeded loader is considered, and only after hasSucceed. Otherwise
            // loader stays null and the instanceof test below fails.
            if (controller.isOneRoundMode) {
                if (controller.hasSucceed) {
                    loader = controller.head != null ? controller.head.getSucceedLoaderConsiderS2S() : null;
                }
                // an S2S bidding winner that has not loaded yet is started and awaited
                if ((loader instanceof BiddingAdLoader) && loader.isBiddingMode() && loader.isBiddingModeS2s() && !loader.loadSucceed) {
                    // Storing the winner as currentLoader lets the cast below and the
                    // ReportTaskRunnable, posted for after loadTime, act on the same loader.
                    // Returning skips the loaded notification.
                    controller.currentLoader = loader;
                    controller.hasBiddingResult = true;
                    controller.mainHandler.postDelayed(new ReportTaskRunnable(controller), controller.loadTime);
                    ((BiddingAdLoader) controller.currentLoader).onAdStart();
                    return;
                }
            }
            // Normal finish: a bidding or multilevel loader triggers the switch callback against
            // the switch target. The unit request is then reported, the shared pool may replace
            // the loader, and the loaded notice goes to the UI thread.
            AdLoader loader2 = controller.getLoader();
            if (loader2 != null && (loader2.isBiddingMode() || loader2.isMultilevelMode())) {
                controller.onLoaderSwitch(loader2, controller.switchTargetLoader);
            }
            controller.reportUnitRequest();
            controller.tryUseSharePoolAd(loader2);
            LogUtils.logi(controller.logTag, controller.logPrefix + StringDecoder.decode(""), false);
            ThreadUtils.runInUIThread(new AdLoadedNotifier3(controller));
            // Marking the round settled sends any later run to the cache-switching branch at the
            // top.
            controller.hasBiddingResult = true;
            if (controller.adWorker != null) {
                controller.adWorker.refreshCacheToAdCachePool(controller.cacheKey);
            }
        } else {
            // The round is still in progress: only a log line is written and no flag changes.
            AdLogFormatter.logFormatted(new StringBuilder(), controller.logPrefix, "", controller.logTag, false);
        }
    }
}
