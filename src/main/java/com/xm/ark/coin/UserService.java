/*
 * Implements the user module service: coin changes, user info queries, WeChat and Alipay binding
 * state, attribution time and ad-head login. Most state lives in a WxLoginManager created in init,
 * so init must run before any other method. Coin changes and the listener-less info refresh post a
 * UserEvent to EventBus before sending their request through the UserRepository singleton's net
 * controller. Two binding paths exist side by side. WxUserInfo binds and hasBindIntegralWallInfo
 * use the WxBindManager singleton's flag, while the other bind, query and login methods use the
 * WxLoginManager's controller and fields.
 */
package com.xm.ark.coin;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import unnamed.AddCoinErrorListener;
import unnamed.AddCoinSuccessListener;
import unnamed.BindWeChatErrorListener;
import unnamed.BindWeChatInfoErrorListener;
import unnamed.BindWeChatInfoSuccessListener;
import unnamed.BindWeChatSuccessListener;
import unnamed.UserEventErrorListener;
import unnamed.UserInfoResponseListener4;
import unnamed.VolleyErrorReporter;
import unnamed.LoginByAdHeadSuccessListener;
import unnamed.QueryUserInfoErrorListener;
import unnamed.QueryUserInfoSuccessListener;
import unnamed.StringDecoder;
import unnamed.UserEventErrorListener2;
import unnamed.UserInfoResponseListener2;
import unnamed.UserRepository;
import unnamed.UserCoinNetController;
import unnamed.UserInfoCallbackErrorListener;
import unnamed.UserInfoResponseListener;
import unnamed.UserEventErrorListener3;
import unnamed.UserInfoRefreshListener;
import unnamed.UserBindController;
import unnamed.WxLoginManager;

@Keep
public class UserService extends BaseModuleService implements IUserService {

    /**
     * Holds a WxLoginManager, separate from the WxBindManager singleton. Its fields supply the
     * cached login result, the bound flags, the attribution and creation times, and the pending
     * login listeners.
     */
    private WxLoginManager mWxBindManager;

    @Override
    public void init(Application application) {
        super.init(application);
        mWxBindManager = new WxLoginManager(application);
    }

    @Override
    public void bindWeChat(String avatarUrl, String nickname, String openid, String unionId) {
        // 已绑定过微信时只打日志
        if (mWxBindManager.wxBound) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // The only guard is wxBound, so every call made before that flag is set sends its own
            // request.
            mWxBindManager.bindController.bindWx(avatarUrl, nickname, openid, unionId,
                    new BindWeChatSuccessListener(mWxBindManager), BindWeChatErrorListener.INSTANCE);
        }
    }

    @Override
    public void addJddFirstCoin(SceneAdPath path) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        UserRepository coinManager = UserRepository.getInstance(mApplication);
        // The event is posted before the request is sent, and the first two arguments are the
        // fixed values 10036 and 0.
        EventBus.getDefault().post(new UserEvent(11));
        coinManager.netController.addCoin(10036, 0, StringDecoder.decode(""),
                new UserInfoResponseListener4(coinManager, path), UserEventErrorListener.INSTANCE);
    }

    @Override
    public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        // Without a listener the call works as a broadcast refresh: it posts UserEvent(1) and a
        // refresh listener handles the reply. With a listener no event is posted, and the reply
        // goes only to that caller's wrappers.
        if (listener == null) {
            UserRepository coinManager = UserRepository.getInstance(mApplication);
            EventBus.getDefault().post(new UserEvent(1));
            coinManager.netController.getUserInfo(new UserInfoRefreshListener(coinManager),
                    UserEventErrorListener3.instance);
        } else {
            UserRepository coinManager = UserRepository.getInstance(mApplication);
            coinManager.netController.getUserInfo(new UserInfoResponseListener(coinManager, listener),
                    new UserInfoCallbackErrorListener(listener));
        }
    }

    @Override
    public long getUserAttributionTime() {
        // 没有二次归因时间时使用用户创建时间
        long secondAttributionTime = mWxBindManager.secondAttributionTime;
        // Any value of zero or below counts as missing. A stored second time of 0 with a creation
        // time of 500 returns 500, while a second time of 800 returns 800.
        return secondAttributionTime <= 0L ? mWxBindManager.userCreateTime : secondAttributionTime;
    }

    @Override
    public long getUserInfoCTime() {
        return mWxBindManager.userCreateTime;
    }

    @Override
    public void addCoin(int count, int ecpm, String orderId, IAddCoinCallback callback) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        UserRepository coinManager = UserRepository.getInstance(mApplication);
        // The caller's callback is wrapped once, and that wrapper is shared by both the success
        // and error listeners.
        UserCoinCallbackHolder coinChangeListener = new UserCoinCallbackHolder(callback);
        EventBus.getDefault().post(new UserEvent(11));
        coinManager.netController.addCoin(count, ecpm, orderId,
                new AddCoinSuccessListener(coinManager, coinChangeListener), new AddCoinErrorListener(coinChangeListener));
    }

    @Override
    public void subtractCoin(int count, int ecpm, String orderId) {
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
        UserRepository coinManager = UserRepository.getInstance(mApplication);
        EventBus.getDefault().post(new UserEvent(21));
        UserCoinNetController netController = coinManager.netController;
        UserInfoResponseListener2 successListener = new UserInfoResponseListener2(coinManager);
        UserEventErrorListener2 errorListener = UserEventErrorListener2.INSTANCE;
        // Unlike addCoin, this builds the request directly: count, ecpm and orderId go into a JSON
        // body sent with method 2, which is Volley's Request.Method.PUT value.
        String url = netController.getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), count);
            json.put(StringDecoder.decode(""), ecpm);
            json.put(StringDecoder.decode(""), orderId);
            netController.requestBuilder().Url(url).Json(json).Success(successListener).Fail(errorListener).Method(2)
                    .build().request();
        } catch (Exception e) {
            LogUtils.loge(netController.tag, e);
            e.printStackTrace();
        }
    }

    @Override
    public boolean hasBindWxInfo() {
        return mWxBindManager.wxBound;
    }

    @Override
    public void queryUserInfo(final Response.Listener<WxUserLoginResult> successListener, final Response.ErrorListener errorListener) {
        UserBindController netController = mWxBindManager.bindController;
        QueryUserInfoSuccessListener querySuccessListener = new QueryUserInfoSuccessListener(successListener);
        // The error wrapper receives the success listener as well as the error listener. Method 1
        // is the same value as Request.Method.POST, and the request is sent with a null JSON body.
        QueryUserInfoErrorListener queryErrorListener = new QueryUserInfoErrorListener(successListener, errorListener);
        netController.requestBuilder().Url(netController.getNewUrl(UserBindController.API_QUERY_USER_INFO)).Json(null)
                .Success(querySuccessListener).Fail(queryErrorListener).Method(1).build().request();
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return mWxBindManager.loginResult;
    }

    @Override
    public boolean hasBindAliInfo() {
        return mWxBindManager.aliBound;
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        // Reads the WxBindManager singleton's flag, which only a code-0 reply to
        // bindWeChatInfoToAccount with WxUserInfo sets; the other bind methods here do not set it
        // themselves.
        return WxBindManager.getInstance().isWxBind();
    }

    @Override
    public void saveAliInfoToAccount(String aliUserId) {
        // An empty id, or no cached login result, leaves everything unchanged.
        if (!TextUtils.isEmpty(aliUserId)) {
            WxUserLoginResult userInfo = mWxBindManager.loginResult;
            if (userInfo != null) {
                userInfo.setAliUserId(aliUserId);
                mWxBindManager.loginResult.setBindAliFlag(true);
                mWxBindManager.aliBound = true;
            }
        }
    }

    @Override
    public void saveUserSecondAttributionTime(long secondAttributionTime) {
        // Zero is ignored. Any other value, negative ones included, is kept in memory and written
        // to MMKV, though getUserAttributionTime still treats a negative value as missing.
        if (secondAttributionTime != 0L) {
            mWxBindManager.secondAttributionTime = secondAttributionTime;
            MMKVUtils.mmkvWithID(WxLoginManager.PREFS_ID)
                    .encode(WxLoginManager.KEY_SECOND_ATTRIBUTION_TIME, mWxBindManager.secondAttributionTime);
        }
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        // A cached login result is answered at once without a request, and the error listener is
        // never used on this path.
        WxUserLoginResult userInfo = mWxBindManager.loginResult;
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(userInfo);
            }
        } else if (mWxBindManager.loginSuccessListeners.isEmpty() && mWxBindManager.loginErrorListeners.isEmpty()) {
            // 没有进行中的登录请求，发起请求
            if (successListener != null) {
                mWxBindManager.loginSuccessListeners.add(successListener);
            }
            if (errorListener != null) {
                mWxBindManager.loginErrorListeners.add(errorListener);
            }
            // The listener lists double as the in-flight marker. If a caller passed both listeners
            // as null, the lists stay empty, so the next call sends another request.
            UserBindController netController = mWxBindManager.bindController;
            LoginByAdHeadSuccessListener loginSuccessListener = new LoginByAdHeadSuccessListener(mWxBindManager);
            VolleyErrorReporter loginErrorListener = new VolleyErrorReporter(mWxBindManager);
            netController.requestBuilder().Url(netController.getNewUrl(UserBindController.API_LOGIN_BY_AD_HEAD)).Json(null)
                    .Success(loginSuccessListener).Fail(loginErrorListener).Method(1).build().request();
        } else {
            // 已有请求进行中，只登记回调
            if (successListener != null) {
                mWxBindManager.loginSuccessListeners.add(successListener);
            }
            if (errorListener != null) {
                mWxBindManager.loginErrorListeners.add(errorListener);
            }
            LogUtils.logi(null, StringDecoder.decode(""));
        }
    }

    @Override
    public void bindUuidFormAid(String uuid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // errorListener is called without a null check, so callers must pass one whenever no login
        // result is cached. Otherwise the uuid is sent to updateUser as a single-entry parameter
        // map.
        if (mWxBindManager.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(""), uuid);
            mWxBindManager.bindController.updateUser(params, successListener, errorListener);
        }
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo result, final Response.Listener<WxBindResult> listener) {
        // Shares the WxBindManager singleton's bind-once flag and early exits with
        // DefaultWxLoginListener.
        WxBindManager.getInstance().bindWeChatInfoToAccount(result,listener);
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult result, final Response.Listener<WxUserLoginResult> listener, final Response.ErrorListener errorListener) {
        // Unlike bindUuidFormAid, this method accepts a null errorListener here.
        if (result == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            }
        } else {
            WxLoginResult.UserInfo userInfo = result.getUserInfo();
            // A missing user info block sends empty nickname and icon strings instead of null,
            // while openid and unionId come straight from result.
            String nickName = userInfo != null ? userInfo.getNickName() : "";
            String iconUrl = userInfo != null ? userInfo.getIconUrl() : "";
            mWxBindManager.bindController.bindWx(iconUrl, nickName, result.getOpenId(), result.getUnionId(),
                    new BindWeChatInfoSuccessListener(mWxBindManager, listener), new BindWeChatInfoErrorListener(errorListener));
        }
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // Same precondition as bindUuidFormAid: errorListener must be non-null when no login
        // result is cached.
        if (mWxBindManager.loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(""), cdid);
            mWxBindManager.bindController.updateUser(params, successListener, errorListener);
        }
    }
}
