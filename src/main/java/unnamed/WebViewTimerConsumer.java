/*
 * Each call ignores its int argument and adds 500 to the progress of the activity's webTaskView,
 * so repeated timer ticks advance that view by fixed steps.
 */
package unnamed;

import com.annimon.stream.function.IntConsumer;
import com.xm.ark.adcore.web.CommonWebViewActivity;

public final class WebViewTimerConsumer implements IntConsumer {
    /**
     * 传入的webview实体类型
     */
    public final CommonWebViewActivity activity;

    /**
     * 构造函数 给该webview实体赋值
     * @param activity webview实体
     */
    public WebViewTimerConsumer(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int value) {
        this.activity.webTaskView.addProgress(500L);
    }
}
