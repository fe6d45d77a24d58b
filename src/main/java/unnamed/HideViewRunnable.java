/*
 * When run, hides the given CommonWebViewActivity's progressBar through ViewUtils.hide; being a
 * view change, it belongs on the UI thread.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public class HideViewRunnable implements Runnable {
    public final CommonWebViewActivity activity;

    public HideViewRunnable(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewUtils.hide(activity.progressBar);
    }
}
