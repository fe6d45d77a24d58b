/*
 * Runnable that, when run, asks the coin provider's network controller to add coins to an account.
 * The caller's listeners are wrapped so that success goes through CoinInfoListener and failure
 * through CoinErrorListener, and both wrappers also get the provider. All inputs are captured in
 * the constructor, and no request is sent until run() is called.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 增加金币
 */
public final class AddCoinTask implements Runnable {
    public final CoinProvider provider;
    public final String accountId;
    public final int type;
    public final Double coin;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public AddCoinTask(CoinProvider provider, String accountId, int type, Double coin, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.accountId = accountId;
        this.type = type;
        this.coin = coin;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Each run builds a fresh pair of wrapper listeners, so running the same task twice sends
        // two separate requests.
        provider.coinNetController.addCoin(accountId, type, coin, new CoinInfoListener(provider, errorListener, listener),
                new CoinErrorListener(provider, errorListener));
    }
}
