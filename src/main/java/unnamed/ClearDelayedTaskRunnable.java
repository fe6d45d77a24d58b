/*
 * Frees the card's delayed-task slot once this task runs.
 */
package unnamed;

import com.obraren.weather.holder.TwodayWeatherHolder;

/**
 * 延时到期：清掉两天天气卡片记下的延时任务，以便重新安排
 */
public final class ClearDelayedTaskRunnable implements Runnable {
    public final TwodayWeatherHolder holder;

    public ClearDelayedTaskRunnable(TwodayWeatherHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The identity check stops a stale run from clearing a newer task that has replaced this
        // one.
        if (holder.getDelayedTask() == this) {
            holder.setDelayedTask(null);
        }
    }
}
