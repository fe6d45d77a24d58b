/*
 * Base of a chain of permission tasks that share one TaskContext. requestPermissions either passes
 * control to the parent task or, with no parent, reports the final result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequest {

    public TaskContext config;

    public ParamsHolder locationTask;

    public BackgroundPermissionTask backgroundTask;

    public PermissionRequest parent;

    public PermissionRequest(TaskContext config) {
        super();
        this.config = config;
        // Both helper tasks get the shared config and this request, so they read and update the
        // same permission lists.
        this.locationTask = new ParamsHolder(config,this);
        this.backgroundTask = new BackgroundPermissionTask(config,this);
    }

    public abstract void onDenied(List<String> failPermissions);


    public void requestPermissions(){
        // A request with a parent defers to it, so only the chain's root reports results.
        if (parent != null){
            parent.execute();

        }else{
            // Denied, permanently denied and skipped permissions are merged; one appearing in two
            // lists is listed twice.
            ArrayList<String> needs = new ArrayList<>();
            needs.addAll(config.deniedPermissions);
            needs.addAll(config.permanentDeniedPermissions);
            needs.addAll(config.skippedPermissions);

            // Example: denied = [CAMERA], background location requested and already held. Then
            // needs = [CAMERA], the permission joins the granted list, and the callback gets
            // false.
            if (config.requestBackgroundLocation){
                boolean hasPre = AppHelper.hasPermission(config.activity, "android.permission.ACCESS_BACKGROUND_LOCATION");
                if (hasPre){
                    // 如果授权直接加到已授权列表
                    config.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }else{
                    // 没有授权直接加到申请列表
                    needs.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
            }

            PermissionResultCallback callback = config.callback;
            if (callback != null){
                // All granted is true when nothing is still needed. The granted list is passed as
                // a new ArrayList copy.
                callback.onResult(needs.isEmpty(),new ArrayList<>(config.grantedPermissions),needs);
            }
        }
    }

    /**
     * 执行当前任务
     */
    public abstract void execute();
}
