package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.coin.UserCoinCallbackHolder;

public final class UserCoinTask implements Runnable {
	public final AddCoinResultHandler owner;
	public final UserInfoBean bean;

	public UserCoinTask(AddCoinResultHandler addCoinResultHandler, UserInfoBean userInfoBean) {
		this.owner = addCoinResultHandler;
		this.bean = userInfoBean;
	}

	@Override
	public final void run() {
		AddCoinResultHandler addCoinResultHandler = this.owner;
		UserInfoBean userInfoBean = this.bean;
		IUserService.IAddCoinCallback iAddCoinCallback = ((UserCoinCallbackHolder) addCoinResultHandler).callback;
		if (iAddCoinCallback != null) {
			iAddCoinCallback.onSuccess(userInfoBean);
		}
	}
}
