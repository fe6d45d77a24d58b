/*
 * Volley success listener for a user-info request. It turns the JSON response into a UserInfoBean
 * with fastjson, saves it through the UserRepository, then reports success with the same bean to
 * the ICommonRequestListener. Saving comes first, so a listener that reads the repository sees the
 * new data.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetRequestNotify;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
   public final UserRepository owner;
   public final ICommonRequestListener listener;

   @Override
   public final void onResponse(Object response) {
      UserRepository repository = this.owner;
      ICommonRequestListener requestListener = this.listener;
      // The response must be an org.json JSONObject; its string form is parsed again by fastjson.
      JSONObject json = (JSONObject) response;
      // A null owner fails here, before any parsing or saving.
      Objects.requireNonNull(repository);
      UserInfoBean bean = JSON.parseObject(json.toString(), UserInfoBean.class);
      repository.saveUserInfo(bean);
      NetRequestNotify.success(requestListener, bean);
   }

   public UserInfoResponseListener(UserRepository owner, ICommonRequestListener listener) {
      this.owner = owner;
      this.listener = listener;
   }
}
