/*
 * Rationale listener for PermissionUtils that, whenever a rationale would be shown, tells the
 * request to proceed by calling again(true) without showing any explanation.
 */
package unnamed;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class PermissionRationaleListener implements PermissionUtils.OnRationaleListener {
    public PermissionRationaleListener(PermissionHelper Controller) {
    }

    @Override // com.blankj.utilcode.util.PermissionUtils.OnRationaleListener
    public void rationale(UtilsTransActivity utilsTransActivity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
