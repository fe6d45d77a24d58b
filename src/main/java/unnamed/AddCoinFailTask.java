package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.coin.UserCoinCallbackHolder;

public final class AddCoinFailTask implements Runnable {
    public final UserCoinOwner finalHandler;
    public final VolleyError finalError;

    public AddCoinFailTask(UserCoinOwner finalHandler, VolleyError finalError) {
        this.finalHandler = finalHandler;
        this.finalError = finalError;
    }

    public final void run() {
       UserCoinOwner coinOwner = this.finalHandler;
        String error = this.finalError.getMessage();
        IUserService.IAddCoinCallback callback = ((UserCoinCallbackHolder) coinOwner).callback;
        if (null != callback) {
            callback.onFail(error);
        }
    }
}
