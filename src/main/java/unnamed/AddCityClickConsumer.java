/*
 * RxJava Consumer that ignores the emitted item. It starts CitySearchActivity with an explicit
 * intent, using the captured CityManagerActivity as the context.
 */
package unnamed;

import android.content.Intent;

import com.obraren.weather.citymanager.CityManagerActivity;
import com.obraren.weather.citymanager.CitySearchActivity;

import io.reactivex.functions.Consumer;

/**
 * 城市管理页"添加城市"点击：打开搜索城市页
 */
public final class AddCityClickConsumer implements Consumer<Object> {
    public final CityManagerActivity activity;

    public AddCityClickConsumer(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        // Each emission opens one search page, whatever value it carries.
        activity.startActivity(new Intent(activity, CitySearchActivity.class));
    }
}
