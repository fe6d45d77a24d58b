package unnamed;

import com.quavafen.web.handle.ecpm.EcpmSplashAdActivity$1;

public final class EcpmSplashFinishTask implements Runnable {
    public final EcpmSplashAdActivity$1 task;

    public EcpmSplashFinishTask(EcpmSplashAdActivity$1 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.this$0.finish();
    }
}
