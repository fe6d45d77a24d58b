package unnamed;

/**
 * 权限申请结果
 */
public interface PermissionCallback {

    /**
     * @param granted     申请的权限是否全部允许
     * @param denyForever 是否有权限被选择了不再询问
     */
    void onResult(boolean granted, boolean denyForever);
}
