/*
 * Shows the sign-in dialog's remaining seconds on its more button. It reads countdownSeconds but
 * never changes it.
 */
package unnamed;

import com.xm.ark.support.functions.signInDialog.SignInDialog;

/**
 * 签到弹窗关闭按钮的倒计时：每秒刷新一次，到 0 后停止计时
 */
public final class CountdownTickRunnable implements Runnable {
    public final SignInDialog dialog;

    public CountdownTickRunnable(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // A value of zero or below shows the final label and cancels the timer if one exists.
        if (dialog.countdownSeconds <= 0) {
            dialog.moreButton.setText(StringDecoder.decode(""));
            if (dialog.countdownTimer != null) {
                dialog.countdownTimer.cancel();
            }
        } else {
            dialog.moreButton.setText(dialog.countdownSeconds + StringDecoder.decode(""));
        }
    }
}
