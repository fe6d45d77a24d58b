/*
 * When run, requests the coin configuration list through the provider's network controller. The
 * listeners it passes carry the provider and the caller's callbacks. Nothing is sent until run is
 * called.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinListErrorListener;
import com.xm.ark.support.functions.coin.CoinListResponseListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 请求金币配置列表
 */
public final class CoinConfigListTask implements Runnable {
    public final CoinProvider provider;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinConfigListTask(CoinProvider provider, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Success goes to CoinListResponseListener, which gets both callbacks. Failure goes to
        // CoinListErrorListener, which gets only the error callback.
        provider.coinNetController.getCoinConfigList(new CoinListResponseListener(provider, errorListener, listener),
                new CoinListErrorListener(provider, errorListener));
    }
}
