package unnamed;

import android.app.Activity;
import android.app.Application;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.WxApplyLoginCallback;
import com.xm.ark.support.functions.coin.AliApplyLoginCallback;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import java.util.Objects;

/**
 * 运行回调:
 * 1、判断微信账号是否绑定(type 为 1)，已经绑定过，可以不用请求认证
 * 2、判断支付宝账号是否绑定(type 为 2)
 */
public final class CoinBindRunnable implements Runnable {
    public final CoinProvider provider;
    public final int type;
    public final String account;
    public final String token;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public CoinBindRunnable(CoinProvider provider, int type, String account, String token, CallBackListener listener, CallBackErrorListener errorListener) {
        this.provider = provider;
        this.type = type;
        this.account = account;
        this.token = token;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        CoinProvider provider = this.provider;
        int type = this.type;
        String account = this.account;
        String token = this.token;
        CallBackListener listener = this.listener;
        CallBackErrorListener errorListener = this.errorListener;
        Objects.requireNonNull(provider);
        IUserService userService = ModuleService.getService(IUserService.class);
        if (type == 1) {
            boolean hasBindWx = userService.hasBindWxInfo();
            if (hasBindWx) {
                provider.applyWithdraw(type, account, token, listener, errorListener);
            } else {
                AdSdkCore.loginWeChat(AdSdkCore.getAppContext(), new WxApplyLoginCallback(provider, type, account, token, listener, errorListener));
            }
        } else if (type == 2) {
            boolean hasBindAli = userService.hasBindAliInfo();
            if (hasBindAli) {
                provider.applyWithdraw(type, account, token, listener, errorListener);
            } else if (ActivityUtils.getTopActivity() == null) {
                //当前页面不存在直接回调错误
                provider.handleError(new VolleyError(StringDecoder.decode("")), errorListener);
            } else {
                Activity activity = ActivityUtils.getTopActivity();
                AliApplyLoginCallback aliListener = new AliApplyLoginCallback(provider, type, account, token, listener, errorListener);
                Application application = AdSdkCore.application;
                ModuleService.getService(IAliLoginService.class).callAliLoginAuthorize(activity,aliListener);
            }
        }
    }
}
