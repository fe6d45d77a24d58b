/*
 * Dismisses a location loading dialog and then calls its timeout listener if one is set,
 * swallowing any exception; a throw from dismiss skips the listener.
 */
package unnamed;

public final class DialogDismissRunnable implements Runnable {

    public final LocationLoadingDialog dialog;

    public DialogDismissRunnable(LocationLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LocationLoadingDialog dialog = this.dialog;
        try {
            dialog.dismiss();
            if (dialog.timeoutListener != null) {
                dialog.timeoutListener.onTimeout();
            }
        } catch (Exception e) {
        }
    }
}
