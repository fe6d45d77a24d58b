package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity$5;

public final class FinishActivityRunnable implements Runnable {
    public final LotteryAdActivity$5 adapter;

    public FinishActivityRunnable(LotteryAdActivity$5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.this$0.finish();
    }
}
