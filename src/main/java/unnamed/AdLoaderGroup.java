/*
 * Wraps one ad loader as a group that shows ads from a shared pool. A successful load sets
 * isFromSharePool and posts a success task to the UI thread; a failed load clears the flag and
 * posts a failure task. showAd, getLoader and isReady all depend on that flag, and while it is
 * false they offer nothing to show. A cache, VAdPosId or high-eCPM pool loader flagged
 * isHasTransferShow is swapped for a fresh cached loader at the head, and the call is repeated on
 * it.
 */
package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

public class AdLoaderGroup extends AdLoaderStratifyGroup {

    /**
     * Builds logPrefix from cachePoolKey, the session's source name, sourceType and a suffix that
     * differs in VAdPosId request mode. Every log line of this group starts with it, and adWorker
     * must already be set by the superclass, because it is read here.
     */
    public AdLoaderGroup(AdSession session) {
        super(session);

        String adCodeSuffix = StringDecoder.decode("");
        if (adWorker.isVAdPosIdRequestMode()) {
            adCodeSuffix = StringDecoder.decode("");
        }

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        AdLogUtils.appendPart(builder, cachePoolKey, "");
        AdLogUtils.appendPart(builder, session.sourceName, "");
        logPrefix = builder.append(sourceType).append(StringDecoder.decode("")).append(adCodeSuffix)
                .append(StringDecoder.decode("")).toString();
    }

    /**
     * 创建加载单元
     */
    public static AdLoaderGroup createGroup(AdSession session, AdLoader loader) {
        AdLoaderGroup adLoaderGroup = new AdLoaderGroup(session);

        // The single loader is both head and tail, so the group holds exactly one entry.
        adLoaderGroup.head = loader;
        adLoaderGroup.tail = loader;

        //有可能loader已经带有AdLoaderGroup属性了
        if (loader.getParentAdLoaderStratifyGroup() == null
                || !(loader.getParentAdLoaderStratifyGroup() instanceof AdLoaderGroup)) {
            // A loader whose parent is not an AdLoaderGroup is detached through removeLoader, set
            // again as head and tail, and given this group as its parent. A loader already owned
            // by an AdLoaderGroup keeps that parent and is only referenced here.
            adLoaderGroup.removeLoader(loader, true);
            adLoaderGroup.head = loader;
            adLoaderGroup.tail = loader;
            loader.setParentAdLoaderStratifyGroup(adLoaderGroup);
        }

        return adLoaderGroup;
    }


    @Override
    public void showAd(Activity activity, int tryCount) {
        AdLogUtils.formatLog(new StringBuilder(), logPrefix, "", logTag, false);
        // Only a group whose last load succeeded can show an ad; otherwise the listener, if any,
        // gets error -500.
        if (isFromSharePool) {
            //1.获取广告实体.
            AdLoader adLoader = getLoader();
            // No loader: VAdPosId mode with a listener reports 506; any other case reports -500,
            // and with a null listener only the log line remains.
            if (adLoader == null) {
                //广告打底流逻辑
                if (adWorker != null && adWorker.isVAdPosIdRequestMode() && adListener != null) {
                    adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                } else {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
                    ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdShowFailed(errorInfo);
                    }
                }
                return;
            }

            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
            // A loader that needs replacing is not shown again. A replacement comes from the
            // cache, and from the high-eCPM pool when the current loader came from there.
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + adLoader.getPositionId(), false);
                //可以直接从列表中获取
                AdLoader loaderFromList = getCache(adLoader.isHighEcpmPoolCache());
                if (loaderFromList != null) {
                    LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loaderFromList.getPositionId(), false);
                    // The replacement becomes the head and showAd recurses. The recursion ends
                    // when the new head needs no replacing or the cache is empty.
                    removeLoader(adLoader, true);
                    prependLoader(loaderFromList);
                    showAd(activity, tryCount);
                } else {
                    //广告打底
                    AdLogUtils.formatLog(new StringBuilder(), logPrefix, "", logTag, false);
                    // Cache empty: failure stats are recorded on the loader, and the listener gets
                    // 506 in VAdPosId mode or 503 otherwise.
                    if (adWorker != null && adWorker.isVAdPosIdRequestMode() && adListener != null) {
                        adLoader.showFailStat(StringDecoder.decode(""));
                        adListener.onAdShowFailed(new ErrorInfo(506, StringDecoder.decode("")));
                    } else {
                        adLoader.showFailStat(StringDecoder.decode(""));
                        ErrorInfo errorInfo = new ErrorInfo(503, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed(errorInfo);
                        }
                    }
                }
            } else {
                //2.访问广告实体类创建view.并展示.
                adLoader.toEntity(context, adWorker, workerParams, adCodeKey, adListener).show(activity, tryCount);
            }
        } else {
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));
            if (adListener != null) {
                adListener.onAdShowFailed(errorInfo);
            }
        }
    }


    @Override
    public AdLoader getLoader() {
        if (isFromSharePool) {
            // With a head, the result is whatever head.getSucceedLoader returns, which may be
            // null.
            if (head != null) return head.getSucceedLoader();

            // With no head, the non-high-eCPM cache is tried. A hit is prepended, and getLoader
            // runs again and now finds it as the head.
            AdLoader loaderFromList = getCache(false);
            if (loaderFromList != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loaderFromList.getPositionId(), false);
                prependLoader(loaderFromList);
                return getLoader();
            }
        }

        // Also reached when isFromSharePool is false, so a group with no successful load never
        // offers a loader.
        return null;
    }

    @Override
    public boolean isReady() {

        AdLoader adLoader = getLoader();
        if (adLoader == null) {
            return false;
        }

        // Follows showAd's replacement rule without showing anything. If the cache is empty, the
        // original loader still counts as ready.
        if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && adLoader.isHasTransferShow()) {

            //可以直接从列表中获取
            AdLoader loaderFromList = getCache(adLoader.isHighEcpmPoolCache());
            if (loaderFromList != null) {
                LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loaderFromList.getPositionId(), false);
                removeLoader(adLoader, true);
                prependLoader(loaderFromList);
                return isReady();
            }
        }
        return true;
    }


    @Override
    public void onLoaderFailed(AdLoader loader) {
        // Null loaders are ignored. All others take the same path as successes, and loadSucceed
        // decides the outcome.
        if (loader == null) return;
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), false);
        handleLoadResult(loader);
    }

    @Override
    public void loadNext() {
        if (isEmpty()) return;
        StringBuilder builder = new StringBuilder();
        AdLogUtils.appendPart(builder, logPrefix, "");
        LogUtils.logi(logTag, builder.append(head.getPositionId()).toString());
        // A LoadAdTask for this group is posted to the UI thread; an empty group posts nothing.
        ThreadUtils.runInUIThread(new LoadAdTask(this), false);
    }


    /**
     * The outcome depends on loader.loadSucceed, not on which callback called this method. The
     * flag set here gates showAd, getLoader and isReady.
     */
    public final void handleLoadResult(AdLoader loader) {
        if (isEmpty()) return;

        if (loader.loadSucceed) {
            //加载成功
            isFromSharePool = true;
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getPositionId(), false);
            LogUtils.logi(logTag, logPrefix + StringDecoder.decode(""), false);
            ThreadUtils.runInUIThread(new ShowSuccessTask(this));
        } else {
            isFromSharePool = false;
            ThreadUtils.runInUIThread(new AdFailureRunnable(this));
        }
    }


    @Override
    public void onLoaderSucceed(AdLoader loader) {
        LogUtils.logi(logTag, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), false);
        handleLoadResult(loader);
    }

}
