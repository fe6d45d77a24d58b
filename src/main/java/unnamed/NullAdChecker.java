/*
 * A chain handler that declines every code by always returning false.
 */
package unnamed;

import android.content.Context;

public class NullAdChecker extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String code) {
        return false;
    }
}
