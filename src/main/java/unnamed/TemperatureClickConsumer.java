/*
 * Rx click consumer on the weather header's temperature. It opens the real-time weather activity
 * and passes the holder's voice text and voice status as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obraren.weather.WeatherRealTimeActivity;
import com.obraren.weather.holder.New2WeatherHeaderHolder;

import io.reactivex.functions.Consumer;

/**
 * 天气头部气温点击：打开当前城市的实时天气页
 */
public final class TemperatureClickConsumer implements Consumer<Object> {
    public final New2WeatherHeaderHolder holder;

    public TemperatureClickConsumer(New2WeatherHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object o) {
        Context context = holder.itemView.getContext();
        Intent intent = new Intent(context, WeatherRealTimeActivity.class);
        // The extra keys come from StringDecoder, and the receiving activity must read those same
        // keys.
        intent.putExtra(StringDecoder.decode(""), holder.getVoiceText());
        intent.putExtra(StringDecoder.decode(""), holder.getVoiceStatus());
        context.startActivity(intent);
    }
}
