/*
 * Dismiss listener that closes the held RedPacketDialog whenever the dialog it is attached to is
 * dismissed, whichever dialog that is.
 */
package unnamed;

import android.content.DialogInterface;

import com.xm.ark.support.functions.wheel.dialog.RedPacketDialog;

/**
 * 红包结果弹窗关闭时一并关闭红包弹窗
 */
public final class RedPacketDismissListener implements DialogInterface.OnDismissListener {
    public final RedPacketDialog dialog;

    public RedPacketDismissListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }
}
