/*
 * Delayed task for a winning dialog. It checks isDestory first, so a dialog destroyed before the
 * delay ends is left untouched.
 */
package unnamed;

import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.support.R;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;

/**
 * 获奖弹窗延时显示"更多"按钮
 */
public final class ShowMoreBtnRunnable implements Runnable {
    public final GeneralWinningDialog2 dialog;

    public ShowMoreBtnRunnable(GeneralWinningDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (dialog.isDestory()) {
            return;
        }
        ViewUtils.show(dialog.findViewById(R.id.sceneAdSd_more_btn));
    }
}
