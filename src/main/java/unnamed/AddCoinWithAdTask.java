/*
 * Runnable that, when run, adds coins for an account together with the details of the ad that was
 * watched: ad id, true eCPM, sign, source id, sAdid and param1. Success goes through a
 * CoinInfoListener wrapper and failure through a CoinErrorListener wrapper, both built with the
 * provider. Every value is fixed at construction, and the request is sent only when run() is
 * called.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 看广告后增加金币，带上广告的信息
 */
public final class AddCoinWithAdTask implements Runnable {
    public final CoinProvider provider;
    public final String accountId;
    public final int type;
    public final Double coin;
    public final String adId;
    public final double trueEcpm;
    public final String sign;
    public final String param1;
    public final String sourceId;
    public final String sAdid;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public AddCoinWithAdTask(CoinProvider provider, String accountId, int type, Double coin, String adId, double trueEcpm, String sign, String param1, String sourceId, String sAdid, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.accountId = accountId;
        this.type = type;
        this.coin = coin;
        this.adId = adId;
        this.trueEcpm = trueEcpm;
        this.sign = sign;
        this.param1 = param1;
        this.sourceId = sourceId;
        this.sAdid = sAdid;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The controller takes its arguments in a different order from the constructor: sourceId
        // comes before sign, and param1 comes last, after sAdid. Keep this mapping in mind when
        // either signature changes.
        provider.coinNetController.addCoin(accountId, type, coin, adId, trueEcpm, sourceId, sign, sAdid, param1,
                new CoinInfoListener(provider, errorListener, listener), new CoinErrorListener(provider, errorListener));
    }
}
