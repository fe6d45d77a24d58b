/*
 * Volley error listener for an add-coin request. It forwards the error message to the callback
 * held in UserCoinCallbackHolder, on the UI thread.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.coin.UserCoinCallbackHolder;

/**
 * 加金币请求失败：在主线程通知调用方
 */
public final class AddCoinErrorListener implements Response.ErrorListener {
    public final UserCoinCallbackHolder holder;

    public AddCoinErrorListener(UserCoinCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The callback is read once and captured, so the posted Runnable calls the instance
        // present when the error arrived. If there is no callback, the error is dropped.
        final IUserService.IAddCoinCallback callback = holder.callback;
        if (callback == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(error.getMessage());
            }
        });
    }
}
