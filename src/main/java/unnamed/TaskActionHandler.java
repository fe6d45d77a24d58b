/*
 * Responds to an action on a task item in the task dialog. Status -2 runs one of two result
 * actions, chosen by the app description, then stops and hides the dialog's action view. Status 1
 * launches the app by its package name. Other statuses and a null provider do nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.reward_download.view.TaskAdapter;
import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.Objects;

public final class TaskActionHandler implements TaskItemListener {

    public final TaskDialog dialog;

    @Override
    public final void onTaskAction(AppInfoProvider appInfoProvider) {
        TaskDialog taskDialog = dialog;
        Objects.requireNonNull(taskDialog);
        if (appInfoProvider == null) {
            return;
        }
        int status = appInfoProvider.getStatus();
        if (status == -2) {
            // getAppDescription must not return null, since equals is called on it.
            String appDescription = appInfoProvider.getAppDescription();
            (appDescription.equals(StringDecoder.decode("")) ? new MatchedTaskAction() : new GeneralTaskAction())
                    .onResult(appInfoProvider);
            taskDialog.actionView.clearAnimation();
            ViewUtils.hide(taskDialog.actionView);
        } else if (status == 1) {
            // The app is started with the dialog's Context.
            AppUtils.launchApp(taskDialog.getContext(), appInfoProvider.getPackageName());
            Objects.requireNonNull(AdTaskManager.getInstance());
            TextUtils.isEmpty(appInfoProvider.getAppId());
        }
    }

    public TaskActionHandler(TaskDialog dialog) {
        this.dialog = dialog;
    }
}
