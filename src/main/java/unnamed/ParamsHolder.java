/*
 * Class constructed from a task context and a permission request.
 */
package unnamed;

public class ParamsHolder {

    public ParamsHolder(TaskContext taskContext, PermissionRequest permissionRequest) {
    }
}
