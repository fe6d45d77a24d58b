/*
 * Runnable that asks the coin provider's net controller for an account's coin details, wrapping
 * the caller's callbacks.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 请求用户金币明细
 */
public final class UserCoinDetailTask implements Runnable {
    public final CoinProvider provider;
    public final String accountId;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public UserCoinDetailTask(CoinProvider provider, String accountId, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.accountId = accountId;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Success goes through a CoinInfoResponseListener and failure through a CoinErrorListener,
        // both built from the provider and the caller's callbacks. The request is sent from
        // whichever thread runs this task.
        provider.coinNetController.getUserCoinDetailInfo(accountId, new CoinInfoResponseListener(provider, errorListener, listener),
                new CoinErrorListener(provider, errorListener));
    }
}
