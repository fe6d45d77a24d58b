/*
 * Receives the outcome of a wallpaper download for LazyWallpaperActivity and continues the action
 * that was waiting on it. Both outcomes hide the loading indicator, clear isProcessing and set
 * pendingAction to -1. On success, pendingAction 3005 posts an ad-ask dialog to the UI thread for
 * the presenter's host activity, 3009 shows the presenter's ad dialog for the stored item view and
 * position, and any other value leads to nothing more. The downloaded file is not used.
 */
package unnamed;

import android.app.Activity;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;

/**
 * 下载回调
 */
public class LazyWallpaperDownloadCallback implements WallpaperDownloadCallback {

    public final LazyWallpaperActivity activity;

    public LazyWallpaperDownloadCallback(LazyWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperDownloaded(WallPaperSourceBean.RecordsBean recordsBean, File file) {
        // 隐藏loading
        AppHelper.hideLoading();

        LazyWallpaperActivity activity1 = this.activity;
        WallpaperAdPresenter presenter = activity1.presenter;
        if (activity1.pendingAction == 3005) {
            // If the presenter's activity reference returns null, the dialog is skipped but the
            // state below is still reset.
            Activity hostActivity = presenter.activityRef.get();
            if (hostActivity != null) {
                ThreadUtils.runInUIThread(new ShowAdAskDialogRunnable(presenter, hostActivity, activity1.itemView));
            }
        } else if (activity1.pendingAction == 3009) {
            presenter.showAdDialog(activity1.itemView, activity1.position);
        }
        // The reset runs after dispatch on every path, and -1 matches neither action code, so a
        // repeated callback does nothing beyond hiding the loading indicator.
        activity1.isProcessing = false;
        activity1.pendingAction = -1;
    }

    @Override
    public void onDownloadFailed() {
        // 隐藏loading
        AppHelper.hideLoading();
        LazyWallpaperActivity activity1 = this.activity;
        activity1.isProcessing = false;
        activity1.pendingAction = -1;
    }
}
