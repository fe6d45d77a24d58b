/*
 * Applies a bid result to an ad wrapper. A result with both adm and price set starts the load at
 * the converted price; any other result, including a price that does not parse, goes to
 * LoadTimeoutTask with the result's status code and reason.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * 处理竞价结果：有出价则记下出价和上报地址并开始加载广告，否则加载下一个广告源
 */
public final class BidResultTask implements Runnable {

    public final BaseAdWrapper adWrapper;
    public final BidResultBean result;

    public BidResultTask(BaseAdWrapper adWrapper, BidResultBean result) {
        this.adWrapper = adWrapper;
        this.result = result;
    }

    @Override
    public final void run() {
        // A wrapper that has already timed out ignores the late result.
        if (adWrapper.isTimeOut) {
            return;
        }
        if (result != null && !TextUtils.isEmpty(result.adm) && !TextUtils.isEmpty(result.price)) {
            try {
                // The price is divided by 100, so a price of "1250" becomes an ecpm of 12.5.
                Double ecpm = Double.parseDouble(result.price) / 100.0D;
                adWrapper.bidId = result.adm;
                // Both notice URL fields are sent on as JSON strings made by fastjson.
                adWrapper.applyS2sBidPrice(result.adm, ecpm, JSON.toJSONString(result.win_notice_url),
                        JSON.toJSONString(result.loss_notice_url));
                adWrapper.onAdStart();
                return;
            } catch (NumberFormatException ignored) {
            }
        }
        String code = result != null ? result.status_code : null;
        String reason = result != null ? result.reason : null;
        // A null result passes null for both the code and the reason.
        new LoadTimeoutTask(adWrapper, code, reason).run();
    }
}
