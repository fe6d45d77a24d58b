/*
 * When the gift animation ends, shows the dialog's close ad if there is one; otherwise the dialog
 * is finished right away.
 */
package unnamed;

import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.views.CommonRewardGiftView;

/**
 * 领红包动画结束后展示关闭广告
 */
public final class GiftAnimationCallback implements CommonRewardGiftView.IAnimationListener {
    public final GeneralWinningDialog2 dialog;

    public GiftAnimationCallback(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEnd() {
        if (dialog.closeAdWorker != null) {
            // This branch does not finish the dialog itself.
            dialog.closeAdWorker.show(dialog);
        } else {
            dialog.finish();
        }
    }
}
