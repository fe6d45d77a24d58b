/*
 * Runnable that finishes the activity held by an EcpmAdListener, so that the finish can be posted
 * to run later.
 */
package unnamed;

import com.quavafen.web.handle.ecpm.EcpmAdActivity;

public final class FinishActivityTask implements Runnable {
    public final EcpmAdActivity.EcpmAdListener adActivity;

    public FinishActivityTask(EcpmAdActivity.EcpmAdListener adActivity) {
        this.adActivity = adActivity;
    }

    @Override
    public final void run() {
        this.adActivity.activity.finish();
    }
}
