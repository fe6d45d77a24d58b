/*
 * Adds server-to-server bidding to the ad loader: applyS2sBidPrice stores the S2S bid and makes it
 * this source's eCPM, and the outcome later arrives as a win or loss call. In bidding mode each
 * outcome call swaps the win and loss mode flags and records the rival loader. It then computes a
 * settlement eCPM in cents using the winPrice or lossPrice markup from the shared AdConfigManager2
 * singleton, logs it and calls the subclass's report hook. Subclasses supply that reporting and
 * the load timer that onAdStart starts.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @desc: S2S竞价广告加载器
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * s2s竞价参数
     */
    public String s2sToken;
    public String s2sRequestId;
    public Double s2sPrice;
    /**
     * Holds the lossNoticeUrl argument of applyS2sBidPrice, and s2sToken holds winNoticeUrl.
     */
    public String s2sSource;

    //赢 了哪个广告加载器
    public AdLoader winLoader;
    //输 给哪个广告加载器
    public AdLoader biddingLoader;
    // 竞胜后的ecpm，单位分
    public int finalEcpm;
    // 竞败后的ecpm，单位分
    public int lossEcpm;

    public BiddingAdLoader(Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener,
            AdWorkerParams adWorkParams,
            String logTag) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, logTag);

    }

    /**
     * @desc 竞价失败：记录竞胜方，按竞胜方的ecpm计算竞败价格
     */
    @Override
    public void biddingECPMLoss(AdLoader adLoader) {
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode()) {
            // 标记竞败，清除竞胜标记
            addLoadMode(8);
            // Each outcome method adds its own flag and removes the other one, so the loader
            // carries only the latest outcome.
            removeLoadMode(4);
            biddingLoader = adLoader;

            // 竞胜渠道的eCPM
            double displayECPM = adLoader.getEcpmByProperty();
            AdConfigManager2 instance = AdConfigManager2.Holder.instance;
            // The markup defaults to 1 the first time it is needed, and because it is stored on
            // the shared singleton that default stays for all later calls.
            if (instance.lossPrice == null) {
                instance.lossPrice = BigDecimal.valueOf(1L);
            }
            BigDecimal lossPrice = instance.lossPrice;
            // The winner's eCPM plus the markup is truncated to a whole number before it is scaled
            // by 100: a winner at 12.34 with markup 1 gives 13.34, then 13, then a lossEcpm of
            // 1300.
            lossEcpm = BigDecimal.valueOf(displayECPM).add(lossPrice).setScale(0, RoundingMode.DOWN)
                    .multiply(BigDecimal.valueOf(100)).intValue();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + biddingLoader
                    .getEcpmByProperty()
                    + StringDecoder.decode("") + lossEcpm +
                    StringDecoder.decode(""));
            LogUtils.logd(AD_LOG_TAG,
                    StringDecoder.decode("") + getSource().getSourceType()
                            + StringDecoder.decode("") + lossEcpm +
                            StringDecoder.decode(""));
            // The hook runs after lossEcpm has been set, and the failure stat is recorded last.
            reportLossStat();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            StringBuilderHelper.append(builder, positionId, "");
            LogUtils.logd(AD_LOG_TAG, builder.append(lossEcpm).toString());
            loadFailStat(StringDecoder.decode(""));
        }
    }


    /**
     * @desc 竞价成功：记录被击败的广告加载器，按二价计算竞胜价格
     */
    @Override
    public void biddingECPMWin(AdLoader adLoader) {
        super.biddingECPMWin(adLoader);
        if (isBiddingMode()) {
            // 标记竞胜，清除竞败标记
            addLoadMode(4);
            removeLoadMode(8);
            // winLoader is the argument itself, so the second price below falls back to this
            // loader's own eCPM only when a null loader is passed.
            winLoader = adLoader;
            AdConfigManager2 instance = AdConfigManager2.Holder.instance;
            if (instance.winPrice == null) {
                instance.winPrice = BigDecimal.valueOf(1L);
            }
            BigDecimal winPrice = instance.winPrice;
            // 随机 1~5 的整数，按分扣减
            double increment = Math.floor(1 + Math.random() * 5);
            // 二价
            double secondPrice = winLoader != null
                    ? winLoader.getEcpmByProperty() : getEcpmByProperty();
            // The result is 1 to 5 cents under this loader's own bid, capped at the rival's eCPM
            // plus winPrice: own 10.00, rival 8.00, markup 1 and increment 3 give min(9.97, 9.00)
            // = 9.00, so finalEcpm is 900.
            double finalPrice =
                    Math.min(getEcpmByProperty() - increment * 0.01, winPrice.doubleValue()
                            + secondPrice);
            // BigDecimal.valueOf uses the double's decimal string, so a two-place price scales to
            // an exact number of cents; intValue drops any further fraction.
            finalEcpm = BigDecimal.valueOf(finalPrice)
                    .multiply(BigDecimal.valueOf(100)).intValue();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType()
                    + StringDecoder.decode("") + finalEcpm +
                    StringDecoder.decode(""));
            reportWinStat();
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(getSource().getSourceType());
            builder.append(StringDecoder.decode(""));
            StringBuilderHelper.append(builder, positionId, "");
            LogUtils.logd(AD_LOG_TAG, builder.append(finalEcpm).toString());
        }
    }

    /**
     * Logs the source type and position, then starts the base elapsed-time count and then the
     * subclass's load timer.
     */
    public void onAdStart() {
        LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") +
                getSource().getSourceType() + StringDecoder.decode("") +
                positionId + StringDecoder.decode(""));
        startCountTime();
        startLoadTimer();
    }

    /**
     * 设置S2S竞价得到的价格及相关参数
     *
     * @param requestId
     * @param price
     * @param winNoticeUrl  竞胜上报地址
     * @param lossNoticeUrl 竞败上报地址
     */
    public void applyS2sBidPrice(String requestId, Double price, String winNoticeUrl, String lossNoticeUrl) {
        s2sRequestId = requestId;
        s2sPrice = price;
        s2sToken = winNoticeUrl;
        s2sSource = lossNoticeUrl;
        setCurADSourceEcpmPrice(price);
        // 重置加载超时定时器
        resetLoadAdTimeOutHandler();
        biddingS2SGetPriceSuccess();
    }

    @Override
    public boolean isBiddingModeS2s() {
        // Always true, so every subclass counts as an S2S bidder unless it overrides this.
        return true;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    /**
     * 竞胜上报
     */
    public abstract void reportWinStat();

    /**
     * 竞败上报
     */
    public abstract void reportLossStat();

    public abstract void startLoadTimer();
}
