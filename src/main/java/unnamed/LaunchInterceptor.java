/*
 * Chain handler that accepts a URL only when the static launcher is set and its doLaunch call
 * returns true.
 */
package unnamed;

import android.content.Context;

public class LaunchInterceptor extends ChainHandler {

    public static LaunchHandler launcher;

    @Override
    public boolean canHandle(Context context, String url) {
        return launcher == null ? false : launcher.doLaunch(context, url);
    }

}
