/*
 * Volley error listener for a request made from LogoutHintActivity. It logs the error message at
 * error level and shows one toast on that activity. It does not finish or change the page.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.logout.LogoutHintActivity;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * 撤销注销的请求失败：提示用户，页面保持不变
 */
public final class FailCallback implements Response.ErrorListener {
    public final LogoutHintActivity activity;

    public FailCallback(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
        ToastUtils.showSingleToast(activity, StringDecoder.decode(""));
    }
}
