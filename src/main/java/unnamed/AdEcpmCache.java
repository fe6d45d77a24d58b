/*
 * Caches eCPM prices fetched from a remote config and answers price lookups for shown ads. A
 * refresh posts a request. Its response fills adPrices (per platform and ad unit) and
 * positionPrices (per position type) and is saved to MMKV. When a later request fails, the saved
 * response is replayed. findCachedPrice prefers the ad-unit price and falls back to the
 * position-type price. It also starts a new refresh once the day has changed and the noon window
 * has passed. One shared instance is reached through the holder classes, and the refreshing flag
 * stops refreshAdPrices from sending a second request while one is in flight.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.android.volley.DefaultRetryPolicy;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.device.Machine;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdEcpmCache implements AdDispatcher {
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    public static final String dateKey;
    public static final String cacheKey;

    static {
        StringDecoder.decode("");
        dateKey = StringDecoder.decode("");
        cacheKey = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Maps source type (ad platform) to ad unit id to eCPM as a decimal string. Only
     * handleResponse fills it, and findCachedPrice reads it.
     */
    public final Map<String, Map<String, String>> adPrices = new HashMap<>();
    /**
     * Maps position type to an eCPM string, used as the fallback when no ad-unit price matches.
     * Once an entry is present, later responses never replace it.
     */
    public final Map<Integer, String> positionPrices = new HashMap<>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    // Minute after 12 o'clock from which a new day's refresh starts, spread per device (12..21)
    public final int refreshMinute;
    /**
     * Stays -1 until the first successful fetch. After that it holds 0 or the success time in
     * millis, and any value other than -1 lets findCachedPrice check whether the day has changed.
     */
    public long lastRefreshTime = -1;
    /**
     * refreshAdPrices sets this with compareAndSet, and every completion path of the fetch
     * listener clears it.
     */
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Restored from the persisted EcpmCacheBean in the constructor, or zero when nothing is
     * stored.
     */
    public BigDecimal accumulativeEcpm;
    public BigDecimal accumulativeArpu;
    public String cacheDayArpu;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());

    /**
     * Shared MMKV store that holds the raw eCPM response JSON, the saved counter snapshot and the
     * date used by checkDailyReset.
     */
    public final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
    public int showCount = 0;

    public interface PriceCallback {
        void onPrice(BigDecimal aPrice);
    }

    /**
     * Initialization-on-demand holder: the instance, and with it the constructor's MMKV reads, is
     * created on the first access to INSTANCE. Holder and InstanceHolder both point to this same
     * object.
     */
    public static class SingletonHolder {
        public static final AdEcpmCache INSTANCE = new AdEcpmCache();
    }

    public static class Holder {
        public static final AdEcpmCache INSTANCE = SingletonHolder.INSTANCE;
    }

    public static class InstanceHolder {
        public static final AdEcpmCache INSTANCE = SingletonHolder.INSTANCE;
    }

    /** 当天累计的展示数与 ecpm，按天存储 */
    public static class DailyRecord {
        public int count;
        public String totalEcpm;
        public String reportValue;
        public String date;
    }

    /** DailyRecord 的存储键 */
    public static final String KEY_DAILY_RECORD = StringDecoder.decode("");

    /** 启动 SDK 时加载本地缓存的价格并刷新 */
    public static void init() {
        // On the first call, touching Holder.INSTANCE constructs the singleton. It then starts a
        // remote refresh unless one is already running.
        Holder.INSTANCE.refreshAdPrices();
    }

    private AdEcpmCache() {
        // Restores counters saved as an EcpmCacheBean JSON string. Both accumulated amounts must
        // be present and numeric, because BigDecimal's string constructor rejects null and
        // malformed text.
        String ecpmCacheData = store.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(ecpmCacheData)) {
            EcpmCacheBean b = JSON.parseObject(ecpmCacheData, EcpmCacheBean.class);
            if (b != null) {
                showCount = b.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(b.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(b.accumulativeArpu);
                cacheDayArpu = b.cacheDayArpu;
            }
        }
        // The zero defaults cover a missing entry, an empty string and JSON that parses to null.
        if (accumulativeEcpm == null) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (accumulativeArpu == null) {
            accumulativeArpu = new BigDecimal(0);
        }
        refreshMinute = Math.abs(Machine.getAndroidId(AdSdkCore.getAppContext()).hashCode() % 10) + 12;
    }

    public void refreshAdPrices() {
        // Only the caller that flips the flag from false to true sends the request; concurrent
        // callers return at once. The listener's onSuccess or onFail clears the flag again.
        if (refreshing.compareAndSet(false, true)) {
            fetchRemoteConfig(null);
        }
    }

    @Override
    public int getCode() {
        return 10;
    }

    @Override
    public void dispatch(LogCallback logCallback) {
    }

    @Override
    public void onAdShow(AdLoader adLoader, LogCallback logCallback) {
        // A null loader is ignored, so no price callback fires for it.
        if (adLoader == null) {
            return;
        }
        int positionType = adLoader.getPositionType();
        String sourceType = adLoader.getSource().getSourceType();
        String positionId = adLoader.getPositionId();
        double ecpm = adLoader.getEcpm();
        // The resolved price, whether from the loader, the cache or the remote config, goes to a
        // DailyTotalCallback built with this cache, the position id and the log callback.
        requestPrice(positionType, sourceType, positionId, ecpm, new DailyTotalCallback(this, positionId, logCallback));
    }

    public void requestPrice(int positionType, String sourceType, String positionId, double ecpm, PriceCallback callback) {
        // A nonzero loader eCPM skips the cache and is reported directly; only zero goes through
        // the cache. For example, ecpm 0 with no cached match fetches the config, looks up again
        // and reports 0 if there is still no match.
        if (ecpm == 0) {
            // refresh is false here, so empty caches do not start a background refresh; the
            // explicit fetch below fills them instead.
            BigDecimal cachedPrice = findCachedPrice(positionType, sourceType, positionId, false);
            if (cachedPrice != null) {
                callback.onPrice(cachedPrice);
                return;
            }
            // Calls fetchRemoteConfig directly rather than refreshAdPrices, so this fetch is sent
            // even while another refresh is in flight.
            fetchRemoteConfig(new ICommonRequestListener<Integer>() {
                @Override
                public void onSuccess(Integer integer) {
                    // Both a network success and the saved-JSON fallback in onFail end here, so
                    // this second lookup sees whatever handleResponse stored.
                    BigDecimal cachedPrice2 = findCachedPrice(positionType, sourceType, positionId, false);
                    if (cachedPrice2 != null) {
                        callback.onPrice(cachedPrice2);
                    } else {
                        callback.onPrice(BigDecimal.valueOf(0));
                    }
                }

                @Override
                public void onFail(String str) {
                    // Reached when neither the network nor MMKV gave a response. The caller still
                    // gets a price: zero.
                    callback.onPrice(BigDecimal.valueOf(0));
                }
            });
            return;
        }
        callback.onPrice(BigDecimal.valueOf(ecpm));
    }

    public final void fetchRemoteConfig(ICommonRequestListener<Integer> callback) {
        AdConfigManager configManager = AdConfigManager.getInstance(AdSdkCore.getAppContext());
        ICommonRequestListener<EcpmResponse> listener = new ICommonRequestListener<EcpmResponse>() {

            // Merges one response into the two price maps and reports the outcome to the optional
            // callback. A null response counts as failure.
            private void handleResponse(EcpmResponse response) {
                if (response == null) {
                    if (callback != null) {
                        callback.onFail(StringDecoder.decode(""));
                    }
                    return;
                }
                List<EcpmResponse.AdIdEcpmItem> ecpmList = response.adIdEcpmList;
                if (ecpmList != null) {
                    // The skip-list set iterates in natural order and keeps one item among items
                    // that compare equal, so the items must be Comparable.
                    ConcurrentSkipListSet<EcpmResponse.AdIdEcpmItem> set = new ConcurrentSkipListSet<>(ecpmList);
                    for (EcpmResponse.AdIdEcpmItem adPrice : set) {
                        if (adPrice == null) {
                            continue;
                        }
                        String adPlatform = adPrice.adPlatform;
                        if (adPlatform == null) {
                            continue;
                        }
                        Map<String, String> prices;
                        // Whichever branch runs, the put below writes every item, so a later item
                        // for the same platform and ad unit replaces the earlier price. A platform
                        // mapped to null gets a fresh map.
                        if (adPrices.containsKey(adPlatform)) {
                            prices = adPrices.get(adPlatform);
                            if (prices == null) {
                                prices = new HashMap<>();
                                adPrices.put(adPlatform, prices);
                            }
                            if (!prices.containsKey(adPrice.adUnitId)) {
                                prices.put(adPrice.adUnitId, adPrice.ecpm);
                            }
                        } else {
                            prices = new HashMap<>();
                            adPrices.put(adPlatform, prices);
                        }
                        prices.put(adPrice.adUnitId, adPrice.ecpm);
                    }
                }

                List<EcpmResponse.SeriesEcpmItem> typeLists = response.seriesEcpmList;
                if (typeLists != null) {
                    for (EcpmResponse.SeriesEcpmItem pricePosition : new ConcurrentSkipListSet<>(typeLists)) {
                        // Unlike ad-unit prices, a position type keeps its first price: later
                        // items and later refreshes do not overwrite it.
                        if (!positionPrices.containsKey(pricePosition.adType)) {
                            positionPrices.put(pricePosition.adType, pricePosition.ecpm);
                        }
                    }
                }
                if (callback != null) {
                    // The integer is only a completion signal. requestPrice's listener ignores it
                    // and does its own lookup.
                    callback.onSuccess(200);
                }
            }

            @Override
            public void onSuccess(EcpmResponse ecpm) {
                handleResponse(ecpm);
                // Saves the raw response so that onFail can replay it when a later request fails.
                store.putString(StringDecoder.decode(""), JSON.toJSONString(ecpm));
                // lastRefreshTime becomes the current time only when both the hour and the minute
                // are at least 12. For example, a success at 13:05 leaves it at 0, which is never
                // the same day as now, so the next lookup after noon refreshes again.
                lastRefreshTime = 0;
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12
                        && Calendar.getInstance().get(Calendar.MINUTE) >= 12) {
                    lastRefreshTime = System.currentTimeMillis();
                }
                refreshing.set(false);
            }

            @Override
            public void onFail(String str) {
                // Falls back to the last saved response. If it parses, the prices are rebuilt from
                // it and the caller's onSuccess fires as if the request had succeeded.
                String ecpmCacheData = store.getString(StringDecoder.decode(""), null);
                if (!TextUtils.isEmpty(ecpmCacheData)) {
                    EcpmResponse s = JSON.parseObject(ecpmCacheData, EcpmResponse.class);
                    if (s != null) {
                        handleResponse(s);
                        refreshing.set(false);
                        return;
                    }
                }
                // With nothing saved, handleResponse(null) reports failure to the caller.
                handleResponse(null);
                refreshing.set(false);
            }
        };
        NetUrlController netController = configManager.urlController;
        EcpmSuccessListener successListener = new EcpmSuccessListener(listener);
        EcpmFailListener failListener = new EcpmFailListener(listener);
        // Throws NullPointerException before any request is sent when the config manager has no
        // url controller.
        Objects.requireNonNull(netController);
        // The request uses a 30-second timeout, 3 retries and a backoff multiplier of 1.0, so
        // every attempt keeps the same 30-second timeout.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""),
                StringDecoder.decode(""));
        ((SecurityNetRequest) SecurityNetRequest.requestBuilder(AdSdkCore.getAppContext()).Url(url)
                .Success(successListener).Fail(failListener).Method(1)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build()).request();
    }

    /**
     * Returns the ad-unit price for sourceType and positionCodeId, else the price for the position
     * type, else null. new BigDecimal throws if a stored price string is not numeric.
     */
    public final BigDecimal findCachedPrice(int position, String sourceType, String positionCodeId, boolean refresh) {
        BigDecimal price = null;
        // When refresh is set and both maps are empty, a fetch starts and null is returned at
        // once, because the asynchronous response cannot be awaited here.
        if (refresh && adPrices.isEmpty() && positionPrices.isEmpty()) {
            refreshAdPrices();
            return null;
        }

        // Day-change rule: before 12:00 nothing happens, from 13:00 a refresh starts, and during
        // the 12 o'clock hour a refresh starts only at or after refreshMinute. With refreshMinute
        // 15, for example, 12:10 waits and 12:16 refreshes. The refresh is asynchronous, so this
        // lookup still reads the current maps.
        if (lastRefreshTime != -1 && !TimeCompat.isSameDay(lastRefreshTime, System.currentTimeMillis())) {
            int todayHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (todayHours >= 12) {
                if (todayHours > 12) {
                    refreshAdPrices();
                } else {
                    int todayMinute = Calendar.getInstance().get(Calendar.MINUTE);
                    if (todayMinute >= this.refreshMinute) {
                        refreshAdPrices();
                    }
                }
            }
        }

        if (!adPrices.isEmpty() && adPrices.containsKey(sourceType)) {
            Map<String, String> p = adPrices.get(sourceType);
            if (p != null) {
                String s = p.get(positionCodeId);
                if (s != null) {
                    price = new BigDecimal(s);
                }
            }
        }

        // The position-type price is used only when no ad-unit price matched.
        if (price == null && !positionPrices.isEmpty() && positionPrices.containsKey(position)) {
            String ecpm = positionPrices.get(position);
            if (ecpm != null) {
                price = new BigDecimal(ecpm);
            }
        }
        return price;
    }

    /**
     * Returns true when the stored date equals today's formatted date. On the first call, when no
     * date is stored yet, it saves today and returns true.
     */
    public final boolean checkDailyReset() {
        String lastDate = store.getString(dateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            store.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        }
        return lastDate.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * Counter snapshot read by the constructor. The JSONField names fix the keys in the stored
     * JSON, and the amounts are strings so they convert to BigDecimal without floating-point loss.
     */
    public static class EcpmCacheBean {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
    }
}
