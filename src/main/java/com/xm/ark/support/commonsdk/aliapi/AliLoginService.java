/*
 * Runs Alipay login for the user account. callAliLoginAuthorize returns at once when an Alipay
 * user ID is already bound. Otherwise it fetches a compressed sign from the server, decompresses
 * it, and runs the Alipay SDK's AuthTask on a worker thread. After a successful authorization it
 * binds the IDs on the server, saves the user ID to the account, and reports success. Each outcome
 * calls the IAliCallback and records a tracking event. init must run first, because it creates the
 * network controller the flow uses.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdSdkCore;
import unnamed.StringDecoder;

/**
 * 支付宝登录逻辑实现
 */
@Keep
public class AliLoginService extends BaseModuleService implements IAliLoginService {

    /**
     * Created in init; it stays null until then, so a login attempt before init cannot reach the
     * server.
     */
    private AliLoginNetController aliLoginNetController;
    private static final String TAG = StringDecoder.decode("");

    private void aliLogin(final Activity activity, final String aliSign, final IAliCallback iAliLoginListener) {
        // AuthTask.authV2 blocks until the Alipay flow returns, so it runs on a pooled thread
        // rather than the caller's.
        CommonCachedExecutors.runInThread(() -> {
            doAlipayAuth(activity, aliSign, iAliLoginListener);
        });
    }

    @Override
    public void init(Application application) {
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
    }

    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback iAliCallback) {
        // When a binding exists, a binding-success event with the stored user ID is tracked. The
        // callback then gets a result holding only that ID, and no network call or Alipay
        // authorization takes place.
        IUserService userService = ModuleService.getService(IUserService.class);
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(""), userService.getWxUserInfo().getAliUserId(), null);

            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(userService.getWxUserInfo().getAliUserId());
            iAliCallback.onLoginSuccessful(aliLoginResult);
            return;
        }

        getAiLoginSign(activity, iAliCallback);
    }

    /**
     * Time in milliseconds of the last sign request that went out; 0 means none has gone out yet.
     */
    private long aiLoginTime;

    private void getAiLoginSign(final Activity activity, final IAliCallback iAliLoginListener) {
        // Calls within 1000 ms of the last accepted one return without invoking the callback.
        // Example: accepted at 5000, then 5600 is ignored (600 < 1000) and 6200 proceeds (1200).
        // Ignored calls don't update the time, so they don't extend the window.
        if (aiLoginTime != 0) {
            if (System.currentTimeMillis() - aiLoginTime < 1000) {
                LogUtils.logi(TAG, StringDecoder.decode(""));
                return;
            }
        }
        aiLoginTime = System.currentTimeMillis();

        aliLoginNetController.getAiLoginSign(response -> {
            try {
                // A null response or one without the sign field counts as a failure. The sign
                // arrives compressed and is decompressed before it goes to the Alipay SDK.
                if (response != null && response.has(StringDecoder.decode(""))) {
                    String aliSign = response.getString(StringDecoder.decode(""));
                    aliLogin(activity, CompressorUtils.decompress(aliSign), iAliLoginListener);
                } else {
                    loginSignFailure(StringDecoder.decode(""), iAliLoginListener);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginSignFailure(StringDecoder.decode(""), iAliLoginListener);
            }
        }, error -> {
            loginSignFailure(StringDecoder.decode(""), iAliLoginListener);
        });
    }

    private void loginSignFailure(String message, IAliCallback iAliLoginListener) {
        // The callback is told first, then a step-3 event records the same message.
        iAliLoginListener.onLoginFailure(message);
        aliLoginTrack(3, message, null, null);
    }

    /**
     * 在线程中使用支付宝SDK登录
     */
    private void doAlipayAuth(Activity activity, String pullquest, IAliCallback result) {
        String title = null;
        try {
            // The class lookup probes whether the Alipay SDK is on the classpath. A
            // ClassNotFoundException is reported as a login failure below, before any tracking or
            // authorization.
            Class.forName(StringDecoder.decode(""));

            if (AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                title = StringDecoder.decode("");
            } else {
                title = StringDecoder.decode("");
            }

            // Step 1 is tracked before authorization, with a title that depends on whether the
            // Alipay app is installed.
            aliLoginTrack(1, title, null, null);

            Map<String, String> authResult = new AuthTask(activity).authV2(pullquest, true);
            AuthResult authResult1 = new AuthResult(authResult, true);
            String resultStatus = authResult1.getResultStatus();
            LogUtils.logi(TAG, StringDecoder.decode("") + resultStatus);
            // Only the one expected status counts as success; every other status ends in the
            // failure branch.
            if (TextUtils.equals(StringDecoder.decode(""), resultStatus)) {
                String aliapiOpenID = authResult1.getAlipayOpenId();
                String user_id = authResult1.getUserId();

                aliLoginTrack(2, StringDecoder.decode(""), user_id, aliapiOpenID);

                // On success the user ID is saved to the account before the callback fires. On
                // error the message includes the Volley error text. Both paths also track a
                // binding event with both IDs.
                aliLoginNetController.bindAli(aliapiOpenID, user_id, response -> {
                    IUserService iUserService = ModuleService.getService(IUserService.class);
                    iUserService.saveAliInfoToAccount(user_id);

                    AliLoginResult aliLoginResult = new AliLoginResult();
                    aliLoginResult.setAliUserId(user_id);
                    result.onLoginSuccessful(aliLoginResult);
                    String msg = StringDecoder.decode("");
                    LogUtils.logi(TAG, msg);
                    bindingAliUserIdTrack(true, msg, user_id, aliapiOpenID);
                }, error -> {
                    String msg = StringDecoder.decode("") + error.toString();
                    LogUtils.logi(TAG, msg);
                    result.onLoginFailure(msg);
                    bindingAliUserIdTrack(false, msg, user_id, aliapiOpenID);
                });

            } else {
                // 其他状态值则为授权失败
                String message = String.format(StringDecoder.decode(""), resultStatus, authResult1.getMemo());
                // The tracked message combines the status and the memo, while the callback gets
                // only the status.
                result.onLoginFailure(StringDecoder.decode("") + resultStatus);
                aliLoginTrack(3, message, null, null);
            }
        } catch (ClassNotFoundException e) {
            String message = StringDecoder.decode("");
            result.onLoginFailure(message);
            aliLoginTrack(3, message, null, null);
        }
    }

    /**
     * Step values passed in this class are 1 when authorization starts, 2 when it succeeds and 3
     * on any failure. The two IDs are added only when they are non-empty.
     */
    private void aliLoginTrack(int step, String contentMessage, String alipay_user_id, String alipay_open_id) {
        JSONObject jsob = new JSONObject();
        try {
            jsob.put(StringDecoder.decode(""), step);
            jsob.put(StringDecoder.decode(""), contentMessage);
            jsob.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(alipay_user_id)) {
                jsob.put(StringDecoder.decode(""), alipay_user_id);
            }
            if (!TextUtils.isEmpty(alipay_open_id)) {
                jsob.put(StringDecoder.decode(""), alipay_open_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkCore.trackEvent(StringDecoder.decode(""), jsob);
    }

    /**
     * Records the outcome of binding the Alipay user ID, with the same rule for the optional IDs
     * as aliLoginTrack.
     */
    private void bindingAliUserIdTrack(boolean success, String errMsg, String alipay_user_id, String alipay_open_id) {

        JSONObject jsob = new JSONObject();
        try {
            jsob.put(StringDecoder.decode(""), success);

            jsob.put(StringDecoder.decode(""), errMsg);

            if (!TextUtils.isEmpty(alipay_user_id)) {
                jsob.put(StringDecoder.decode(""), alipay_user_id);
            }
            if (!TextUtils.isEmpty(alipay_open_id)) {
                jsob.put(StringDecoder.decode(""), alipay_open_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkCore.trackEvent(StringDecoder.decode(""), jsob);
    }
}
