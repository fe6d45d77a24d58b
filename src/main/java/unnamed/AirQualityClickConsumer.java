/*
 * RxJava consumer for clicks on the weather header's air quality area. It ignores whatever value
 * arrives and starts the air quality page from the holder's item view context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.holder.New2WeatherHeaderHolder;

import io.reactivex.functions.Consumer;

/**
 * 天气头部空气质量点击：打开空气质量页（当前城市）
 */
public final class AirQualityClickConsumer implements Consumer<Object> {
    public final New2WeatherHeaderHolder holder;

    public AirQualityClickConsumer(New2WeatherHeaderHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object o) {
        Context context = holder.itemView.getContext();
        // The intent carries no extras, so the page gets no city from this click.
        context.startActivity(new Intent(context, AirQualityActivity.class));
    }
}
