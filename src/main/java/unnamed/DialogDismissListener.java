/*
 * On dismissal of the location loading dialog, removes its timeout runnable from the dialog's
 * handler, so the timeout cannot fire after the dialog is gone; a null runnable is skipped.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final LocationLoadingDialog dialog;

    public DialogDismissListener(LocationLoadingDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LocationLoadingDialog dialog2 = this.dialog;
        Runnable runnable = dialog2.timeoutRunnable;
        if (runnable != null) {
            dialog2.handler.removeCallbacks(runnable);
        }
    }
}
