/*
 * Handles a Volley JSON response by converting it with fastjson into a UserInfoBean and passing
 * that to UserRepository.saveUserInfo. It then posts a UserEvent with code 22 and the bean on the
 * default EventBus. A null repository throws before any parsing, and the save call always comes
 * before the post.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class UserInfoResponseListener2 implements Response.Listener {
    public final UserRepository callback;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        UserRepository userRepository = this.callback;
        JSONObject jSONObject2 = (JSONObject) obj;
        Objects.requireNonNull(userRepository);
        UserInfoBean userInfoBean = JSON.parseObject(jSONObject2.toString(), UserInfoBean.class);
        userRepository.saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserEvent(22, userInfoBean));
    }

    public UserInfoResponseListener2(UserRepository userRepository) {
        this.callback = userRepository;
    }
}
