/*
 * Chain handler that declines every URL, because canHandle always returns false.
 */
package unnamed;

import android.content.Context;

public class DefaultUrlHandler extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String url) {
        return false;
    }
}
