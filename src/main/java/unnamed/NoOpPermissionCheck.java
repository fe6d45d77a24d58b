/*
 * Chain handler that declines every context and URL, because canHandle always returns false.
 */
package unnamed;

import android.content.Context;

/**
 * 始终不处理的实现
 * 继承基础处理类
 */
public class NoOpPermissionCheck extends ChainHandler {

    @Override
    public boolean canHandle(Context context, String url) {
        return false;
    }
}
