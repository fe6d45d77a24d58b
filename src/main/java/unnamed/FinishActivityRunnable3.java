/*
 * Runnable that finishes the AddCoinDialog only while its closed flag is false, so running it late
 * or twice does nothing extra.
 */
package unnamed;

import com.xm.ark.support.views.others.AddCoinDialog;

public final class FinishActivityRunnable3 implements Runnable {
    public final AddCoinDialog dialog;

    public FinishActivityRunnable3(AddCoinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        if (!this.dialog.closed) {
            this.dialog.finish();
        }
    }
}
