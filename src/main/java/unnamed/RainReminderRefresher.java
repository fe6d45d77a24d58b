/*
 * Refreshes a rain-reminder card from its bean. It sets the text, swaps the background for the
 * animation view, picks the icon and animation by status and plays the animation. A tracking event
 * is always sent at the end.
 */
package unnamed;

import com.obraren.weather.R;
import com.obraren.weather.holder.WeatherRainReminderHolder;
import com.obraren.weather.model.bean.WeatherRainReminderBean;

import java.util.Objects;

/**
 * 刷新降雨提醒的状态
 */
public final class RainReminderRefresher implements Runnable {
    public final WeatherRainReminderHolder holder;
    public final WeatherRainReminderBean bean;

    @Override
    public final void run() {
        WeatherRainReminderHolder holder = this.holder;
        // A null holder throws NullPointerException, while a null bean skips the UI update but is
        // still tracked.
        Objects.requireNonNull(holder);
        if (bean != null) {
            holder.rainReminderText.setText(bean.getWeatherText());
            // 4 and 0 are View.INVISIBLE and View.VISIBLE.
            holder.rainReminderBg.setVisibility(4);
            holder.rainReminderLottie.setVisibility(0);
            int status = bean.getStatus();
            // Status 1 shows the stop-rain icon with a sunny drawable, and 2 or 3 hide it and use
            // the notice icon. Any other status keeps the current icons and the previously set
            // animation.
            if (status != 1) {
                if (status == 2 || status == 3) {
                    holder.stopRainIcon.setVisibility(4);
                    holder.rainReminderIcon.setImageResource(R.mipmap.icon_notice);
                    holder.rainReminderLottie.setAnimation(StringDecoder.decode(""));
                }
            } else {
                holder.stopRainIcon.setVisibility(0);
                holder.rainReminderIcon.setImageResource(R.drawable.wic_sunny_day);
                holder.rainReminderLottie.setAnimation(StringDecoder.decode(""));
            }
            // Plays whichever animation is set, including one left from before when the status is
            // not 1, 2 or 3.
            holder.rainReminderLottie.playAnimation();
        }
        EventTracker2.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public RainReminderRefresher(WeatherRainReminderHolder holder, WeatherRainReminderBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
}
