/*
 * Singleton entry point for the coin and withdrawal service. Each service method wraps its
 * arguments in a task and hands it to runWithLogin. runWithLogin runs the task at once when a user
 * id is known, and otherwise starts a login with callbacks that wrap the task. Both net
 * controllers are created once with the app context and shared by every task and login callback.
 * Results and errors go back through deliverResult and handleError, which post to the UI thread.
 */
package com.xm.ark.support.functions.coin;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import com.xm.ark.base.services.function.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AddCoinTask;
import unnamed.AddCoinWithAdTask;
import unnamed.AllWithdrawListTask;
import unnamed.AdSdkCore;
import unnamed.CoinBindRunnable;
import unnamed.CoinConfigListTask;
import unnamed.CoinConfigTask;
import unnamed.CoinErrorListener;
import unnamed.CoinResponseListener;
import unnamed.DeliverErrorTask;
import unnamed.DeliverResultTask;
import unnamed.GenerateCoinTask;
import unnamed.LoginFailureCallback;
import unnamed.LoginSuccessCallback;
import unnamed.StatisticsAdCache;
import unnamed.SubtractCoinTask;
import unnamed.UserCoinDetailTask;
import unnamed.UserCoinInfoTask;
import unnamed.WithdrawListTask;
import unnamed.WithdrawTask;

public class CoinProvider implements ICoinService {

    /**
     * Shared by every task built with this provider; the login callbacks in this package also
     * reach withdrawNetController directly.
     */
    public final CoinNetController coinNetController;
    public final WithdrawNetController withdrawNetController;

    public CoinProvider() {
        coinNetController = new CoinNetController(AdSdkCore.getAppContext());
        withdrawNetController = new WithdrawNetController(AdSdkCore.getAppContext());
    }


    /**
     * The instance lives in a nested holder class, so it is created when first requested; class
     * initialization in the JVM runs that creation once.
     */
    public static CoinProvider getInstance() {
        return InnerCoinProvider.instance;
    }

    @Override
    public void getUserCoinInfo(String accountId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        // The task receives this provider, so its network results can come back through
        // deliverResult and handleError.
        runWithLogin(new UserCoinInfoTask(CoinProvider.this, accountId, errorListener, listener));
    }

    /**
     * The result is typed Object and the listener is raw, so nothing checks that the result type
     * matches the listener's type parameter.
     */
    public final void deliverResult(final Object result, final CallBackListener listener) {
        ThreadUtils.runInUIThread(new DeliverResultTask(listener, result));
    }

    @Override
    public void getUserCoinDetailInfo(String accountId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runWithLogin(new UserCoinDetailTask(CoinProvider.this, accountId, errorListener, listener));
    }

    @Override
    public void getCoinConfig(String id, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        runWithLogin(new CoinConfigTask(CoinProvider.this, id, errorListener, listener));
    }

    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        runWithLogin(new CoinConfigListTask(CoinProvider.this, errorListener, listener));
    }

    @Override
    public void addCoin(
            String accountId,
            int type,
            Double coin,
            String adId,
            CallBackListener<OperateCoinInfo> listener,
            CallBackErrorListener errorListener
    ) {
        StatisticsAdCache adCache = StatisticsAdCache.getInstance();
        StatisticsAdBean bean;
        // TextUtils.isEmpty is true for both null and "", so bean stays null for either.
        if (TextUtils.isEmpty(adId)) {
            bean = null;
        } else {
            // An adId missing from the cache also leaves bean null.
            bean = adCache.adCache.get(adId);
        }
        // The plain task runs whenever there is no cached ad bean, which covers a null, empty or
        // unknown adId.
        if (adId == null || bean == null) {
            runWithLogin(new AddCoinTask(CoinProvider.this, accountId, type, coin, errorListener, listener));
        } else {
            final String sourceId = bean.getSourceId();
            final String sign = bean.getPlacementId();
            // The ad position type is sent as text; for example, 3 becomes "3".
            final String param1 = String.valueOf(bean.getAdPositionType());
            final double trueEcpm = bean.getTrueEcpm();
            final String sAdid = bean.getAdPosId();
            // The cached ad values travel with the task so the coin request can carry them.
            runWithLogin(new AddCoinWithAdTask(CoinProvider.this,
                    accountId, type, coin, adId, trueEcpm, sign, param1, sourceId, sAdid, errorListener, listener));
        }
    }

    @Override
    public void subtractCoin(String accountId, int type, Double coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        runWithLogin(new SubtractCoinTask(CoinProvider.this, accountId, type, coin, errorListener, listener));
    }

    @Override
    public void withdrawApplyWithdrawId(String mid, String apiOpenId, CallBackListener<CommonResp> listener, CallBackErrorListener errorListener) {
        runWithLogin(new WithdrawTask(CoinProvider.this, mid, apiOpenId, listener, errorListener));
    }

    /**
     * Called by the Ali and WeChat login callbacks once login succeeds. It skips runWithLogin and
     * calls the withdraw controller directly, wrapping the caller's listeners in adapters bound to
     * this provider.
     */
    public final void applyWithdraw(int type, String withdrawId, final String accountId, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        withdrawNetController.withdrawApplyWithdrawId(type, withdrawId, accountId, new CoinResponseListener(CoinProvider.this, errorListener, listener),
                new CoinErrorListener(CoinProvider.this, errorListener));
    }

    @Override
    public void withdrawApplyWithdrawId(final int type, final String withdrawId, final String accountId, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        // This overload of withdrawApplyWithdrawId takes a type and withdraw id, while the one
        // above takes an open id; both are guarded by runWithLogin.
        runWithLogin(new CoinBindRunnable(CoinProvider.this, type, withdrawId, accountId, listener, errorListener));
    }

    @Override
    public void generateCoin(final String accountId, int type, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        runWithLogin(new GenerateCoinTask(CoinProvider.this, accountId, type, errorListener, listener));
    }


    @Override
    public void getAllWithdrawList(final String mid, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runWithLogin(new AllWithdrawListTask(CoinProvider.this, mid, errorListener, listener));
    }

    @Override
    public void getWithdrawList(final String mid, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runWithLogin(new WithdrawListTask(CoinProvider.this, mid, errorListener, listener));
    }

    /**
     * Errors reach the caller's error listener through the UI thread, the same way results reach
     * it through deliverResult.
     */
    public final void handleError(VolleyError volleyError, final CallBackErrorListener callBackErrorListener) {
        ThreadUtils.runInUIThread(new DeliverErrorTask(callBackErrorListener, volleyError));
    }

    // Runs the task right away when a user is logged in, otherwise logs in first
    public final void runWithLogin(Runnable runnable) {
        IUserService userService = ModuleService.getService(IUserService.class);
        // If no IUserService is registered, the task is dropped without calling either listener.
        if (userService == null) {
            return;
        }

        WxUserLoginResult userLoginResult = userService.getWxUserInfo();
        // A null login result or a null user id both count as logged out; an empty user id string
        // counts as logged in.
        if (userLoginResult == null || userLoginResult.getUserId() == null) {
            // Both login outcomes receive the same task, so what happens on failure is decided by
            // LoginFailureCallback.
            userService.loginByAdHead(new LoginSuccessCallback(runnable), new LoginFailureCallback(runnable));
        } else {
            runnable.run();
        }
    }

    /**
     * Holder for the lazily created singleton returned by getInstance.
     */
    public static class InnerCoinProvider {
        public static final CoinProvider instance = new CoinProvider();
    }
}
