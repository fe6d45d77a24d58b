package unnamed;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity$1;

public final class ActivityFinishRunnable implements Runnable {
    public final EcpmSplashAdActivity$1 host;

    public ActivityFinishRunnable(EcpmSplashAdActivity$1 host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.this$0.finish();
    }
}
