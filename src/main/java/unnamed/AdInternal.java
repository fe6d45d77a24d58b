/*
 * Eager singleton whose launchScene passes a context and data string to HandleDoLaunch2.launch and
 * returns its boolean result.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.launch.HandleDoLaunch2;

/**
 * SDK 内部的场景跳转：其它跳转方式都未处理时使用
 */
public class AdInternal {
    public static final AdInternal instance = new AdInternal();

    private AdInternal() {
    }

    public boolean launchScene(Context context, String data) {
        return HandleDoLaunch2.launch(context, data);
    }
}
