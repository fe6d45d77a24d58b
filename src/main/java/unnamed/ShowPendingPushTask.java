/*
 * When the receiver has a last push bean, the task writes the bean's fastjson text into the widget
 * preferences. In every case the receiver then shows its next pending push. The write uses apply,
 * so showing the push does not wait for the disk.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lorvaria.notification.receiver.NewWeatherRegularReceiver;

/**
 * 定时推送的请求发出后延时执行：保存当天各类推送的计数，并展示第一条待展示的推送
 */
public final class ShowPendingPushTask implements Runnable {
    public final NewWeatherRegularReceiver receiver;

    public ShowPendingPushTask(NewWeatherRegularReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.lastPushBean != null) {
            Context context = AppHolder.Holder.instance.getContext();
            context.getSharedPreferences(WidgetPreferences.PREF_NAME, Context.MODE_PRIVATE).edit()
                    .putString(WidgetPreferences.KEY_TIME_WEATHER_PUSH, JSON.toJSONString(receiver.lastPushBean))
                    .apply();
        }
        receiver.showNextPendingPush();
    }
}
