/*
 * Runnable that hands a UserInfoBean to the add-coin callback held by a UserCoinCallbackHolder.
 * The callback is read when run executes, not when the task is built.
 */
package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.coin.UserCoinCallbackHolder;

public final class UserCoinTask implements Runnable {
	public final UserCoinCallbackHolder owner;
	public final UserInfoBean bean;

	public UserCoinTask(UserCoinCallbackHolder addCoinResultHandler, UserInfoBean userInfoBean) {
		this.owner = addCoinResultHandler;
		this.bean = userInfoBean;
	}

	@Override
	public final void run() {
		UserCoinCallbackHolder addCoinResultHandler = this.owner;
		UserInfoBean userInfoBean = this.bean;
		IUserService.IAddCoinCallback iAddCoinCallback = ((UserCoinCallbackHolder) addCoinResultHandler).callback;
		// With no callback set at run time, the bean is dropped.
		if (iAddCoinCallback != null) {
			iAddCoinCallback.onSuccess(userInfoBean);
		}
	}
}
