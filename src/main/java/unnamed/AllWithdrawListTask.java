/*
 * Runnable that, when run, asks the provider's withdraw network controller for the full withdraw
 * page of the given mid. CoinInfoResponseListener wraps the success path and CoinErrorListener the
 * failure path.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.support.functions.coin.CoinProvider;

/**
 * 请求全部提现选项
 */
public final class AllWithdrawListTask implements Runnable {
    public final CoinProvider provider;
    public final String mid;
    public final CallBackErrorListener errorListener;
    public final CallBackListener listener;

    public AllWithdrawListTask(CoinProvider provider, String mid, CallBackErrorListener errorListener, CallBackListener listener) {
        this.provider = provider;
        this.mid = mid;
        this.errorListener = errorListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Both wrappers get the provider and the caller's error listener. Only the success wrapper
        // also gets the success listener.
        provider.withdrawNetController.pointsAllWithdrawPage(mid, new CoinInfoResponseListener(provider, errorListener, listener),
                new CoinErrorListener(provider, errorListener));
    }
}
