/*
 * Merges concurrent ad loads that share a virtual ad position id, so only one worker actually
 * requests an ad. The first AdWorker registered for an id becomes the leader: it gets a listener
 * and goes first in that id's list, and later workers queue behind it as followers. When the
 * leader's load ends, takeWaitingRequests drops the leader and returns the followers. On success
 * each follower reuses the leader's loader, and on failure each gets the same error. The id's list
 * is then removed, so the next request starts a new round.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringDecoder;

public class VAdRequestDispatchCenter {

    /**
     * CopyOnWriteArrayList lets callbacks iterate over a snapshot of followers while other threads
     * append to the same list.
     */
    public final Map<String, CopyOnWriteArrayList<PendingRequest>> requestsByPosId
            = new ConcurrentHashMap<>();


    /**
     * Entries are equal when their workers are equal, so contains and remove can find an entry
     * through a fresh wrapper around the same worker; worker must be non-null.
     */
    public static class PendingRequest {
        public AdWorker worker;



        /**
         * True only on the entry whose worker started the load for its id.
         */
        public boolean isLeader = false;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                return false;
            }
            return worker.equals(((PendingRequest) o).worker);
        }

        @Override
        public int hashCode() {
            return worker.hashCode();
        }
    }

    /**
     * Keeps the worker so the anonymous callbacks below can reach it as mAdWorker.
     */
    public static class AdListener extends SimpleAdListener {

        public final AdWorker mAdWorker;

        public AdListener(AdWorker adWorker) {
            mAdWorker = adWorker;
        }
    }

    /**
     * The single instance is created when Holder is first used, and class initialization makes
     * that thread-safe.
     */
    public static class Holder {
        public static final VAdRequestDispatchCenter INSTANCE = new VAdRequestDispatchCenter();
    }

    /**
     * Returns true only when the worker was queued as a follower and should wait. false means it
     * should load itself as leader, the id was empty, or the worker or an equal leader is already
     * registered.
     */
    public boolean addRequest(String vAdPosId, AdWorker adWorker) {
        if (TextUtils.isEmpty(vAdPosId)) {
            return false;
        }

        CopyOnWriteArrayList<PendingRequest> pendingRequests;

        if (requestsByPosId.containsKey(vAdPosId)) {
            pendingRequests = requestsByPosId.get(vAdPosId);
            if (pendingRequests == null) {
                pendingRequests = new CopyOnWriteArrayList<>();
            }
        } else {
            pendingRequests = new CopyOnWriteArrayList<>();
            requestsByPosId.put(vAdPosId, pendingRequests);
        }

        PendingRequest pendingRequest = new PendingRequest();
        pendingRequest.worker = adWorker;

        //发现没人引领请求，我作为领头羊去请求广告
        if (pendingRequests.isEmpty()) {//引领者
            AdListener adListener = new AdListener(adWorker) {
                @Override
                public void onAdLoaded() {


                    // The leader is removed here, so the list holds only followers; null means the
                    // id was already cleared or had no entries.
                    List<PendingRequest> copiedRequests = takeWaitingRequests(mAdWorker);
                    if (copiedRequests == null) {
                        return;
                    }

                    //复用已加载的广告
                    AdLoader loaderInfo = mAdWorker.getSucceedLoader();
                    if (loaderInfo != null) {
                        loaderInfo.setVADPosIdRequest();

                        for (PendingRequest copiedRequest : copiedRequests) {
                            // The loader's cache quote count rises by one per follower; with three
                            // followers it rises by three before each worker gets the loader.
                            loaderInfo.addCacheQuoteCount();
                            AdWorker worker = copiedRequest.worker;
                            worker.loadVAdPosIdRequest(loaderInfo);
                        }
                        requestsByPosId.remove(mAdWorker.getVAdPosId());
                    } else { //我这里出现错误，通知后来者
                        // A success callback without a loader is turned into a failure, so
                        // followers are not left waiting.
                        onAdFailed(StringDecoder.decode(""));
                    }
                }

                @Override
                public void onAdFailed(String errorCode) {
                    List<PendingRequest> copiedRequests = takeWaitingRequests(mAdWorker);
                    if (copiedRequests == null) {
                        return;
                    }
                    for (PendingRequest copiedRequest : copiedRequests) {
                        copiedRequest.worker.getADListener().onAdFailed(errorCode);
                    }
                    //移除该广告位的等待列表
                    requestsByPosId.remove(mAdWorker.getVAdPosId());
                }
            };
            adWorker.adListeners.add(adListener);
            // The worker is marked as the host request before its entry joins the list.
            adWorker.setLoadVAdPosIdHostRequest();

            pendingRequest.isLeader = true;
            pendingRequests.add(pendingRequest);
            // false tells the caller to go ahead and load normally.
            return false;
        } else {
            //发现有人发起了请求，我作为跟随者，干等着
            //看看这个请求在队列里面有没有？有就算了，只允许一个
            if (pendingRequests.contains(pendingRequest)) { //判断一下是不是自己加进了当前引领者列表中
                PendingRequest existing
                        = pendingRequests.get(pendingRequests.indexOf(pendingRequest));
                if (existing.worker == adWorker) { //不能把自己加进自己的引领者列表中
                    return false;
                }

                if (existing.isLeader) { //引领者不能被添加
                    LogUtils.logd(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    return false;
                }

            }
            // A worker that equals an existing follower but is a different object is still
            // appended.
            pendingRequests.add(pendingRequest);
            return true;
        }
    }

    /**
     * 因为请求存放顺序是领头羊在最前面，后来者在后面，那么这个请求结束时取出所有等待者列表就好了
     */
    public final List<PendingRequest> takeWaitingRequests(AdWorker adWorker) {
        // Returns the live list, not a copy, so later adds for this id still show up in it until
        // the caller removes the map entry.
        String vAdPosId = adWorker.getVAdPosId();
        if (vAdPosId == null) {
            return null;
        }
        if (requestsByPosId.containsKey(vAdPosId)) {
            CopyOnWriteArrayList<PendingRequest> pendingRequests = requestsByPosId.get(vAdPosId);
            if (pendingRequests == null || pendingRequests.isEmpty()) {
                return null;
            }
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.worker = adWorker;
            //移除自己，剩下的就是要通知的等待者
            pendingRequests.remove(pendingRequest);

            return pendingRequests;
        }
        return null;
    }
}
