/*
 * Volley success listener for an add-coin request. It parses the response into a UserInfoBean,
 * saves it through UserRepository, and posts a UserEvent with code 12 on the default EventBus. It
 * then passes the user info to the holder's callback on the UI thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.coin.UserCoinCallbackHolder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 加金币成功：返回的是最新的用户信息，广播用户信息变化，并在主线程通知调用方
 */
public final class AddCoinSuccessListener implements Response.Listener<JSONObject> {
    public final UserRepository coinManager;
    public final UserCoinCallbackHolder holder;

    public AddCoinSuccessListener(UserRepository coinManager, UserCoinCallbackHolder holder) {
        this.coinManager = coinManager;
        this.holder = holder;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The response goes through toString because it is an org.json object, while fastjson
        // parses from a string.
        final UserInfoBean userInfo = JSON.parseObject(response.toString(), UserInfoBean.class);
        coinManager.saveUserInfo(userInfo);
        // Saving and posting the event happen even when no callback is set, so other subscribers
        // see the update either way.
        EventBus.getDefault().post(new UserEvent(12, userInfo));
        // The callback is read once and captured for the posted Runnable. If it is null, only the
        // UI notification is skipped.
        final IUserService.IAddCoinCallback callback = holder.callback;
        if (callback == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(userInfo);
            }
        });
    }
}
