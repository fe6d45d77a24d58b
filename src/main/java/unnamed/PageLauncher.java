/*
 * Builds an Intent for CommonWebViewActivity that carries the title, the header flag, the
 * title-bar flag and the URL under keys returned by StringDecoder. It then starts that Intent from
 * the given context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.web.CommonWebViewActivity;

/**
 * 打开网页页面
 */
public final class PageLauncher {

    private PageLauncher() {
    }

    /**
     * @param url       网页地址
     * @param withHead  请求是否带公共请求头
     * @param showTitle 是否显示标题栏
     * @param title     标题
     */
    public static void launch(Context context, String url, boolean withHead, boolean showTitle, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(StringDecoder.decode(""), title);
        intent.putExtra(StringDecoder.decode(""), withHead);
        intent.putExtra(StringDecoder.decode(""), showTitle);
        intent.putExtra(StringDecoder.decode(""), url);
        // A context that is not an Activity, such as the application or a service, has no task to
        // join. Without FLAG_ACTIVITY_NEW_TASK, startActivity can throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
