/*
 * Volley success listener that parses user info JSON with fastjson and stores it in the user
 * repository. It then posts it on the default EventBus and, if the user was awarded coins, opens
 * an award dialog tied to the given ad path.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class UserInfoResponseListener4 implements Response.Listener<JSONObject> {
    public final UserRepository interactor;
    public final SceneAdPath adPath;


    public UserInfoResponseListener4(UserRepository userRepository, SceneAdPath sceneAdPath) {
        this.interactor = userRepository;
        this.adPath = sceneAdPath;
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        UserRepository userRepository = this.interactor;
        SceneAdPath sceneAdPath = this.adPath;
        // The response is converted to text because it arrives as an org.json object while parsing
        // uses fastjson.
        UserInfoBean userInfoBean = (UserInfoBean) JSON.parseObject(jSONObject.toString(), UserInfoBean.class);
        // The info is saved before the event is posted.
        userRepository.saveUserInfo(userInfoBean);
        // Event code 12 is posted even when parsing yields null.
        EventBus.getDefault().post(new UserEvent(12, userInfoBean));
        // The dialog opens only for a positive coin count. Zero or negative awards show nothing.
        if(userInfoBean!=null&&userInfoBean.getAwardCoin()>0) {
            // The dialog uses the repository's context, not one held by this listener.
            ModuleService.getService(ISupportService.class).openJddDialog(userRepository.context,userInfoBean.getAwardCoin(),userInfoBean.getAwarDtime(), sceneAdPath);
        }
    }
}
