/*
 * Permission step that sorts the configured permissions into granted and pending, and re-requests
 * them after a denial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PendingTagsTask extends PermissionRequest {

    public PendingTagsTask(TaskContext taskContext) {
        super(taskContext);
    }

    @Override
    public void execute() {
        ArrayList pending = new ArrayList();
        for (String permission : this.config.permissions) {
            if (AppHelper.hasPermission(this.config.context, permission)) {
                // Granted permissions are appended to the shared config, where onDenied reads them
                // later.
                this.config.grantedPermissions.add(permission);
            } else {
                pending.add(permission);
            }
        }
        // When nothing is pending, the step finishes through requestPermissions. Otherwise
        // config.request receives the full permission list, not just the pending ones.
        if (pending.isEmpty()) {
            requestPermissions();
        } else {
            config.request(config.permissions, this);
        }
    }

    @Override
    public void onDenied(List<String> list) {
        // A set merges the granted permissions with the denied list, so a permission in both is
        // requested once.
        Set toRequest = new HashSet();
        toRequest.addAll(config.grantedPermissions);
        toRequest.addAll(list);
        config.request(toRequest, this);
    }
}
