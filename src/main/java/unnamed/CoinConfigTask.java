/*
 * When run, requests the coin configuration for one id through the provider's network controller.
 * Nothing is sent until run is called.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinConfigErrorListener;
import com.xm.ark.support.functions.coin.CoinConfigResponseListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 请求一项金币配置
 */
public final class CoinConfigTask implements Runnable {
    public final CoinProvider provider;
    public final String id;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public CoinConfigTask(CoinProvider provider, String id, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.id = id;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The id is passed on unchanged. Success is routed to CoinConfigResponseListener with both
        // callbacks, and failure to CoinConfigErrorListener with only the error callback.
        provider.coinNetController.getCoinConfig(id, new CoinConfigResponseListener(provider, errorListener, listener),
                new CoinConfigErrorListener(provider, errorListener));
    }
}
