/*
 * Reports a failed coin-adding request as a Runnable. It passes the error's message to the fail
 * callback held by the given callback holder. The failure is only reported if a callback is
 * present.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.coin.UserCoinCallbackHolder;

public final class AddCoinFailTask implements Runnable {
    public final UserCoinCallbackHolder finalHandler;
    public final VolleyError finalError;

    public AddCoinFailTask(UserCoinCallbackHolder finalHandler, VolleyError finalError) {
        this.finalHandler = finalHandler;
        this.finalError = finalError;
    }

    public final void run() {
       UserCoinCallbackHolder coinOwner = this.finalHandler;
        String error = this.finalError.getMessage();
        // The callback is read when the task runs, not when the task is built, so the holder's
        // current callback at that moment decides who is told.
        IUserService.IAddCoinCallback callback = ((UserCoinCallbackHolder) coinOwner).callback;
        if (null != callback) {
            callback.onFail(error);
        }
    }
}
