/*
 * Makes the dialog's close button visible when run. It only shows the button and never hides it
 * again.
 */
package unnamed;

import android.view.View;

import com.xm.ark.support.functions.wheel.dialog.RedPacketDialog;

/**
 * 红包弹窗倒计时结束，显示关闭按钮
 */
public final class CloseButtonRevealTask implements Runnable {
    public final RedPacketDialog dialog;

    public CloseButtonRevealTask(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.closeButton.setVisibility(View.VISIBLE);
    }
}
