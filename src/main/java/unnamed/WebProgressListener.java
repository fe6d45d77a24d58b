/*
 * Drives the web page activity's loading UI from WebView progress and title callbacks, reading and
 * writing the activity's fields directly. Each progress update moves the progress bar and
 * schedules or cancels a delayed runnable. The first completion shows either the page or the error
 * view, depending on a flag set when a network check failed. It also sets the bars for the layout
 * mode, cancels the timeout and reports load time once. Page titles fill the title views only when
 * the activity has none.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;

public class WebProgressListener extends BaseWebChromeClient
{
    
    public WebProgressListener(CommonWebViewActivity activity, FileChooserCallBack listener)
    {
        super(listener);
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if(activity.isTestEnv)
        {
            LogUtils.logi(activity.logTag, StringDecoder.decode("") + newProgress);
        }
        activity.progressBar.setProgress(newProgress);
        // At 100 the reload runnable is posted after 300 ms. Below 100 any pending one is
        // cancelled and the bar is shown.
        if(newProgress >= 100)
        {
            if(activity.mainHandler != null && activity.reloadRunnable != null)
            {
                activity.mainHandler.postDelayed(activity.reloadRunnable, 300L);
            }
        } else
        {
            if(activity.mainHandler != null && activity.timeoutRunnable != null)
            {
                activity.mainHandler.removeCallbacks(activity.reloadRunnable);
            }
            ViewUtils.show(activity.progressBar);
        }
        // Updates below 100, and all updates after the first completion, only check the network. A
        // failed check sets the flag that later selects the error view.
        if(activity.loadFinishedOnce || newProgress < 100)
        {
            if(!Machine.isNetworkOK(activity.getApplicationContext()))
            {
                activity.loadingFinished = true;
            }
            return;
        }
        // A set pageLoaded flag absorbs one completion without marking the load finished, so the
        // next 100 runs the full path.
        if(activity.pageLoaded)
        {
            activity.pageLoaded = false;
            return;
        }
        activity.loadFinishedOnce = true;
        if(!activity.loadingFinished)
        {
            activity.jsBackEnabled = true;
            activity.hideLoadingPage();
            LogUtils.logi(activity.logTag, StringDecoder.decode(""));
            ViewUtils.hide(activity.errorView);
            if(activity.fullScreen)
            {
                activity.hideActionBar();
                activity.hideWebviewGuideBar();
                activity.findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
            } else
            {
                // The action bar appears only with a title shown and pull-to-refresh off.
                if(activity.showTitle && !activity.pullToRefreshEnabled)
                {
                    activity.showActionBar();
                } else
                {
                    activity.hideActionBar();
                }
                if(activity.pullToRefreshEnabled)
                {
                    LogUtils.logi(activity.logTag, StringDecoder.decode(""));
                    ViewUtils.show(activity.webviewGuideBar);
                } else
                {
                    activity.hideWebviewGuideBar();
                }
            }
            LogUtils.logi(activity.logTag, StringDecoder.decode(""));
            ViewUtils.show(activity.webView);
            activity.updateCloseButtonVisibility();
        } else
        {
            LogUtils.logi(activity.logTag, StringDecoder.decode(""));
            ViewUtils.show(activity.errorView);
            activity.hideLoadingPage();
            activity.hideLoadingDialog();
            LogUtils.logi(activity.logTag, StringDecoder.decode(""));
            ViewUtils.hide(activity.webView);
            activity.loadingFinished = false;
        }
        if(activity.mainHandler != null && activity.timeoutRunnable != null)
        {
            activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
        }
        // The refreshing flag limits the report to one send. The duration is now minus
        // pageStartTime, for example 3500 - 1000 = 2500 ms.
        if(!activity.refreshing)
        {
            activity.refreshing = true;
            HashMap params = new HashMap();
            params.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis() - activity.pageStartTime));
            params.put(StringDecoder.decode(""), view.getUrl());
            EventReporter.getInstance(activity.getApplicationContext()).reportMap(StringDecoder.decode(""), params);
        }
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        super.onReceivedTitle(view, title);
        // A preset title wins, and a null page title is shown as empty text.
        if(TextUtils.isEmpty(activity.title))
        {
            activity.titleView.setText(title != null ? title : "");
            activity.actionBar.setTitle(title != null ? title : "");
        }
    }
    
    public final CommonWebViewActivity activity;
    
}
