/*
 * Handles a user-info response by parsing the JSON into a UserInfoBean and handing it to the
 * callback. It then posts a UserEvent with code 12 on the default EventBus and, if a UI listener
 * was given, runs a UserCoinTask for it on the UI thread.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class UserInfoResponseListener3 implements Response.Listener {
  public final UserInfoCallback callback;
  public final UiCallBack uiListener;

  public UserInfoResponseListener3(UserInfoCallback callback, UiCallBack uiListener) {
    this.callback = callback;
    this.uiListener = uiListener;
  }

  @Override
  public final void onResponse(Object object) {
    UserInfoCallback callback = this.callback;
    UiCallBack uiListener = this.uiListener;
    JSONObject json = (JSONObject) object;
    // A null callback fails here, before parsing, so no event is posted.
    Objects.requireNonNull(callback);
    UserInfoBean userInfo = JSON.parseObject(json.toString(), UserInfoBean.class);
    callback.onUserInfoLoaded(userInfo);
    EventBus.getDefault().post(new UserEvent(12, userInfo));
    if (uiListener != null) {
      ThreadUtils.runInUIThread(new UserCoinTask(uiListener, userInfo));
    }
  }
}
