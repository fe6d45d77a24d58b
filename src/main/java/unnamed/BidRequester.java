/*
 * Ad loader that bids through a server (S2S). On a winning bid it keeps the win notice URL,
 * applies the price and both notice URLs, and then starts the ad load. BidListener instances carry
 * a reference back to the requester, which BidFailRunnable uses to reach isTimeOut and loadNext.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 向服务端请求竞价（S2S）的广告加载器：拿到出价后记下竞胜/竞败上报地址并开始加载广告
 */
public abstract class BidRequester extends BiddingAdLoader {

    /**
     * 竞胜上报地址
     */
    public String winNoticeUrl;

    public BidRequester(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener adListener, AdWorkerParams adWorkerParams, String logTag) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, logTag);
    }

    /**
     * 竞价成功
     *
     * @param token      竞价凭证，加载广告时带上
     * @param ecpm       出价（元）
     * @param noticeUrl  竞胜上报地址
     * @param lossUrl    竞败上报地址
     */
    public void onBidSuccess(String token, Double ecpm, String noticeUrl, String lossUrl) {
        // The win URL is kept on the loader before the price is applied, so it is already set when
        // the load begins.
        winNoticeUrl = noticeUrl;
        applyS2sBidPrice(token, ecpm, noticeUrl, lossUrl);
        // Loading begins only after the bid price has been applied.
        onAdStart();
    }

    /**
     * 竞价请求的回调，持有发起竞价的加载器
     */
    public abstract static class BidListener implements ICommonRequestListener {

        /**
         * Reached through listener.requester from BidFailRunnable, and used by BidSuccessListener
         * to choose BidResponse parsing.
         */
        public final BidRequester requester;

        public BidListener(BidRequester requester) {
            this.requester = requester;
        }
    }
}
