/*
 * Finishes the activity held by a splash ad listener when run, so the close can be posted to a
 * handler and run later.
 */
package unnamed;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity;

public final class ActivityFinishRunnable implements Runnable {
    public final EcpmSplashAdActivity.SplashAdListener host;

    public ActivityFinishRunnable(EcpmSplashAdActivity.SplashAdListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.activity.finish();
    }
}
