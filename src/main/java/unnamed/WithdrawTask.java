/*
 * Runnable that carries one withdraw request and decides, when run, how to send it. If the user
 * service reports bound WeChat info, it applies the withdraw through the provider's withdraw net
 * controller, wrapping the success and error callbacks in CoinResponseListener and
 * CoinErrorListener. Otherwise it starts a WeChat login through AdSdkCore and passes the provider,
 * id, channel and both callbacks to a WxWithdrawLoginCallback.
 */
package unnamed;

import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.WxWithdrawLoginCallback;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.Objects;

public final class WithdrawTask implements Runnable {
    public final CallBackErrorListener errorListener;
    public final CoinProvider provider;
    public final CallBackListener successListener;
    public final String withdrawChannel;
    public final String withdrawId;

    @Override // java.lang.Runnable
    public final void run() {
        CoinProvider coinProvider = this.provider;
        String str = this.withdrawId;
        String str2 = this.withdrawChannel;
        CallBackListener callBackListener = this.successListener;
        CallBackErrorListener callBackErrorListener = this.errorListener;
        // A null provider throws here, before the user service is queried.
        Objects.requireNonNull(coinProvider);
        // Binding is checked at run time, not at construction, so it reflects the state when the
        // task executes.
        if (((IUserService) ModuleService.getService(IUserService.class)).hasBindWxInfo()) {
            coinProvider.withdrawNetController.withdrawApplyWithdrawId(str, str2, new CoinResponseListener(coinProvider, callBackErrorListener, callBackListener), new CoinErrorListener(coinProvider, callBackErrorListener));
            return;
        }
        AdSdkCore.loginWeChat(AdSdkCore.getAppContext(), new WxWithdrawLoginCallback(coinProvider, str, str2, callBackListener, callBackErrorListener));
    }

    /**
     * Values are only stored; nothing is checked until run.
     */
    public WithdrawTask(CoinProvider coinProvider, String str, String str2, CallBackListener callBackListener, CallBackErrorListener callBackErrorListener) {
        this.provider = coinProvider;
        this.withdrawId = str;
        this.withdrawChannel = str2;
        this.successListener = callBackListener;
        this.errorListener = callBackErrorListener;
    }
}
