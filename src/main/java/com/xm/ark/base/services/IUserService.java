/*
 * Declares the account operations of a user module service: coin changes, user info lookups,
 * attribution times, and binding WeChat, Ali and other identifiers to the account, reporting
 * mostly through Volley listeners or the nested IAddCoinCallback. EmptyService answers each call
 * without network work: most calls log COMMON_ERROR, some callbacks get a failure, getters return
 * false, zero or null, and the two save methods do nothing.
 */
package com.xm.ark.base.services;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

import unnamed.StringDecoder;

@Keep
public interface IUserService extends IModuleService {

    void saveUserSecondAttributionTime(long attributionTime);

    void addCoin(int type, int coinCount, String actionKey, IAddCoinCallback addCoinCallback);

    void subtractCoin(int type, int coinCount, String actionKey);

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> commonResponse);

    void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult,
                                 Response.Listener<WxUserLoginResult> listener,
                                 Response.ErrorListener errorListener);

    void bindWeChatInfoToAccount(WxUserInfo wxLoginResult,
                                 Response.Listener<WxBindResult> listener);


    WxUserLoginResult getWxUserInfo();

    void bindUuidFormAid(String aId,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);


    void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    boolean hasBindWxInfo();

    boolean hasBindAliInfo();

    void saveAliInfoToAccount(String aliAccountId);

    void bindWeChat(String wxAccountId, String wxScName, String originalId, String inviter);

    boolean hasBindIntegralWallInfo();

    long getUserInfoCTime();

    long getUserAttributionTime();

    void addJddFirstCoin(SceneAdPath scenePath);

    @Keep
    final class EmptyService extends BaseModuleService implements IUserService {
        /**
         * Shared message for every logged warning and every failure passed to a callback in
         * EmptyService.
         */
        private static final String COMMON_ERROR = StringDecoder.decode("");

        @Override
        public void addCoin(int type, int coinCount, String actionKey,
                            IAddCoinCallback addCoinCallback) {
            // A null callback is allowed; the failure is then only logged.
            if (addCoinCallback != null) {
                // onFail runs synchronously on the caller's thread, before the warning is written.
                addCoinCallback.onFail(COMMON_ERROR);
            }
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void addJddFirstCoin(SceneAdPath scenePath) {
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void bindUuidFormAid(String aId,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            // Neither listener is called here, unlike bindWeChatInfoToAccount, so a caller waiting
            // for a reply gets none.
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void bindWeChat(String s, String s1, String s2, String s3) {
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult,
                                            Response.Listener<WxUserLoginResult> listener,
                                            Response.ErrorListener errorListener) {
            LogUtils.logw(null, COMMON_ERROR);
            // The message is wrapped in a VolleyError so the caller's usual error path handles it;
            // the success listener is not called.
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
        }

        @Override
        public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> commonResponse) {
            // Same null-tolerant order as addCoin: fail the listener with the shared message, then
            // log.
            if (commonResponse != null) {
                commonResponse.onFail(COMMON_ERROR);
            }
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> listener,
                                  Response.ErrorListener errorListener) {
            LogUtils.logw(null, COMMON_ERROR);
            // Only the error listener is told; the success listener stays uncalled.
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
        }

        @Override
        public void queryUserInfo(Response.Listener<WxUserLoginResult> listener,
                                  Response.ErrorListener errorListener) {
            LogUtils.logw(null, COMMON_ERROR);
            if (null != errorListener) {
                errorListener.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
        }

        @Override
        public void subtractCoin(int type, int coinCount, String actionKey) {
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
            // Like bindUuidFormAid, this leaves both listeners uncalled.
            LogUtils.logw(null, COMMON_ERROR);
        }

        @Override
        public void bindWeChatInfoToAccount(WxUserInfo wxLoginResult,
                                            Response.Listener<WxBindResult> listener) {
            LogUtils.logw(null, COMMON_ERROR);
            // This overload has no error listener, so the failure arrives as a normal response
            // with success false, code -1 and a decoded message.
            if (null != listener) {
                WxBindResult result = new WxBindResult();
                result.setSuccess(false);
                result.setCode(-1);
                result.setMsg(StringDecoder.decode(""));
                listener.onResponse(result);
            }
        }

        @Override
        public long getUserAttributionTime() {
            // Zero stands for no recorded attribution time.
            return 0;
        }

        @Override
        public long getUserInfoCTime() {
            // Zero stands for no recorded creation time.
            return 0;
        }

        @Override
        public WxUserLoginResult getWxUserInfo() {
            // Null means no WeChat user info; callers must check before reading fields.
            return null;
        }

        @Override
        public boolean hasBindAliInfo() {
            // All three binding checks answer false, so callers treat the account as having
            // nothing bound.
            return false;
        }

        @Override
        public boolean hasBindIntegralWallInfo() {
            return false;
        }

        @Override
        public boolean hasBindWxInfo() {
            return false;
        }

        @Override
        public void saveUserSecondAttributionTime(long attributionTime) {
        }

        @Override
        public void saveAliInfoToAccount(String aliAccountId) {
        }
    }

    /**
     * 添加金币回调
     *
     */
    interface IAddCoinCallback {

        /**
         * 添加金币 成功回调
         */
        void onSuccess(UserInfoBean userInfo);

        /**
         * 添加金币 失败回调
         *
         */
        void onFail(String msg);
    }

}
