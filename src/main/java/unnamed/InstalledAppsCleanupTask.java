/*
 * Periodic pass over PersistentMapCache.entries, which map package names to AdClickRecord click
 * records. A record is dropped once it is at least three days old. It is also dropped, after its
 * install event is reported, once AppUtils reports that package as installed. Records for packages
 * still not installed are kept. The pruned map is then saved on a background executor, and while
 * records remain, the cache's saveThread handler is rearmed to run its saveTask again a minute
 * later. An empty map only logs and returns, so no save or further check is scheduled.
 */
package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstalledAppsCleanupTask
        implements Runnable {

    public final PersistentMapCache owner;

    @Override
    public final void run() {
        PersistentMapCache cache = owner;
        if (cache.entries.isEmpty()) {
            LogUtils.logi(
                    PersistentMapCache.logTag,
                    StringDecoder.decode("")
            );
            return;
        }
        LogUtils.logi(
                PersistentMapCache.logTag,
                StringDecoder.decode("")
        );
        if (AdSdkCore.isDebugMode()) {
            LogUtils.logi(
                    PersistentMapCache.logTag,
                    StringDecoder.decode("")
                            + cache.entries
            );
        }
        Iterator<String> iterator =
                cache.entries.keySet().iterator();
        // Despite its name, this list gathers every key to drop: expired records as well as
        // packages now installed.
        List<String> installedPkgs = new ArrayList();
        while (iterator.hasNext()) {
            final String pkg = iterator.next();
            AdClickRecord clickRecord =
                    cache.entries.get(pkg);
            // A key mapped to null throws NullPointerException here and ends the whole pass.
            Objects.requireNonNull(clickRecord);
            boolean expired;

            // records older than three days are dropped
            if (System.currentTimeMillis()
                    - clickRecord.clickTime >= 259200000L) {
                expired = true;
            } else {
                expired = false;
            }

            // Expired records are dropped without checking installation or reporting any event.
            if (expired) {
                LogUtils.logi(
                        PersistentMapCache.logTag,
                        AdLogFormatter.newBuilder(pkg)
                                .append(StringDecoder.decode(""))
                                .toString()
                );
                installedPkgs.add(pkg);
            } else {
                if (AppUtils.isAppInstalled(pkg)) {
                    LogUtils.logi(
                            PersistentMapCache.logTag,
                            AdLogFormatter.newBuilder(pkg)
                                    .append(StringDecoder.decode(""))
                                    .toString()
                    );
                    AdClickRecord record =
                            cache.entries.get(pkg);
                    String extras = record.extraInfo;
                    // extraInfo is parsed as a JSON StatisticsAdBean; with no extras the record is
                    // still dropped, but no event is sent.
                    if (extras != null) {
                        StatisticsAdBean statisticsAdBean =
                                GsonUtils.fromJson(
                                        extras,
                                        StatisticsAdBean.class
                                );
                        // The bean is marked installed before the fields are copied, so the
                        // isInstall value put below is true.
                        statisticsAdBean.setInstall(true);
                        String statisticsTag = AdStatistics.logTag;
                        JSONObject eventParams =
                                new JSONObject();
                        // A JSONException stops this event before reportEvent is called, but the
                        // key is still queued for removal below.
                        try {
                            AdStatistics.fillAdFields(
                                    statisticsAdBean,
                                    eventParams
                            );
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
                            if (statisticsAdBean.getAdpoolAdposId() != null) {
                                eventParams.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
                            }
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.getAdClickTake());
                            eventParams.put(StringDecoder.decode(""), statisticsAdBean.isInstall());
                            if (statisticsAdBean.getEventDataJsonObject() != null) {
                                StatisticsDataAUtils.copyJson(
                                        statisticsAdBean.getEventDataJsonObject(),
                                        eventParams
                                );
                            }
                            AdStatistics.SingletonHolder.INSTANCE
                                    .reportEvent(StringDecoder.decode(""), eventParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    installedPkgs.add(pkg);
                } else {
                    // The app is neither expired nor installed, so the record stays in the map for
                    // the next pass.
                    LogUtils.logi(
                            PersistentMapCache.logTag,
                            AdLogFormatter.newBuilder(pkg)
                                    .append(StringDecoder.decode(""))
                                    .toString()
                    );
                }
            }
        }
        // Keys are removed only after the loop, because removing through the map while its key-set
        // iterator is live would break that iterator.
        Iterator<String> iter = installedPkgs.iterator();
        while (iter.hasNext()) {
            String pkgToRemove = iter.next();
        cache.entries.remove(pkgToRemove);
        }
        // Saving runs on the shared cached executor, so it may finish after this method returns
        // and after the delayed check is posted.
        CommonCachedExecutors.getInstance().execute(
                new SaveJsonRunnable(cache)
        );
        if (!cache.entries.isEmpty()) {
            LogUtils.logi(
                    PersistentMapCache.logTag,
                    StringDecoder.decode("")
            );
            // check the remaining packages again in one minute
            PersistentMapCache.SaveThread saveThread = cache.saveThread;
            // Clearing every pending callback and message on this handler first keeps repeated
            // passes from stacking delayed runs.
            saveThread.handler.removeCallbacksAndMessages(null);
            saveThread.handler.postDelayed(
                    saveThread.saveTask,
                    60000L
            );
        } else {
            LogUtils.logi(
                    PersistentMapCache.logTag,
                    StringDecoder.decode("")
            );
        }
    }

    public InstalledAppsCleanupTask(PersistentMapCache owner) {
        this.owner = owner;
    }
}
