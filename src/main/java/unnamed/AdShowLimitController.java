/*
 * Tracks the count of shown ads plus accumulated ECPM and ARPU, restoring them from an MMKV store
 * when constructed. On each ad show it returns early for a user whose attribution time is more
 * than 24 hours old. Otherwise it asks AdEcpmCache for a price and passes an AmountUpdater, which
 * receives this controller, as the callback. getCode returns the fixed code 10029 and dispatch
 * does nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdShowLimitController implements AdDispatcher {
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 本地缓存：已经展示的广告数量
    public int showCount = 0;
    // 本地缓存：累计 ECPM
    public BigDecimal accumulatedEcpm;
    // 本地缓存：累计 ARPU
    public BigDecimal accumulatedArpu;

    public static final String TAG = StringDecoder.decode("");
    public static final String STORE_KEY = StringDecoder.decode("");

    public final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

    // 内部类：本地缓存的记录
    public static class AdShowLimitRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
    }

    public AdShowLimitController() {
        // 初始化本地记录
        // 从本地缓存取数据
        String cache = store.decodeString(StringDecoder.decode(""), null);
        // A missing or empty cache leaves showCount at 0 and both totals null until the checks
        // below.
        if (!TextUtils.isEmpty(cache)) {
            AdShowLimitRecord data = JSON.parseObject(cache, AdShowLimitRecord.class);
            if (data != null) {
                showCount = data.currentAdShowCount;
                accumulatedEcpm = new BigDecimal(data.accumulativeEcpm);
                accumulatedArpu = new BigDecimal(data.accumulativeArpu);
            }
        }

        // When no record was restored, both totals start at zero so later arithmetic never sees
        // null.
        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (accumulatedArpu == null) {
            accumulatedArpu = new BigDecimal(0);
        }
    }

    @Override
    public void onAdShow(AdLoader adLoader, AdDispatcher.LogCallback logMonitor) {
        final int positionType = adLoader.getPositionType();
        final String adSource = adLoader.getSource().getSourceType();
        final String adPosition = adLoader.getPositionId();
        final double ecpm = adLoader.getEcpm();

        IUserService userService = ModuleService.getService(IUserService.class);
        long currentTime = System.currentTimeMillis();
        if (userService != null) {
            long ttuTime = userService.getUserAttributionTime();
            // 默认一天（24小时）
            if ((currentTime - ttuTime) > 24 * 60 * 60 * 1000) {
                LogUtils.logd(TAG, StringDecoder.decode(""));
                return;
            }
        }
        // AmountUpdater receives this controller, the position id, the user service and the log
        // callback, so it can work with the stored totals once a price comes back.
        AdEcpmCache.InstanceHolder.INSTANCE.requestPrice(positionType, adSource, adPosition, ecpm, new AmountUpdater(AdShowLimitController.this, adPosition, userService, logMonitor));
    }

    @Override
    public int getCode() {
        return 10029;
    }

    @Override
    public void dispatch(AdDispatcher.LogCallback logMonitor) {
        // 销毁逻辑，不用
    }
}
