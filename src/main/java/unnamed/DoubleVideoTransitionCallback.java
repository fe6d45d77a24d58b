/*
 * When the transition dialog closes, shows the winning dialog's doubleAdWorker and passes the
 * dialog itself. If no worker was set, nothing happens.
 */
package unnamed;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

/**
 * 转场弹窗结束后播放翻倍视频广告
 */
public final class DoubleVideoTransitionCallback implements VideoAdTransitionController.TransitionDismissListener {
    public final GeneralWinningDialog2 dialog;

    public DoubleVideoTransitionCallback(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void dismiss() {
        if (dialog.doubleAdWorker != null) {
            dialog.doubleAdWorker.show(dialog);
        }
    }
}
