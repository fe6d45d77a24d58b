/*
 * WebView progress listener that drives a web fragment's loading, content and error views. Below
 * 100 it only records a failure when the network is down. At 100 it shows either the loaded page
 * or the error layout, based on that flag, and then cancels the fragment's timeout callback.
 * skipLoadFinish makes one completion be ignored completely.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.xm.ark.adcore.web.BaseWebViewFragment;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;

public class WebProgressClient extends WebChromeClient {
    public final BaseWebViewFragment  fragment;

    public WebProgressClient(BaseWebViewFragment baseWebViewFragment) {
        this.fragment=baseWebViewFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Every progress update is logged, including the intermediate ones.
        LogUtils.logi(fragment.TAG, StringDecoder.decode("") + newProgress);
        if (newProgress >= 100) { //网页加载完毕
            // The skip flag is used up by one completion and cleared, so the next completion is
            // handled normally. This path returns before the timeout callback is removed.
            if (fragment.skipLoadFinish) {
                fragment.skipLoadFinish = false;
                return;
            }
            // loadFailed is set by the no-network check below or by other code on the fragment.
            if (!fragment.loadFailed) {
                fragment.hideLoadingPage();

                // Each visibility check changes a view only when it is not already in the wanted
                // state.
                if(fragment.errorLayout != null && fragment.errorLayout.getVisibility() != View.GONE) { //404页面未处理好，不显示
                    fragment.errorLayout.setVisibility(View.GONE);
                }

                if(fragment.webView != null && fragment.webView.getVisibility() != View.VISIBLE) { //正常页面，显示
                    fragment.webView.setVisibility(View.VISIBLE);
                }

                if(fragment.contentLayout != null && fragment.contentLayout.getVisibility() != View.VISIBLE) { //正常页面，显示
                    fragment.contentLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if(fragment.errorLayout != null && fragment.errorLayout.getVisibility() != View.VISIBLE) { //404页面处理好，显示
                    fragment.errorLayout.setVisibility(View.VISIBLE);
                }
                fragment.hideLoadingPage();
                // The loading page is hidden before the fragment is told about the failure.
                fragment.onPageLoadFailed();

                if(fragment.contentLayout != null && fragment.contentLayout.getVisibility() != View.INVISIBLE) {
                    //异常页面，隐藏, visibility 用INVISIBLE, 占位
                    fragment.contentLayout.setVisibility(View.INVISIBLE);
                }
                // The failure flag is reset after the error page is shown, so the next load starts
                // clear.
                fragment.loadFailed = false;
            }

            // This is reached after both the success and the failure branch, so the pending
            // timeout is cancelled once progress reaches 100.
            if (fragment.handler != null && fragment.timeoutRunnable != null) {
                fragment.handler.removeCallbacks(fragment.timeoutRunnable);
            }
        } else { // 网页加载中
            // The network is checked again on each update below 100. Once set, the flag stays true
            // until a completion resets it.
            if (!Machine.isNetworkOK(fragment.getActivity())) { //无网络
                fragment.loadFailed = true;
            }
        }
    }
}
