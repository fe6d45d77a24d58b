/*
 * Runnable that finishes the activity held by the given SplashAdListener, so closing the splash
 * screen can be scheduled for later.
 */
package unnamed;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;

public final class EcpmSplashFinishTask implements Runnable {
    public final EcpmSplashAdActivity.SplashAdListener task;

    public EcpmSplashFinishTask(EcpmSplashAdActivity.SplashAdListener task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.finish();
    }
}
