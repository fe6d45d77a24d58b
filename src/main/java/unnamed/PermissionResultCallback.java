package unnamed;

import java.util.List;

public interface PermissionResultCallback {
    /**
     * 权限申请结果回调
     * @param isAllGranted  是否全部允许
     * @param granted   允许的权限
     * @param denied    拒绝的权限
     */
    void onResult(boolean isAllGranted, List<String> granted, List<String> denied);
}
