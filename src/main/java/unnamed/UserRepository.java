/*
 * Singleton, created on first use, that holds the last user info and a UserCoinNetController bound
 * to the application context.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * 用户信息与金币：保存最近一次从服务端拿到的用户信息，金币增减与用户信息的请求经 netController 发出
 */
public class UserRepository {
    private static volatile UserRepository instance;

    public final Context context;
    public final UserCoinNetController netController;
    public volatile UserInfoBean userInfo;

    private UserRepository(Context context) {
        // Keeps the application context instead of the caller's, so the singleton holds no
        // activity.
        this.context = context.getApplicationContext();
        this.netController = new UserCoinNetController(this.context);
    }

    public static UserRepository getInstance(Context context) {
        // Double-checked locking, with instance declared volatile so that other threads see a
        // fully built object. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository(context);
                }
            }
        }
        return instance;
    }

    public void saveUserInfo(UserInfoBean userInfoBean) {
        // A null argument never clears the stored info.
        if (userInfoBean != null) {
            userInfo = userInfoBean;
        }
    }
}
