/*
 * Success listener that ignores the login result, even a null one, and runs the waiting task.
 */
package unnamed;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 登录成功后执行等待登录的任务
 */
public final class LoginSuccessCallback implements Response.Listener<WxUserLoginResult> {
    public final Runnable task;

    public LoginSuccessCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void onResponse(WxUserLoginResult result) {
        task.run();
    }
}
