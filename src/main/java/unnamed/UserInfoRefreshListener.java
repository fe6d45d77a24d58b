/*
 * Handles a successful user info reply. It parses the whole JSON into UserInfoBean, stores it in
 * UserRepository and posts a UserEvent of type 2 on the default EventBus.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 刷新用户信息成功：保存并通知用户信息已更新
 */
public final class UserInfoRefreshListener implements Response.Listener<JSONObject> {
    public final UserRepository repository;

    public UserInfoRefreshListener(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onResponse(JSONObject response) {
        UserInfoBean userInfoBean = JSON.parseObject(response.toString(), UserInfoBean.class);
        // Saving comes before posting, so subscribers that read the repository see the new info. A
        // null bean is ignored by saveUserInfo but is still posted.
        repository.saveUserInfo(userInfoBean);
        EventBus.getDefault().post(new UserEvent(2, userInfoBean));
    }
}
