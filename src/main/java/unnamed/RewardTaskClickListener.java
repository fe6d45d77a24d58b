/*
 * Tap handler for a reward-download floating view: each tap opens a new task dialog on the view's
 * context and throws NullPointerException if the listener was built without a view.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.ad.reward_download.view.RewardDownloadTaskFloatView;
import com.xm.ark.adcore.ad.reward_download.view.TaskDialog;

import java.util.Objects;

public final class RewardTaskClickListener implements DraggableViewTouchHelper.OnTapListener {
    public RewardTaskClickListener(RewardDownloadTaskFloatView taskFloatView) {
        this.taskFloatView = taskFloatView;
    }

    @Override
    public final void onTap(View it) {
        RewardDownloadTaskFloatView taskFloatView = this.taskFloatView;
        Objects.requireNonNull(taskFloatView);
        new TaskDialog(taskFloatView.getContext()).show();
    }

    public final RewardDownloadTaskFloatView taskFloatView;
}
