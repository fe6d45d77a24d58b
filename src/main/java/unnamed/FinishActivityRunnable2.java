package unnamed;

import com.quavafen.web.handle.lottery.LotteryAdActivity$5;

public final  class FinishActivityRunnable2 implements Runnable {
    public final LotteryAdActivity$5 owner;

    @Override
    public final void run() {
        this.owner.this$0.finish();
    }

    public FinishActivityRunnable2(LotteryAdActivity$5 lotteryAdActivity$5) {
        this.owner = lotteryAdActivity$5;
    }
}
