/*
 * Runs when a CommonWebViewActivity page finishes loading: marks the page loaded, hides the web
 * view and both loading indicators, and shows the error view, logging along the way.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.utils.log.LogUtils;

public class WebLoadFinishTask implements Runnable {

    public final CommonWebViewActivity activity;

    public WebLoadFinishTask(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // An extra log line is written only in the test environment.
        if (activity.isTestEnv) {
            LogUtils.logi(activity.logTag, StringDecoder.decode(""));
        }
        // Both flags are set before any view changes, so code that reads them during the hide and
        // show calls already sees the load as finished.
        activity.pageLoaded = true;
        activity.loadingFinished = true;
        LogUtils.logi(activity.logTag, StringDecoder.decode(""));
        ViewUtils.hide(activity.webView);
        activity.hideLoadingPage();
        activity.hideLoadingDialog();
        LogUtils.logi(activity.logTag, StringDecoder.decode(""));
        ViewUtils.show(activity.errorView);
    }
}
