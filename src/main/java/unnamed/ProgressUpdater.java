package unnamed;

import cn.jzvd.Jzvd;

public final class ProgressUpdater implements Runnable {

    public final Jzvd.o0O0Oo0 progressTask;

    public ProgressUpdater(Jzvd.o0O0Oo0 progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public final void run() {
        Jzvd.o0O0Oo0 task = this.progressTask;
        long currentPositionWhenPlaying = task.this$0.getCurrentPositionWhenPlaying();
        long duration = task.this$0.getDuration();
        int progress = 0;
        long divisor = duration == 0 ? 1 : duration;
        if (currentPositionWhenPlaying != 0) {
            progress = (int) ((100 * currentPositionWhenPlaying) / divisor);
        }
        task.this$0.oO0oOOo0(progress, currentPositionWhenPlaying, duration);
    }
}
