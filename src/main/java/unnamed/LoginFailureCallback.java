/*
 * Error listener that ignores the error and runs the waiting task anyway, so the task goes ahead
 * without a login.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 登录失败也执行等待登录的任务：它的请求自己走成功或失败
 */
public final class LoginFailureCallback implements Response.ErrorListener {
    public final Runnable task;

    public LoginFailureCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        task.run();
    }
}
