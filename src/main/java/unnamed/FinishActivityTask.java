package unnamed;

import com.quavafen.web.handle.ecpm.EcpmAdActivity$5;

public final class FinishActivityTask implements Runnable {
    public final EcpmAdActivity$5 adActivity;

    public FinishActivityTask(EcpmAdActivity$5 adActivity) {
        this.adActivity = adActivity;
    }

    @Override
    public final void run() {
        this.adActivity.this$0.finish();
    }
}
