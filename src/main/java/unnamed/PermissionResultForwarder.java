/*
 * Adapts a PermissionGuideActivity.Callback to PermissionResultCallback, passing the all-granted
 * flag and both lists through unchanged.
 */
package unnamed;

import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

public final class PermissionResultForwarder implements PermissionResultCallback {
    public final PermissionGuideActivity.Callback callback;

    public PermissionResultForwarder(PermissionGuideActivity.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        // A null callback makes the result a no-op instead of a crash.
        if (callback != null) {
            callback.onResult(allGranted, grantedList, deniedList);
        }
    }
}
